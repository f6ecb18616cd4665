/*
 * Runs a multi-page network-setup flow as a set of fragments stacked in one container, with the
 * page sequence chosen by the "type" extra. loadFragment adds every page of the sequence at once
 * and then shows only the first. Pages move through the sequence by calling switchToNextPage and
 * switchToBeforePage, and pass the Wi-Fi name and password to each other through setWifiInfo and
 * its getters. They end the flow with close, or with openLan, which returns result code 2.
 * Sound-wave playback is stopped when the activity is destroyed.
 */
package activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privevia.R;

import common.BaseActivity;
import common.BaseFragment;
import common.HeaderBar;

import fragment.ConfigNetwork10Fragment;
import fragment.ConfigNetwork1Fragment;
import fragment.ConfigNetwork2Fragment;
import fragment.ConfigNetwork3Fragment;
import fragment.ConfigNetwork4Fragment;
import fragment.ConfigNetwork5Fragment;
import fragment.ConfigNetwork6Fragment;
import fragment.ConfigNetwork7Fragment;
import fragment.ConfigNetwork8Fragment;
import fragment.ConfigNetwork9Fragment;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionUtils;

import utils.SoundWaveUtils;

public class AddNotConnectedActivity extends BaseActivity{
    private Bundle bundle;
    /**
     * Set in loadFragment; the switch methods use it, so they only work after pages have been
     * loaded.
     */
    private FragmentManager fragmentManager;
    /**
     * Pages in display order; positions in this list are the indexes the switch methods take and
     * compute.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Wi-Fi credentials entered on one page and read by later ones; null until setWifiInfo is
     * called.
     */
    private String wifiName;
    private String wifiPwd;

