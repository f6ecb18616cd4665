/*
 * Supplies the shared set-up and camera-event handling for the app's activities. onCreate picks
 * the display mode with the highest refresh rate, styles the status bar, inflates the subclass
 * layout, forces portrait, applies the app language and then calls initViewAndData. After that it
 * registers the activity with the CameraManager singleton until onDestroy. When a camera reports
 * an alarm, alarmNotice shows a sound-and-vibration notification. Tapping it broadcasts the three
 * finish actions and then opens PlayActivity for that camera; activities that called
 * registerFinishReceiver close themselves when their action arrives.
 */
package common;

import activity.PlayActivity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.calvito.Player;

import cpf.defnotification.DefNotification;

import java.util.Map;

import listener.CameraInterface;
import listener.HttpListener;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.MediaPlayerUtils;
import utils.SPUtils;

/**
 * Subclasses supply getLayoutId and initViewAndData and may override any of the empty camera and
 * HTTP callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements CameraInterface, HttpListener {

    /**
     * sendFinishActivityBroadcast sends all three actions, but each receiver's filter holds only
     * the one action passed to registerFinishReceiver, so an activity closes only on the action it
     * registered.
     */
    public static final String RECEIVER_ACTION_FINISH_PLAY = "action_play";
    public static final String RECEIVER_ACTION_FINISH_REMOTE = "action_remote";
    public static final String RECEIVER_ACTION_FINISH_LOCAL = "action_local";

    private Window window;
    /**
     * Holds the receiver from the latest registerFinishReceiver call; it stays null when none was
     * registered, which onDestroy checks before unregistering.
     */
    private FinishActivityBroadcast faBroadcast;

    /**
     * At most one alarm notification is kept; a new alarm hides and replaces the previous one.
     */
    private DefNotification notification;
    /**
     * Camera of the most recent alarm, used to skip alarms while it is playing and to fill in the
     * device name.
     */
    private Camera noticeCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Cached before super.onCreate because setStatusColor, called a few lines below, uses this
        // field.
        this.window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams lp;
            // Fetch the best refresh rate
            Display.Mode[] modes = getWindowManager().getDefaultDisplay().getSupportedModes();
            // Picks the mode with the highest refresh rate: for modes at 60, 90 and 120 Hz the
            // loop ends on 120. The strict comparison keeps the first of several modes with equal
            // rates.
            Display.Mode bestMode = modes[0];
            float bestRefreshRate = 0;
            for (Display.Mode mode : modes) {
                if (mode.getRefreshRate() > bestRefreshRate) {
                    bestRefreshRate = mode.getRefreshRate();
                    bestMode = mode;
                }
            }
            //Set the best refresh rate
            lp = this.window.getAttributes();
            lp.preferredDisplayModeId = bestMode.getModeId();
            this.window.setAttributes(lp);
        }

        // The preferred display mode is written to the window attributes before super.onCreate
        // runs.
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.colorBackground, true);

        // The layout is set before initViewAndData so subclasses can look up their views there.
        setContentView(getLayoutId());
        window.getDecorView().setBackgroundColor(getColor(R.color.colorBackground));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The language is applied before initViewAndData so strings set during initialisation use
        // it.
        CommonUtils.setAppLanguage(this);
        initViewAndData();

        // From here until onDestroy the activity receives CameraInterface callbacks such as
        // alarmNotice.
        CameraManager.shareCamera().registerListener(this);
    }

    protected abstract int getLayoutId();

    public abstract void initViewAndData();

    public void startNewActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startNewActivity(Class<?> activityClass, Bundle bundle) {
        Intent it = new Intent(this, activityClass);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivity(it);
    }

    public void startNewActivityForResult(Class<?> activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    /**
     * Same as startNewActivity(Class, Bundle) but the result comes back through onActivityResult
     * with requestCode.
     */
    public void startNewActivityForResult(Class<?> activityClass, int requestCode, Bundle bundle) {
        Intent it = new Intent(this, activityClass);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        startActivityForResult(it, requestCode);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogcatUtils.d(this + " onDestroy");
        // Pairs with the registration in onCreate; without it the manager would keep calling into
        // a destroyed activity.
        CameraManager.shareCamera().unRegisterListener(this);
        if (faBroadcast != null) {
            unregisterReceiver(faBroadcast);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    
    }    
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the app language, since a configuration change can bring back the system
        // locale.
        CommonUtils.setAppLanguage(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The flag is required for setStatusBarColor to take effect. isDarkIcon true asks for dark
     * status-bar icons, suited to a light colour.
     */
    protected void setStatusColor(int colorId, boolean isDarkIcon) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this, colorId));

        setDarkStatusIcon(isDarkIcon);
    }

    protected void setDarkStatusIcon(boolean bDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // only >= android 6.0
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Reads the current flags and changes only the light-status-bar bit so other
                // visibility flags are kept.
                int vis = decorView.getSystemUiVisibility();
                if (bDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    // 录音权限
    public void checkRecordAudioPersion() {
        // Uses request code 2; onRequestPermissionsResult only delegates to super, so subclasses
        // override it to act on the answer.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.RECORD_AUDIO,
        }, 2);
    }

    public void checkCameraPermision() {
        // Uses request code 1, which separates it from the audio request in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
        }, 1);
    }

    // 申请权限后的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the loading dialog and sends the action with null parameters; onFailure in this class
     * hides the dialog, and the other callbacks here do nothing with it.
     */
    protected void getParam(Camera cam, int action) {
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        cam.sendParam(action, null);
    }

    /**
     * Same flow as getParam but shows the setting-up text and sends the given parameter string.
     */
    protected void sendParam(Camera cam, int action, String params) {
        DialogUtils.getInstance().showWaitingAlert(this, R.string.settingUp);
        cam.sendParam(action, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void alarmNotice(String did, int c) {
        // Alarm pop-ups are on unless the "alarm_toast" preference is stored as false.
        boolean isAlarm = SPUtils.getSPUtil(this).getBoolean("alarm_toast", true);
        if (!isAlarm) {
            return;
        }
        // The index is captured for the click handler, which looks the camera up again and does
        // nothing if it is gone by then.
        int index = CameraManager.shareCamera().getIndexByDid(did);
        noticeCamera = CameraManager.shareCamera().getCameraByDid(did);
        // No notice is shown while this camera is already playing.
        if (noticeCamera.isPlaying) {
            return;
        }
        String title = CommonUtils.getAlarmTypeText(c);

        if (notification != null) {
            notification.hide();
            notification = null;
        }

        // Vibration and sound run each time a notice is shown, before the view is built.
        CommonUtils.vibrate(this);
        MediaPlayerUtils.getInstance().startPlay(this, R.raw.notice);

        // The notice stays for 5000 ms.
        notification = new DefNotification(this)
                .setContentView(R.layout.layout_alarm_notice)
                .setDuration(5000)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Camera camera = CameraManager.shareCamera().getCameraByIndex(index);
                        if (camera == null) return;

                        // The finish broadcasts are sent first; PlayActivity is started 500 ms
                        // later on the main looper, so activities registered for these actions
                        // have time to close before it opens.
                        sendFinishActivityBroadcast();

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                // PlayActivity receives the camera position under the "index" key.
                                bundle.putInt("index", index);
                                startNewActivity(PlayActivity.class, bundle);
                            }
                        }, 500);

                    }
                });
        // The title and message views are looked up in the layout_alarm_notice content set above.
        TextView tv_title = (TextView) notification.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) notification.findViewById(R.id.tv_msg);

        tv_title.setText(title);
        // The message shows the device name of the camera that raised the alarm.
        tv_msg.setText(noticeCamera.getCamBean().getDeviceName());

        notification.show();
    }

    @Override
    public void onFailure(String err) {
        // Failure of any request closes the waiting dialog opened by getParam or sendParam.
        DialogUtils.getInstance().hideWaitingAlert();
    }

    @Override
    public void onSuccess(String did, String info) {

    }

    @Override
    public void decodeStatus(String did, Player.PlayerError err) {

    }

    @Override
    public void transmitCallback(String did, int state) {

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

    /**
     * Sends all three actions, so every activity that registered any one of them finishes.
     */
    public void sendFinishActivityBroadcast() {
        sendBroadcast(new Intent(RECEIVER_ACTION_FINISH_PLAY));
        sendBroadcast(new Intent(RECEIVER_ACTION_FINISH_REMOTE));
        sendBroadcast(new Intent(RECEIVER_ACTION_FINISH_LOCAL));
    }

    /**
     * Registers for one action only. On Android O and above the receiver is registered as not
     * exported.
     */
    public void registerFinishReceiver(String action) {
        faBroadcast = new FinishActivityBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(faBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(faBroadcast, filter);
        }
    }

    private class FinishActivityBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again before finishing, so an intent with any other action
            // leaves the activity open.
            if (RECEIVER_ACTION_FINISH_PLAY.equals(intent.getAction()) ||
                    RECEIVER_ACTION_FINISH_REMOTE.equals(intent.getAction()) ||
                    RECEIVER_ACTION_FINISH_LOCAL.equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void checkLocaltionPermision() {

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // method has to run during creation. It asks for fine and coarse location in one request.
        ActivityResultLauncher<String[]> rpl =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> isGrantedList) {
                                // A permission missing from the result map counts as not granted.
                                Boolean fineLocationGranted = isGrantedList.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
                                Boolean coarseLocationGranted = isGrantedList.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
                                if (fineLocationGranted != null && fineLocationGranted) {
                                    // Precise location access granted.
                                } else if (coarseLocationGranted != null){
                                    // Only approximate location access granted.
                                } else {
                                    // No location access granted.
                                }
                            }
                        });

        rpl.launch(new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION });
    }
}
