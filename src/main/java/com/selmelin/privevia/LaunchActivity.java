package com.selmelin.privevia;

import android.os.Handler;
import android.os.Looper;

import com.lxj.xpopup.XPopup;
import com.privevia.R;

import common.BaseActivity;

import custom.PrivacyPolicyPopupView;

import utils.SPUtils;

public class LaunchActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initViewAndData() {
        // On the first start the privacy policy must be agreed to before the main screen opens.
        if (SPUtils.getSPUtil(this).getBoolean("first_start", true)) {
            new XPopup.Builder(this).asCustom(new PrivacyPolicyPopupView(this)
                    .setListener(new PrivacyPolicyClickListener(this))).show();
            return;
        }
        // After a fixed 1000 ms delay, open the main screen and finish this one so Back cannot
        // return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNewActivity(MainActivity.class);
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen within the delay cancels opening the main screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

}
