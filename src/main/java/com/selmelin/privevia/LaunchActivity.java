package com.selmelin.privevia;

import android.os.Handler;
import android.os.Looper;

import com.privevia.R;

import common.BaseActivity;

import utils.SPUtils;

public class LaunchActivity extends BaseActivity {

    @Override
    public void initViewAndData() {
        SPUtils.getSPUtil(this).getBoolean("first_start", true);
        // After a fixed 1000 ms delay, open the main screen and finish this one so Back cannot
        // return here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startNewActivity(MainActivity.class);
                finish();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

}