    @Override
    public void initViewAndData() {
        bundle = getIntent().getExtras();
        HeaderBar headerBar = findViewById(R.id.headerBar_not_connected1);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });

        PermissionUtils.requestGpsPermission(this, this);

        // Without extras no page is loaded and the container stays empty.
        if (bundle != null) {
            headerBar.setHeaderTitle(bundle.getInt("title"));
            loadFragment(bundle.getInt("type"));
        }
    }

    /**
     * Type 0 gives pages 1, 2, 3, 4; type 1 gives 5, 2, 3, 6, 7, 8; type 2 gives 9, 2, 10, 3, 4;
     * type 3 gives 9, 2; type 4 gives page 1 alone. Any other type adds nothing and leaves
     * fragmentList empty.
     */
    void loadFragment(int type) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //通过不同的类型加载不同的fragment
        switch (type) {
            case 0:
                ConfigNetwork1Fragment fragment1 = new ConfigNetwork1Fragment();
                ConfigNetwork2Fragment fragment2 = new ConfigNetwork2Fragment();
                ConfigNetwork3Fragment fragment3 = new ConfigNetwork3Fragment();
                ConfigNetwork4Fragment fragment4 = new ConfigNetwork4Fragment();

                fragment1.setArguments(bundle);
                fragment2.setArguments(bundle);
                fragment3.setArguments(bundle);
                fragment4.setArguments(bundle);

                transaction.add(R.id.fragment_config_network, fragment1);
                transaction.add(R.id.fragment_config_network, fragment2);
                transaction.add(R.id.fragment_config_network, fragment3);
                transaction.add(R.id.fragment_config_network, fragment4);
                fragmentList.add(fragment1);
                fragmentList.add(fragment2);
                fragmentList.add(fragment3);
                fragmentList.add(fragment4);
                break;
            case 1:
                ConfigNetwork5Fragment fragment51 = new ConfigNetwork5Fragment();
                ConfigNetwork2Fragment fragment52 = new ConfigNetwork2Fragment();
                ConfigNetwork3Fragment fragment53 = new ConfigNetwork3Fragment();
                ConfigNetwork6Fragment fragment6 = new ConfigNetwork6Fragment();
                ConfigNetwork7Fragment fragment7 = new ConfigNetwork7Fragment();
                ConfigNetwork8Fragment fragment8 = new ConfigNetwork8Fragment();

                // In this sequence only the second and third pages receive the bundle as
                // arguments; the others get none.
                fragment52.setArguments(bundle);
                fragment53.setArguments(bundle);

                transaction.add(R.id.fragment_config_network, fragment51);
                transaction.add(R.id.fragment_config_network, fragment52);
                transaction.add(R.id.fragment_config_network, fragment53);
                transaction.add(R.id.fragment_config_network, fragment6);
                transaction.add(R.id.fragment_config_network, fragment7);
                transaction.add(R.id.fragment_config_network, fragment8);
                fragmentList.add(fragment51);
                fragmentList.add(fragment52);
                fragmentList.add(fragment53);
                fragmentList.add(fragment6);
                fragmentList.add(fragment7);
                fragmentList.add(fragment8);
                break;
            case 2:
                ConfigNetwork9Fragment fragment91 = new ConfigNetwork9Fragment();
                ConfigNetwork2Fragment fragment92 = new ConfigNetwork2Fragment();
                ConfigNetwork10Fragment fragment10 = new ConfigNetwork10Fragment();
                ConfigNetwork3Fragment fragment3_2 = new ConfigNetwork3Fragment();
                ConfigNetwork4Fragment fragment4_2 = new ConfigNetwork4Fragment();

                // fragment10 is the one page in this sequence that gets no arguments.
                fragment91.setArguments(bundle);
                fragment92.setArguments(bundle);
                fragment3_2.setArguments(bundle);
                fragment4_2.setArguments(bundle);

                transaction.add(R.id.fragment_config_network, fragment91);
                transaction.add(R.id.fragment_config_network, fragment92);
                transaction.add(R.id.fragment_config_network, fragment10);
                transaction.add(R.id.fragment_config_network, fragment3_2);
                transaction.add(R.id.fragment_config_network, fragment4_2);
                fragmentList.add(fragment91);
                fragmentList.add(fragment92);
                fragmentList.add(fragment10);
                fragmentList.add(fragment3_2);
                fragmentList.add(fragment4_2);
                break;
            case 3:
                ConfigNetwork9Fragment fragment9_3 = new ConfigNetwork9Fragment();
                ConfigNetwork2Fragment fragment2_3 = new ConfigNetwork2Fragment();

                fragment9_3.setArguments(bundle);
                fragment2_3.setArguments(bundle);

                transaction.add(R.id.fragment_config_network, fragment9_3);
                transaction.add(R.id.fragment_config_network, fragment2_3);
                fragmentList.add(fragment9_3);
                fragmentList.add(fragment2_3);
                break;
            case 4:
                ConfigNetwork1Fragment fragment1_4 = new ConfigNetwork1Fragment();
                fragment1_4.setArguments(bundle);

                transaction.add(R.id.fragment_config_network, fragment1_4);
                fragmentList.add(fragment1_4);
                break;
        }
        // Pages are added in one transaction and their visibility is set in a second. Page 0 is
        // shown and the rest are hidden, so every page stays attached and keeps its state while
        // the user moves between them.
        transaction.commit();

        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == 0)
                transaction1.show(fragmentList.get(i));
            else {
                transaction1.hide(fragmentList.get(i));
            }
        }
        transaction1.commit();
    }


    /**
     * Hides the given page and shows another with a slide-back animation. An index of -1 means the
     * page before the given one: a fragment at position 2 leads to 1. For the first page the
     * search gives -1, which is raised to 0. A fragment not in the list also leaves -1 and falls
     * back to page 0. A non-negative index is used as given.
     */
    public void switchToBeforePage(BaseFragment fragment, int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.leftin, R.anim.rightout);

        transaction.hide(fragment);

        if (index == -1) {
            for (int i = 0; i < fragmentList.size(); i++) {
                BaseFragment baseFragment = fragmentList.get(i);
                if (baseFragment == fragment) {
                    index = i - 1;
                    break;
                }
            }
        }
        if (index < 0)
            index = 0;

        transaction.show(fragmentList.get(index));
        transaction.commit();
    }

    /**
     * Works like switchToBeforePage but moves forward with the opposite animation. Index -1
     * resolves to the position after the given page, so a fragment at position 1 leads to page 2;
     * a fragment not in the list falls back to page 0.
     */
    public void switchToNextPage(BaseFragment fragment, int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.rightin, R.anim.leftout);
        transaction.hide(fragment);

        if (index == -1) {
            for (int i = 0; i < fragmentList.size(); i++) {
                BaseFragment baseFragment = fragmentList.get(i);
                if (baseFragment == fragment) {
                    index = i + 1;
                    break;
                }
            }
        }
        if (index < 0)
            index = 0;

        transaction.show(fragmentList.get(index));
        transaction.commit();
    }

    /**
     * Called by a page before moving on, so that later pages can read the same network through the
     * getters.
     */
    public void setWifiInfo(String ssid, String pwd) {
        wifiName = ssid;
        wifiPwd = pwd;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void close() {
        finish();
    }

    /**
     * Finishes with result code 2, which lets the caller tell this exit apart from close, which
     * sets no result.
     */
    public void openLan() {
        setResult(2);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sound-wave playback through the shared SoundWaveUtils instance so it does not
        // outlive the screen.
        SoundWaveUtils.getInstance().stopPlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_not_connected;
    }
}
