/*
 * Shows a bundled HTML page in a WebView. The "type" extra chooses the page: 1 is the user
 * agreement and 2 is the privacy policy. CommonUtils.isChinese chooses between the _zh and _en
 * asset files. The header's back button tears down the WebView before the activity finishes.
 */
package activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.privevia.R;

import common.BaseActivity;
import common.HeaderBar;

import utils.CommonUtils;
import utils.LogcatUtils;

/**
 * @Project: PriveVia
 * @Description: 加载网页 静态
 */
public class HtmlActivity extends BaseActivity {
    private WebView webHtml;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initViewAndData() {
        Bundle bundle = getIntent().getExtras();
        HeaderBar htmlBar = findViewById(R.id.headerBar_html);
        webHtml = findViewById(R.id.webView_html);
        htmlBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                onFinish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        if(bundle != null){
            // A missing "type" reads as 0, and any value other than 1 or 2 leaves the header title
            // unset and loads no page.
            int type = bundle.getInt("type");
            if(type == 1){
                htmlBar.setHeaderTitle(R.string.userAgreement);
                if(CommonUtils.isChinese()){
                    LogcatUtils.d("中");
                    webHtml.loadUrl("file:///android_asset/web/UserAgreement_zh.html");
                }else{
                    webHtml.loadUrl("file:///android_asset/web/UserAgreement_en.html");
                }

            }else if(type == 2){
                htmlBar.setHeaderTitle(R.string.privacyPolicy);
                if(CommonUtils.isChinese()){
                    LogcatUtils.d("中");
                    webHtml.loadUrl("file:///android_asset/web/PrivacyPolicy_zh.html");
                }else{
                    webHtml.loadUrl("file:///android_asset/web/PrivacyPolicy_en.html");
                }
            }
        }
    }

    /**
     * Detaches the client and stops loading before clearing and destroying the WebView, so no
     * callbacks arrive into a view that is being torn down. finish runs even when webHtml is null.
     */
    void onFinish(){
        if(webHtml != null){
            webHtml.setWebViewClient(null);
            webHtml.stopLoading();
            webHtml.getSettings().setJavaScriptEnabled(false);
            webHtml.clearHistory();
            webHtml.removeAllViews();
            webHtml.destroy();
        }
        finish();
    }
}
