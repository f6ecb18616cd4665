/*
 * Gives fragments a common lifecycle that mirrors BaseActivity. onAttach stores the host activity
 * and registers the fragment with the CameraManager singleton. onCreateView inflates the subclass
 * layout, and onViewCreated then calls initViewAndData. onDestroy stops the shared media player
 * and unregisters, and the camera and HTTP callbacks are empty for subclasses to override, except
 * onFailure, which hides the waiting dialog.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import camera.CameraManager;

import com.calvito.Player;

import listener.CameraInterface;
import listener.HttpListener;

import utils.DialogUtils;
import utils.LogcatUtils;
import utils.MediaPlayerUtils;

public abstract class BaseFragment extends Fragment implements CameraInterface, HttpListener {

    /**
     * Set in onAttach by casting the context, and used as the Intent context when starting
     * activities.
     */
    public Activity mActivity;
    public View fragmentView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        // Callbacks arrive from attach until onDestroy, which removes the listener.
        CameraManager.shareCamera().registerListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(getLayoutId(), container, false);

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so fragmentView is already set when subclasses initialise.
        initViewAndData();
    }

    public abstract int getLayoutId();

    public abstract void initViewAndData();

    public void startNewActivity(Class<?> activityClass) {

        // Delegates with a null bundle, which starts the activity without extras.
        startNewActivity(activityClass, null);
    }

    public void startNewActivity(Class<?> activityClass, Bundle bundle) {
        Intent it = new Intent(mActivity, activityClass);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogcatUtils.d("onDestroy:" + this);
        // Stops any sound the shared player is playing, such as the alarm notice started from
        // BaseActivity.
        MediaPlayerUtils.getInstance().stopPlay();
        CameraManager.shareCamera().unRegisterListener(this);
    }

    @Override
    public void alarmNotice(String did, int code) {
    }

    @Override
    public void updatePreview(String did) {

    }

    @Override
    public void updateStatus(String did) {

    }

    @Override
    public void playbackProgress(String did, int framePos) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onFailure(String err) {
        DialogUtils.getInstance().hideWaitingAlert();
    }

    @Override
    public void onSuccess(String did, String info) {

    }

    @Override
    public void decodeStatus(String did, Player.PlayerError err) {

    }

    @Override
    public void downloadSuccess(String did, String fileName) {

    }

    @Override
    public void downloadProgress(String did, int pos) {

    }

    @Override
    public void sendParamCallback(String did, int key, String value) {

    }

    @Override
    public void transmitCallback(String did, int state) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
