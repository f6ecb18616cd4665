/*
 * Shows cloud-storage store pages in a WebView with JavaScript enabled. initViewAndData reads the
 * page type from the "H5" extra. loadWebH5 builds an https URL from the CloudStorageUtils
 * singleton's host, client id, openId, accessToken and login country, plus the app's identity.
 * webClientH5 sends telephone and payment links out of the WebView and watches finished URLs. A
 * page whose URL contains "activateDevice" closes the screen with result code 3; "fosPayClose"
 * closes it with no result set.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privevia.R;

import common.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;

public class CloudH5Activity extends BaseActivity {
    private WebView webViewH5;
    private int h5Type;
    private Bundle bundle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_h5;
    }

    @Override
    public void initViewAndData() {
        Intent intent = getIntent();
        bundle = intent.getExtras();
        webViewH5 = findViewById(R.id.webView_cloud_H5);
        WebSettings webSettings = webViewH5.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webViewH5.setWebViewClient(new webClientH5());
        if (bundle != null) {
            h5Type = bundle.getInt("H5");
            loadWebH5();
        }
    }

    /**
     * Type 1 opens the device store page. Type 2 opens the product page for one camera, taking
     * devName and devMac from the same extras. Any other type leaves url empty.
     */
    public void loadWebH5() {
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        String url = "";
        // Language stays CHS only when loginCountry equals "CN" ignoring case; "US", for example,
        // gives ENU.
        String language = "CHS";
        if (h5Type == 1) {
            if (!CloudStorageUtils.getInstance().loginCountry.equalsIgnoreCase("CN")) {
                language = "ENU";
            }
            url = "https://" + CloudStorageUtils.getInstance().GET_H5_ADDRESS() + "mobile/store_device?clientId=" + CloudStorageUtils.CLIENTID + "&openId=" + CloudStorageUtils.getInstance().openId + "&accessToken=" + CloudStorageUtils.getInstance().accessToken + "&language=" + language + "&country=" + CloudStorageUtils.getInstance().loginCountry + "&os=android&packageName=" + CommonUtils.getPackageName(this) + "&appName=" + CommonUtils.getAppName(this) + "&oemCode=" + CloudStorageUtils.OEMCODE;
        } else if (h5Type == 2) {
            String devName = bundle.getString("devName");
            String devMac = bundle.getString("devMac");
            if (!CloudStorageUtils.getInstance().loginCountry.equalsIgnoreCase("CN")) {
                language = "ENU";
            }
            // The free-text device name is URI-encoded, while the MAC is appended as is.
            url = "https://" + CloudStorageUtils.getInstance().GET_H5_ADDRESS() + "mobile/store_product_cn?clientId=" + CloudStorageUtils.CLIENTID + "&openId=" + CloudStorageUtils.getInstance().openId + "&accessToken=" + CloudStorageUtils.getInstance().accessToken + "&ipcName=" + Uri.encode(devName) + "&ipcMac=" + devMac + "&language=" + language + "&country=" + CloudStorageUtils.getInstance().loginCountry + "&os=android&packageName=" + CommonUtils.getPackageName(this) + "&appName=" + CommonUtils.getAppName(this) + "&oemCode=" + CloudStorageUtils.OEMCODE;
        }
        // the URL carries the access token, so only the page type is logged
        LogcatUtils.d("loadWebH5 type=" + h5Type);
        webViewH5.loadUrl(url);
    }

    /**
     * The other flag decides whether result code 3 is set before finishing.
     */
    public void onFinish(boolean other) {
        if (webViewH5 != null) {
            // Detaching the client first stops further callbacks into this activity while the view
            // is torn down, such as onPageFinished calling onFinish again.
            webViewH5.setWebViewClient(null);
            webViewH5.stopLoading();
            webViewH5.getSettings().setJavaScriptEnabled(false);
            webViewH5.clearHistory();
            webViewH5.removeAllViews();
            webViewH5.destroy();
        }
        if (other) {
            setResult(3);
        }
        finish();
    }


    class webClientH5 extends WebViewClient {
        Activity act;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogcatUtils.d(url);
            Intent intent;
            // tel: links go to whatever app handles ACTION_VIEW for that URI instead of loading in
            // the page.
            if (url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?") || url.startsWith("weixin://wap/pay?")) {

                // This payment checkout URL is reloaded in the same WebView with an explicit
                // Referer header added.
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.cloudstore.example/");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // The payment-app scheme is handed to an external app through ACTION_VIEW rather
                // than loaded in the WebView.
                if (url.startsWith("weixin://wap/pay?")) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

            }
            // All other links load inside this WebView; returning true keeps the system from
            // handling them.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page hides the loading dialog that loadWebH5 showed.
            DialogUtils.getInstance().hideWaitingAlert();
            if (url.contains("fosPayClose")) {
                onFinish(false);
            } else if (url.contains("activateDevice")) {
                onFinish(true);
            }
        }
    }
}
