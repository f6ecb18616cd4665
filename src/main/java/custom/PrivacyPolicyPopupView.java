/*
 * Shows an HTML policy page in a WebView with a confirm button and a cancel button, and reports
 * the choice through onClickListener. setListener returns the popup for chaining; without a
 * listener both buttons still close it.
 */
package custom;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.privevia.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 隐私权政策
 */

public class PrivacyPolicyPopupView extends CenterPopupView implements View.OnClickListener {

    Context context;
    private onClickListener clickListener;

    public PrivacyPolicyPopupView(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_privacy_policy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView webView = findViewById(R.id.webView_privacy_policy);
        // The page is packed in the app's assets folder, so loading it needs no network.
        webView.loadUrl("file:///android_asset/web/PrivacyPolicy_zh.html");
        findViewById(R.id.button_cancel_privacy_policy).setOnClickListener(this);
        findViewById(R.id.button_determine_privacy_policy).setOnClickListener(this);
    }

    public PrivacyPolicyPopupView setListener(onClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each button fires its own callback before the popup dismisses; any other id only
        // dismisses.
        int id = view.getId();
        if (id == R.id.button_determine_privacy_policy) {
            if (clickListener != null) {
                clickListener.onOk();
            }
        } else if (id == R.id.button_cancel_privacy_policy) {
            if (clickListener != null) {
                clickListener.onCancel();
            }
        }
        dismiss();
    }

    public interface onClickListener {
        void onOk();

        void onCancel();
    }
}
