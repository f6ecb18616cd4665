/*
 * Answers the launch screen's privacy popup. Agreeing stores first_start as false so the popup is
 * skipped later, then opens the main screen. Declining ends the process.
 */
package com.selmelin.privevia;

import custom.PrivacyPolicyPopupView;

import utils.SPUtils;

class PrivacyPolicyClickListener implements PrivacyPolicyPopupView.onClickListener {
    private final LaunchActivity activity;

    PrivacyPolicyClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        SPUtils.getSPUtil(activity).putBoolean("first_start", false);
        activity.startNewActivity(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
        System.exit(0);
    }

}
