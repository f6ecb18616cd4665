/*
 * Runs the main screen: three bottom tab buttons switch among a device list page, an add-device
 * page and a personal page. All three pages sit in one container and are shown or hidden, never
 * replaced, so none is rebuilt when the tab changes. initViewAndData builds the header, wires the
 * buttons to onClick, adds the pages and starts an automatic cloud login. Screens opened with
 * request code 1 send back result codes 1 to 4, and onActivityResult turns each code into a
 * follow-up action. A second back press within two seconds closes the screen.
 */
package com.selmelin.privevia;

import activity.CloudH5Activity;
import activity.CloudLoginActivity;
import activity.LanSearchActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privevia.R;

import common.BaseActivity;
import common.HeaderBar;

import fragment.AddDeviceFragment;
import fragment.DeviceFragment;
import fragment.MineFragment;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private HeaderBar headerBar;
    private RadioGroup radioGroup;
    private RadioButton radioDeviceList, radioAdd, radioMe;
    private FragmentManager fragmentManager;
    private DeviceFragment deviceFragment;
    private AddDeviceFragment addDeviceFragment;
    private MineFragment mineFragment;

    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press only warns.
     */
    private long backTime = 0;

    @Override
    public void initViewAndData() {
        headerBar = findViewById(R.id.headerBar_main);
        headerBar.setHeaderTitle(R.string.device);
        headerBar.hideBackButton();

        radioGroup = findViewById(R.id.radiogroup_main);
        radioDeviceList = findViewById(R.id.radiobutton_deviceList);
        radioDeviceList.setText(R.string.device);
        radioAdd = findViewById(R.id.radiobutton_add);
        radioMe = findViewById(R.id.radiobutton_me);
        radioMe.setText(R.string.mine);
        radioDeviceList.setOnClickListener(this);
        radioAdd.setOnClickListener(this);
        radioMe.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tabs restored after a recreation are removed, so only the three added below stay.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.fragment_main) {
                transaction.remove(fragment);
            }
        }
        deviceFragment = new DeviceFragment();
        addDeviceFragment = new AddDeviceFragment();
        mineFragment = new MineFragment();
        // 添加3个Fragment到布局
        transaction.add(R.id.fragment_main, deviceFragment);
        transaction.add(R.id.fragment_main, addDeviceFragment);
        transaction.add(R.id.fragment_main, mineFragment);
        transaction.commit();

        // 显示第一个页面，隐藏其它页面
        FragmentTransaction transaction2 = fragmentManager.beginTransaction();
        // The three pages were added visible, so two of them must be hidden here or they would
        // overlap in the same container.
        transaction2.show(deviceFragment).hide(addDeviceFragment).hide(mineFragment);
        transaction2.commit();

        CloudStorageUtils.getInstance().autoLogin(this);
    }


    @Override
    public void onClick(View view) {
        // Each branch shows one page, hides the other two and sets the status bar and header to
        // match. The personal page gets a blue status bar, an empty title and the header's changed
        // colours. The other two tabs restore the default colours. A click on any other id commits
        // an empty transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int checkId = view.getId();
        if (checkId == R.id.radiobutton_deviceList) {
            setStatusColor(R.color.colorBackground, true);
            headerBar.setHeaderTitle(R.string.device);
            headerBar.recoveryColor();
            transaction.show(deviceFragment).hide(addDeviceFragment).hide(mineFragment);
        } else if (checkId == R.id.radiobutton_add) {
            setStatusColor(R.color.colorBackground, true);
            headerBar.setHeaderTitle(R.string.addDevice);
            headerBar.recoveryColor();
            transaction.show(addDeviceFragment).hide(deviceFragment).hide(mineFragment);
        } else if (checkId == R.id.radiobutton_me) {
            setStatusColor(R.color.colorBlue2, false);
            headerBar.setHeaderTitle("");
            headerBar.changeColor();
            transaction.show(mineFragment).hide(addDeviceFragment).hide(deviceFragment);
        }
        transaction.commit();
    }


    public void switchToAddPage() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(addDeviceFragment).hide(deviceFragment).hide(mineFragment);
        transaction.commit();
        // check only marks the button as selected and does not fire its click listener. So the
        // header title and colours set in onClick stay as they were.
        radioGroup.check(R.id.radiobutton_add);
    }

    public void switchToDevicePage() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(deviceFragment).hide(addDeviceFragment).hide(mineFragment);
        transaction.commit();
        radioGroup.check(R.id.radiobutton_deviceList);
    }

    public void openH5(Bundle bundle) {
        // Request code 1 is the one onActivityResult reacts to, so any result from this screen is
        // handled there.
        startNewActivityForResult(CloudH5Activity.class, 1, bundle);
    }

    public void openLogin(Bundle bundle) {
        startNewActivityForResult(CloudLoginActivity.class, 1, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.setAppLanguage(this);
        // The language is reapplied first, then the tab texts are set again so they follow a
        // language change. The header title is refreshed only while the add page is visible.
        if (!addDeviceFragment.isHidden()) {
            headerBar.setHeaderTitle(R.string.addDevice);
        }
        radioDeviceList.setText(R.string.device);
        radioMe.setText(R.string.mine);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogcatUtils.d("requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only request code 1 is handled. For example, result code 1 returns to the device tab.
        // Result code 2 opens the LAN search screen under the same request code. Result code 3
        // shows a waiting dialog while the device page queries inactivated devices. Result code 4
        // passes the returned extras to the device page's cloud icon handler.
        if (requestCode == 1 && resultCode == 1) {
            switchToDevicePage();
        }
        if (requestCode == 1 && resultCode == 2) {
            startNewActivityForResult(LanSearchActivity.class, 1);
        }
        if (requestCode == 1 && resultCode == 3) {
            DialogUtils.getInstance().showWaitingAlert(this, R.string.cloudStorageText36);
            deviceFragment.queryInactivated();
        }
        if (requestCode == 1 && resultCode == 4) {
            deviceFragment.clickCloudIcon(data.getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        // For example, a press at 5000 ms with backTime 0 gives a gap of 5000, which is at least
        // 2000, so the toast shows and backTime becomes 5000. A press at 6500 gives a gap of 1500,
        // so the screen finishes.
        if (timeMillis - backTime >= 2000) {
            ToastUtils.shortToast(R.string.exitPrompt);
            backTime = timeMillis;
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

}
