/*
 * Runs live playback for one chosen camera, with a four-view split mode that can show up to three
 * more cameras from the side list. initViewAndData finds the camera from the intent's "index"
 * extra, wires every tool button to onClick, starts playView1 and asks the camera for its flip and
 * sleep state. Replies come back through sendParamCallback, and connection, decode and foreground
 * changes come through the MyApplication listener methods, all of which update the shared flags
 * (isFourPic, isLandscape, isListHide, flip, eye). Recording state lives on the Camera, while the
 * activity keeps the file name, save time and on-screen timer so that localRecord can file a
 * message when recording stops.
 */
package activity;

import adapter.PlayListAdapter;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import application.MyApplication;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvito.Player;
import com.lxj.xpopup.interfaces.OnSelectListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;
import common.PlayView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.MediaPlayerUtils;
import utils.ToastUtils;

public class PlayActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, PlayListAdapter.playListItemInterface, MyApplication.ApplicationListener {

    private HeaderBar headerBar;
    private LinearLayout linearLayoutPlay;
    private ConstraintLayout layoutRoot, constraintLayoutPlay;
    private ConstraintSet verticalCSet;
    /**
     * Tool and intercom buttons; each has a vertical and a horizontal variant where the layout
     * needs one, and onClick treats both ids of a pair the same way.
     */
    private ImageView imageBack, imageToolSound, imageToolPhoto, imageToolVideo, imageToolResolution, imageToolInfrared,
            imageToolMirrorLR, imageToolMirrorUD, imageToolFourPic, imageToolScreen, imageVIntercom, imageHIntercom, imagePushPull,imageEye;
    private ImageView verticalVideo;
    private RecyclerView recyclerList;
    private LinearLayout linearLayoutTool;
    /**
     * playView1 always shows playCamera; playView2 to playView4 are only visible in split mode and
     * may hold no camera at all.
     */
    private PlayView playView1, playView2, playView3, playView4;
    private Camera playCamera;
    /**
     * Holds all four play views in fixed order, so the split-mode loops in decodeStatus,
     * updateStatus, enterBg, enterAPP and onDestroy cover playView1 as well as the side views.
     */
    private final List<PlayView> playViewList = new ArrayList<>();
    /**
     * True while the four-view split is on; most single-camera tools return early while it is set,
     * because they only act on playView1 and playCamera.
     */
    private boolean isFourPic;
    /**
     * Set by updateScreenUI; a single tap on playView1 toggles the back button and tool bar only
     * while this is true.
     */
    private boolean isLandscape;
    /**
     * Remembers that the user collapsed the device list, so a return to landscape keeps it hidden
     * instead of showing it again.
     */
    private boolean isListHide;
    private PlayListAdapter pListAdapter;
    private TextView textVideoTiming;
    private Timer timer;
    /**
     * recordSeconds counts seconds since recording started. eye holds the last "linda_is_sleeping"
     * value, where 0 shows the open-eye icon and sends command "2" on the next tap.
     */
    private int recordSeconds, eye;
    /**
     * Last "flip" value reported by the camera, used as a two-bit value: 1 marks the up/down
     * mirror and 2 the left/right mirror, so 3 means both, as the icon switch in sendParamCallback
     * shows.
     */
    private int flip;
    /**
     * Set when recording starts and read when it stops, so the saved message names the file and
     * the start time of that recording.
     */
    private String videoFileName, videoSaveTime;

    @Override
    public void initViewAndData() {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //设置语言操作
        CommonUtils.setAppLanguage(PlayActivity.this);
        ((MyApplication) getApplication()).registerListener(this);
        //标题栏
        headerBar = findViewById(R.id.headerBar_play);
        // The header back button refuses to leave while a recording is running and shows a toast
        // instead, the same rule the in-video back button follows in onClick.
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                if (playCamera.isRecording){
                    ToastUtils.shortToast(R.string.playText7);
                }else {
                    finish();
                }
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });



        // The "index" extra is a position in CameraManager's camera list, the same list the side
        // adapter shows, so itemOnClick indices and this one point at the same cameras.
        Bundle b = getIntent().getExtras();
        if (null != b) {
            playCamera = CameraManager.shareCamera().getCameraByIndex(b.getInt("index"));
            headerBar.setHeaderTitle(playCamera.getCamBean().getDeviceName());
        }

        // 麦克风权限&录音权限

        checkRecordAudioPersion();
        //播放
        playView1 = findViewById(R.id.playView_1);
        playView2 = findViewById(R.id.playView_2);
        playView3 = findViewById(R.id.playView_3);
        playView4 = findViewById(R.id.playView_4);
        // Only playView1 gets a click handler; in landscape a tap shows or hides the overlay back
        // button and the tool bar together, so both always stay in step.
        playView1.setcInterface(new PlayView.clickInterface() {
            @Override
            public void singleClick() {
                if (isLandscape) {
                    if (linearLayoutTool.getVisibility() == View.GONE) {
                        imageBack.setVisibility(View.VISIBLE);
                        linearLayoutTool.setVisibility(View.VISIBLE);
                    } else {
                        imageBack.setVisibility(View.GONE);
                        linearLayoutTool.setVisibility(View.GONE);
                    }
                }
            }
        });

        playViewList.add(playView1);
        playViewList.add(playView2);
        playViewList.add(playView3);
        playViewList.add(playView4);

        // Playback starts in a posted task 100 ms later, so it runs only after the rest of
        // initViewAndData has found and wired the views.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                playView1.setCam(playCamera);
                playView1.startPlay();
            }
        }, 100);

        //适配相关
        layoutRoot = findViewById(R.id.id_constraintLayout_play_root);
        linearLayoutPlay = findViewById(R.id.id_linearLayout_play_real);
        constraintLayoutPlay = findViewById(R.id.id_constraintLayout_play_real);
        linearLayoutTool = findViewById(R.id.id_linearLayout_play_real_tool);
        imageBack = findViewById(R.id.imageView_play_back);
        imageToolSound = findViewById(R.id.imageView_play_tool_sound);
        imageToolPhoto = findViewById(R.id.imageView_play_tool_take_photo);
        imageToolVideo = findViewById(R.id.imageView_play_tool_video);
        imageToolResolution = findViewById(R.id.imageView_play_tool_resolution);
        imageToolInfrared = findViewById(R.id.imageView_play_tool_infrared);
        imageToolMirrorLR = findViewById(R.id.imageView_play_tool_mirror_lr);
        imageToolMirrorUD = findViewById(R.id.imageView_play_tool_mirror_ud);
        imageToolFourPic = findViewById(R.id.imageView_play_tool_four_pictures);
        imageToolScreen = findViewById(R.id.imageView_play_tool_screen);
        textVideoTiming = findViewById(R.id.textView_video_timing);
        imageEye = findViewById(R.id.imageView_play_eye);
        // The eye (sleep) button stays at its layout visibility unless the camera's device type is
        // 12, in which case it is shown.
        if (playCamera.getCamBean().getDeviceType() == 12){
            imageEye.setVisibility(View.VISIBLE);
        }
        imagePushPull = findViewById(R.id.imageView_play_push_pull);
        recyclerList = findViewById(R.id.recyclerView_play_device_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        // The adapter is given this activity as its item callback, so a tap on a list row reaches
        // itemOnClick.
        pListAdapter = new PlayListAdapter(CameraManager.shareCamera().getArrayList(), this);
        recyclerList.setAdapter(pListAdapter);


        imageBack.setOnClickListener(this);
        imageToolSound.setOnClickListener(this);
        imageToolPhoto.setOnClickListener(this);
        imageToolVideo.setOnClickListener(this);
        imageToolResolution.setOnClickListener(this);
        imageToolInfrared.setOnClickListener(this);
        imageToolMirrorLR.setOnClickListener(this);
        imageToolMirrorUD.setOnClickListener(this);
        imageToolFourPic.setOnClickListener(this);
        imageToolScreen.setOnClickListener(this);
        imagePushPull.setOnClickListener(this);
        imageEye.setOnClickListener(this);

        imageVIntercom = findViewById(R.id.imageView_play_vertical_intercom);
        imageHIntercom = findViewById(R.id.imageView_play_horizontal_intercom);
        // Intercom buttons take three listeners: click toggles talk, long press opens talk, and
        // onTouch closes talk on release, which together give push-to-talk alongside the toggle.
        imageVIntercom.setOnClickListener(this);
        imageHIntercom.setOnClickListener(this);
        imageVIntercom.setOnLongClickListener(this);
        imageHIntercom.setOnLongClickListener(this);
        imageVIntercom.setOnTouchListener(this);
        imageHIntercom.setOnTouchListener(this);

        findViewById(R.id.imageView_play_vertical_photo).setOnClickListener(this);
        verticalVideo = findViewById(R.id.imageView_play_vertical_video);
        verticalVideo.setOnClickListener(this);

        // Snapshot of the root layout's constraints as first built; updateScreenUI applies it
        // again to return to portrait after landscape rewrote them.
        verticalCSet = new ConstraintSet();
        verticalCSet.clone(layoutRoot);

        // Flip and sleep state arrive later through sendParamCallback, which sets the mirror and
        // eye icons.
        getPlayParam();


        registerFinishReceiver(RECEIVER_ACTION_FINISH_PLAY);


    }

    /**
     * Requests two parameters: BA_CGI_GET_ENCODER_PARAMS is answered with a "flip" field,
     * BA_CGI_GET_STATUS may carry "linda_is_sleeping".
     */
    void getPlayParam() {
        // get flip
        playCamera.sendParam(Commands.BA_CGI_GET_ENCODER_PARAMS, null);
        playCamera.sendParam(Commands.BA_CGI_GET_STATUS, null);//获取睡眠状态
    }

    /**
     * Switches the layout between portrait and landscape from the orientation passed in, with the
     * screen size read from the current display metrics at call time.
     */
    void updateScreenUI(int ori) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Portrait restores the saved root constraints, pins the tool bar to the bottom at 11
        // percent of the play area height and hides the landscape-only tools, the list and the
        // horizontal intercom button.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            headerBar.setVisibility(View.VISIBLE);
            verticalCSet.applyTo(layoutRoot);

            ConstraintSet csTool = new ConstraintSet();
            csTool.clone(constraintLayoutPlay);
            csTool.connect(linearLayoutTool.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            csTool.connect(linearLayoutTool.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            csTool.connect(linearLayoutTool.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            csTool.constrainPercentHeight(linearLayoutTool.getId(), 0.11f);
            csTool.applyTo(constraintLayoutPlay);
            imageBack.setVisibility(View.GONE);
            linearLayoutTool.setVisibility(View.VISIBLE);
            imageToolPhoto.setVisibility(View.GONE);
            imageToolVideo.setVisibility(View.GONE);
            imageToolFourPic.setVisibility(View.GONE);
            imagePushPull.setVisibility(View.GONE);
            recyclerList.setVisibility(View.GONE);
            imageHIntercom.setVisibility(View.GONE);
            isLandscape = false;
        } else {
            //横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            imageHIntercom.setVisibility(View.VISIBLE);
            headerBar.setVisibility(View.GONE);
            // Landscape stretches the play area to all four edges of the root and sizes it by the
            // screen's own width to height ratio.
            ConstraintSet csRoot = new ConstraintSet();
            csRoot.clone(layoutRoot);
            csRoot.connect(linearLayoutPlay.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            csRoot.connect(linearLayoutPlay.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            csRoot.connect(linearLayoutPlay.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            csRoot.connect(linearLayoutPlay.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            // With a 2340 by 1080 pixel display this gives "h,2340:1080".
            String ratio = "h," + width + ":" + height;
            csRoot.setDimensionRatio(linearLayoutPlay.getId(), ratio);
            csRoot.applyTo(layoutRoot);

            ConstraintSet clTool = new ConstraintSet();
            clTool.clone(constraintLayoutPlay);
            clTool.connect(linearLayoutTool.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            clTool.connect(linearLayoutTool.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            clTool.connect(linearLayoutTool.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The landscape tool bar is thinner than the portrait one, 8 instead of 11 percent of
            // the play area height.
            clTool.constrainPercentHeight(linearLayoutTool.getId(), 0.08f);
            clTool.applyTo(constraintLayoutPlay);
            imageBack.setVisibility(View.VISIBLE);
            imageToolPhoto.setVisibility(View.VISIBLE);
            imageToolVideo.setVisibility(View.VISIBLE);
            imageToolFourPic.setVisibility(View.VISIBLE);
            imagePushPull.setVisibility(View.VISIBLE);
            // The list follows isListHide rather than being forced visible, so a list collapsed
            // with the push/pull button stays collapsed after rotating.
            if (isListHide) {
                recyclerList.setVisibility(View.GONE);
            } else {
                recyclerList.setVisibility(View.VISIBLE);
            }


            isLandscape = true;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_play_back:
                if (playCamera.isRecording){
                    ToastUtils.shortToast(R.string.playText7);
                }else {
                    finish();
                }
                break;
            case R.id.imageView_play_tool_sound:
                //监听
                if (isFourPic){
                    return;
                }
                // Sound and talk are kept exclusive here: with sound on, the tap turns sound off
                // and talk on and marks both intercom buttons selected; otherwise talk is closed
                // and sound reopened.
                if (playCamera.isSound) {
                    //音频打开的话，则关闭音频并打开对讲
                    playCamera.closeSound();
                    playCamera.openTalk();
                    //对讲图标选中
                    imageVIntercom.setSelected(true);
                    imageHIntercom.setSelected(true);
                    //工具栏图标
                    imageToolSound.setImageResource(R.mipmap.icon_play_tool_sound_close);
                } else {
                    playCamera.closeTalk();
                    playCamera.openSound();
                    imageToolSound.setImageResource(R.mipmap.icon_play_tool_sound_open);
                    //对讲图标关闭
                    imageVIntercom.setSelected(false);
                    imageHIntercom.setSelected(false);
                }

                break;
            case R.id.imageView_play_tool_take_photo:
            case R.id.imageView_play_vertical_photo:
                //拍照
                if (isFourPic){
                    return;
                }

                // The file name comes from the current time, for example 20240101120000_2.jpg
                // style, and is stored in the camera's save folder under its device id.
                String fileName = CommonUtils.getTimeString("yyyyMMddHHmmss",System.currentTimeMillis())+"_2.jpg";
                String filePath = CommonUtils.getSavePath(this,playCamera.getCamBean().getDeviceID())+"/"+fileName;

                playCamera.TakePictures(filePath);
                MediaPlayerUtils.getInstance().startPlay(this, R.raw.photoshutter);
                // The capture is checked 150 ms later by looking for the file; only if it exists
                // is a photo message saved and a toast shown.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(filePath);
                        if (file.exists()){
                            LogcatUtils.d("拍照成功");
                            MessageBean bean = new MessageBean();
                            bean.setDeviceId(playCamera.getCamBean().getDeviceID());
                            bean.setDeviceName(playCamera.getCamBean().getDeviceName());
                            // The message keeps only the bare file name, not the full path built
                            // above.
                            bean.setFilePath(fileName);
                            bean.setMsgType(DeviceAPI.MessageType.WHBMessageTypePhotograph);
                            String timeStr = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss",System.currentTimeMillis());
                            bean.setSaveTime(timeStr);
                            // Splitting on the space keeps the yyyy-MM-dd part of the save time as
                            // the message's date.
                            bean.setDateTime(timeStr.split("[ ]")[0]);
                            CameraManager.shareCamera().addMessage(bean);
                            ToastUtils.shortToast(R.string.playText8);

                        }else {
                            LogcatUtils.d("拍照失败");
                        }
                    }
                },150);

                break;
            case R.id.imageView_play_tool_video:
            case R.id.imageView_play_vertical_video:
                //录像
                if (isFourPic){
                    return;
                }
                // localRecord flips the camera's recording flag, so the vertical video button is
                // updated from that flag after the call.
                localRecord();
                verticalVideo.setSelected(playCamera.isRecording);
                break;
            case R.id.imageView_play_tool_resolution:
                //清晰度
                if (playCamera.isRecording){
                    ToastUtils.shortToast(R.string.playText7);
                    return;
                }
                if (isFourPic){
                    return;
                }
                // Resolution choices are two options; position 0 selects the first entry and icon,
                // position 1 the second, so the icons array must stay in the same order as the
                // options.
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.playText1), new String[]{getString(R.string.playText2), getString(R.string.playText3)}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        //切换清晰度
                        final int[] icons = {R.mipmap.icon_play_tool_resolution_hd, R.mipmap.icon_play_tool_resolution_sd};
                        // Playback is stopped before the resolution is switched and started again
                        // after, so the stream reopens at the new setting.
                        playView1.stopPlay();
                        playView1.switchResolution(position);
                        playView1.startPlay();
                        imageToolResolution.setImageResource(icons[position]);
                    }
                });

                break;
            case R.id.imageView_play_tool_infrared:
                //红外
                if (isFourPic){
                    return;
                }
                String title = getString(R.string.playText4);
                String[] items = new String[]{getString(R.string.playText5), getString(R.string.playText6)};
                DialogUtils.getInstance().showOptionDialog(this, title, items, new OnSelectListener() {


                    @Override
                    public void onSelect(int position, String text) {

                        JsonObject object = new JsonObject();
                        // Sends camera control param 14 with value 1 for the first option and 0
                        // for the second.
                        object.addProperty("param", 14);
                        if (position == 0) {
                            object.addProperty("value", 1);
                        } else {
                            object.addProperty("value", 0);
                        }
                        playCamera.sendParam(Commands.BA_CGI_CAM_CONTROL, object.toString());
                    }
                });
                break;
            case R.id.imageView_play_tool_mirror_lr:
                //镜头翻转 -- 分屏不收效

                if (isFourPic){
                    return;
                }
                JsonObject objectLR = new JsonObject();
                objectLR.addProperty("param", 5);
                // The left/right tap toggles the 2 part of flip and keeps the 1 part: 0 becomes 2,
                // 1 becomes 3, 2 becomes 0 and 3 becomes 1. For flip 1 (up/down on) the camera
                // gets 3, and both mirror icons turn selected after the refresh.
                switch (flip) {
                    case 0:
                        objectLR.addProperty("value", 2);
                        break;
                    case 1:
                        objectLR.addProperty("value", 3);
                        break;
                    case 2:
                        objectLR.addProperty("value", 0);
                        break;
                    case 3:
                        objectLR.addProperty("value", 1);
                        break;
                }
                playCamera.sendParam(Commands.BA_CGI_CAM_CONTROL, objectLR.toString());
                // The state is read back after one second instead of being set locally, so the
                // flip field and icons only change once the camera reports its new value.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPlayParam();
                    }
                }, 1000);
                break;
            case R.id.imageView_play_tool_mirror_ud:
                //镜头翻转
                if (isFourPic){
                    return;
                }
                JsonObject objectUD = new JsonObject();
                objectUD.addProperty("param", 5);
                // The up/down tap toggles the 1 part of flip and keeps the 2 part: 0 becomes 1, 1
                // becomes 0, 2 becomes 3 and 3 becomes 2.
                switch (flip) {
                    case 0:
                        objectUD.addProperty("value", 1);
                        break;
                    case 1:
                        objectUD.addProperty("value", 0);
                        break;
                    case 2:
                        objectUD.addProperty("value", 3);
                        break;
                    case 3:
                        objectUD.addProperty("value", 2);
                        break;
                }
                //发送镜头翻转
                playCamera.sendParam(Commands.BA_CGI_CAM_CONTROL, objectUD.toString());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPlayParam();
                    }
                }, 1000);


                break;
            case R.id.imageView_play_tool_four_pictures:
                // 分屏
                if (playCamera.isRecording){
                    ToastUtils.shortToast(R.string.playText7);
                    return;
                }
                // Entering split mode shows the three side views and restarts any that still hold
                // a camera from an earlier split; leaving it stops those views and hides them, but
                // keeps their cameras for next time.
                isFourPic = !isFourPic;
                if (isFourPic) {
                    playView2.setVisibility(View.VISIBLE);
                    playView2.showSurfaceView();
                    if (playView2.getCam() != null) {
                        playView2.startPlay();
                    }
                    playView3.setVisibility(View.VISIBLE);
                    playView3.showSurfaceView();
                    if (playView3.getCam() != null) {
                        playView3.startPlay();
                    }
                    playView4.setVisibility(View.VISIBLE);
                    playView4.showSurfaceView();
                    if (playView4.getCam() != null) {
                        playView4.startPlay();
                    }
                } else {
                    if (playView2.getCam() != null) {
                        playView2.stopPlay();
                    }
                    playView2.hideSurfaceView();
                    playView2.setVisibility(View.GONE);
                    if (playView3.getCam() != null) {
                        playView3.stopPlay();
                    }
                    playView3.hideSurfaceView();
                    playView3.setVisibility(View.GONE);
                    if (playView4.getCam() != null) {
                        playView4.stopPlay();
                    }
                    playView4.hideSurfaceView();
                    playView4.setVisibility(View.GONE);
                }
                break;

            case R.id.imageView_play_eye:
                //sleep
                JsonObject jsonObject = new JsonObject();
                // The command follows the last reported sleep state, and getPlayParam is called
                // right away to fetch the new state for the icon.
                jsonObject.addProperty("onestep", "1");

                if (eye == 0){
                    jsonObject.addProperty("command", "2");
                }else {
                    jsonObject.addProperty("command", "0");
                }
                playCamera.sendParam(Commands.BA_CGI_DECODER_CONTROL,jsonObject.toString());
                getPlayParam();
                break;

            case R.id.imageView_play_tool_screen:
                //横竖屏
                if (isFourPic){
                    return;
                }

                // Only the requested orientation is changed here; the layout itself is rebuilt in
                // onConfigurationChanged when the new orientation arrives.
                if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //竖屏
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    imageToolScreen.setImageResource(R.mipmap.icon_play_tool_vertical_screen);
                } else {
                    //横屏
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    imageToolScreen.setImageResource(R.mipmap.icon_play_tool_horizontal_screen);
                }
                break;


            case R.id.imageView_play_vertical_intercom:
            case R.id.imageView_play_horizontal_intercom:
                //对讲
                if (playCamera.isTalk) {
                    playCamera.closeTalk();
                    imageVIntercom.setSelected(false);
                    imageHIntercom.setSelected(false);
                    imageToolSound.setImageResource(R.mipmap.icon_play_tool_sound_open);
                    playCamera.openSound();//音频的反馈
                } else {
                    playCamera.openSound();
                    playCamera.closeSound();
                    playCamera.openTalk();
                    imageVIntercom.setSelected(true);
                    imageHIntercom.setSelected(true);
                    imageToolSound.setImageResource(R.mipmap.icon_play_tool_sound_close);
                }
                break;
            case R.id.imageView_play_push_pull:
                //list拉伸
                if (recyclerList.getVisibility() == View.VISIBLE) {
                    recyclerList.setVisibility(View.GONE);
                    imagePushPull.setImageResource(R.mipmap.icon_play_pull);
                    isListHide = true;
                } else {
                    recyclerList.setVisibility(View.VISIBLE);
                    imagePushPull.setImageResource(R.mipmap.icon_play_push);
                    isListHide = false;

                }
                break;
        }
    }

    /**
     * Toggles local recording on playCamera. Stopping files a local-video message with the name
     * and time saved at start, then stops the timer; starting builds an "_3.mp4" name from the
     * current time and starts the timer.
     */
    void localRecord() {
        if (playCamera.isRecording) {
            playCamera.stopRecord();
            //add message
            MessageBean bean = new MessageBean();
            bean.setDeviceId(playCamera.getCamBean().getDeviceID());
            bean.setDeviceName(playCamera.getCamBean().getDeviceName());
            bean.setFilePath(videoFileName);
            bean.setMsgType(DeviceAPI.MessageType.WHBMessageTypeLocalVideo);
            bean.setSaveTime(videoSaveTime);
            // Same date derivation as for photos: the part before the space in the saved time.
            bean.setDateTime(videoSaveTime.split("[ ]")[0]);
            CameraManager.shareCamera().addMessage(bean);
            stopTiming();
            imageToolVideo.setSelected(false);
        } else {
            videoFileName = CommonUtils.getTimeString("yyyyMMddHHmmss",System.currentTimeMillis())+"_3.mp4";
            String videoPath = CommonUtils.getSavePath(this,playCamera.getCamBean().getDeviceID())+"/"+videoFileName;
            playCamera.startRecord(videoPath);
            videoSaveTime = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss",System.currentTimeMillis());
            startTiming();
            imageToolVideo.setSelected(true);
        }
    }

    /**
     * A long press opens talk and returns true, which consumes it so the release is not also
     * handled as a click that would toggle talk again.
     */
    @Override
    public boolean onLongClick(View v) {
        playCamera.openTalk();
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.imageView_play_vertical_intercom || view.getId() == R.id.imageView_play_horizontal_intercom) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                playCamera.closeTalk();
            }
        }
        return false;
    }

    /**
     * Starts the recording clock only when no timer is running, so a second call cannot create a
     * second timer.
     */
    void startTiming() {
        if (timer == null) {
            recordSeconds = 0;
            textVideoTiming.setVisibility(View.VISIBLE);
            timer = new Timer();
            // The task runs on the Timer's own thread with no initial delay, so the first tick
            // shows 00:01 at once; the text change is posted back to the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    recordSeconds++;
                    // Shows minutes and seconds within the hour; for 3725 seconds, 3725 % 3600 is
                    // 125, giving "02:05", and whole hours are dropped.
                    String ms = String.format("%02d:%02d", (recordSeconds % 3600) / 60, recordSeconds % 60);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textVideoTiming.setText(ms);
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Cancels the timer, nulls it so startTiming can create a new one, and resets and hides the
     * clock text.
     */
    void stopTiming() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            textVideoTiming.setText("00:00");
            textVideoTiming.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the camera at list position idx. In split mode it fills a side view; otherwise it
     * replaces the camera in playView1.
     */
    void switchPlay(int idx) {
        Camera pickedCamera = CameraManager.shareCamera().getCameraByIndex(idx);
        if (isFourPic) {
            //分屏的切换播放
            if (pickedCamera.isPlaying) {
                //设备正在播放
            } else {
                // Picks the first side view, in order 2, 3, 4, that has no camera or whose camera
                // is not playing; when all three are playing the choice is ignored.
                if (playView2.getCam() == null) {
                    playView2.setCam(pickedCamera);
                    playView2.startPlay();
                } else if (!playView2.getCam().isPlaying) {
                    playView2.setCam(pickedCamera);
                    playView2.startPlay();
                } else if (playView3.getCam() == null) {
                    playView3.setCam(pickedCamera);
                    playView3.startPlay();
                } else if (!playView3.getCam().isPlaying) {
                    playView3.setCam(pickedCamera);
                    playView3.startPlay();
                } else if (playView4.getCam() == null) {
                    playView4.setCam(pickedCamera);
                    playView4.startPlay();
                } else if (!playView4.getCam().isPlaying) {
                    playView4.setCam(pickedCamera);
                    playView4.startPlay();
                }
            }
        } else {
            if (playCamera == pickedCamera) {
                //如果相等则不重新播放

            } else {
                //不相等
                if (playView2.getCam() != null && pickedCamera == playView2.getCam()) {
                    playView2.stopPlay();
                    playView2.setCam(null);
                    playView2.hideLoading();
                }

                if (playView3.getCam() != null && pickedCamera == playView3.getCam()) {
                    playView3.stopPlay();
                    playView3.setCam(null);
                    playView3.hideLoading();
                }

                if (playView4.getCam() != null && pickedCamera == playView4.getCam()) {
                    playView4.stopPlay();
                    playView4.setCam(null);
                    playView4.hideLoading();
                }

                // A running recording is finished first, so its message is saved and the timer
                // stopped before the old camera's stream closes.
                if (playCamera.isRecording) {
                    localRecord();
                }
                // The old stream is stopped before playCamera is replaced, so stopPlay acts on the
                // camera that was playing.
                playView1.stopPlay();
                playCamera = pickedCamera;
                playView1.setCam(pickedCamera);
                playView1.startPlay();
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio paths opened by the sound and talk tools, finishes a running
        // recording and stops the split views. It also unregisters the listener added in
        // initViewAndData.
        playCamera.closeSound();
        playCamera.closeTalk();
        if (playCamera.isRecording) {
            localRecord();
        }
        playView1.stopPlay();
        // Side views are only stopped when split mode is on; outside it they were already stopped
        // when the split was closed.
        if (isFourPic) {
            for (PlayView p : playViewList) {
                if (p != playView1 && p.getCam() != null) {
                    p.stopPlay();
                }
            }
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((MyApplication) getApplication()).unRegisterListener(this);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //界面变化来了这里
        updateScreenUI(newConfig.orientation);

    }

    // get camera param callback
    @Override
    public void sendParamCallback(String did, int paramID, String jsonStr) {


        if (did.equals(playCamera.getCamBean().getDeviceID())){
            if (paramID == Commands.BA_CGI_GET_ENCODER_PARAMS) {
                // 获取 flip
                JsonObject jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
                // The encoder reply is expected to hold an integer "flip"; the value is kept for
                // the next mirror tap and shown as icons, where any value other than 1, 2 or 3
                // shows both mirrors off.
                flip = jsonObject.get("flip").getAsInt();
                switch (flip) {
                    case 1:
                        imageToolMirrorUD.setImageResource(R.mipmap.icon_play_tool_mirror_ud_selected);
                        imageToolMirrorLR.setImageResource(R.mipmap.icon_play_tool_mirror_lr);
                        break;
                    case 2:
                        imageToolMirrorUD.setImageResource(R.mipmap.icon_play_tool_mirror_ud);
                        imageToolMirrorLR.setImageResource(R.mipmap.icon_play_tool_mirror_lr_selected);
                        break;
                    case 3:
                        imageToolMirrorUD.setImageResource(R.mipmap.icon_play_tool_mirror_ud_selected);
                        imageToolMirrorLR.setImageResource(R.mipmap.icon_play_tool_mirror_lr_selected);
                        break;
                    default:
                        imageToolMirrorUD.setImageResource(R.mipmap.icon_play_tool_mirror_ud);
                        imageToolMirrorLR.setImageResource(R.mipmap.icon_play_tool_mirror_lr);
                        break;
                }


            }

            if (paramID == Commands.BA_CGI_GET_STATUS){

                JsonObject jb = JsonParser.parseString(jsonStr).getAsJsonObject();

                // The status reply is used only when it has "linda_is_sleeping"; otherwise eye and
                // its icon keep their previous values.
                if (jb.has("linda_is_sleeping")){
                    eye = jb.get("linda_is_sleeping").getAsInt();
                    if (eye == 0){
                        imageEye.setImageResource(R.mipmap.icon_eye_open);
                    }else {
                        imageEye.setImageResource(R.mipmap.icon_eye_close);
                    }
                }
            }
        }



    }

    @Override
    public void decodeStatus(String did, Player.PlayerError error) {
        if (error == Player.PlayerError.PlayerError_DecodeSuccess) {
            //解码成功
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In split mode the decode event is matched to a view by device id, and only
                    // views whose camera is playing are cleared; in single mode playView1 is
                    // cleared whenever playCamera is playing.
                    if (isFourPic) {
                        for (PlayView p : playViewList) {
                            if (p.getCam() == null){
                                continue;
                            }
                            if (p.getCam().isPlaying) {
                                if (did.equals(p.getCam().getCamBean().getDeviceID())) {
                                    p.hideLoading();
                                }
                            }
                        }
                    } else {
                        if (playCamera.isPlaying) {
                            playView1.hideLoading();
                        }
                    }
                }
            });

        }
    }

    @Override
    public void updateStatus(String did) {
        pListAdapter.notifyDataSetChanged();
        if (isFourPic) {

            // In split mode every view with a camera is checked, not only the one matching did:
            // connected cameras that are not playing are restarted, and disconnected ones are
            // stopped.
            for (PlayView p : playViewList) {
                if (p.getCam() == null){
                    continue;
                }
                if (p.getCam().status == DeviceAPI.EVENT_CONNECTED) {
                    //不另外播放
                    if (p.getCam().isPlaying) {
                        continue;
                    } else {
                        p.stopPlay();
                        p.startPlay();
                    }
                } else {
                    p.stopPlay();
                }
            }
        } else {
            // In single mode only a change for playCamera matters; the id compare ignores case,
            // and a connected camera is restarted with stop then start so no stale stream is left
            // open.
            if (did.equalsIgnoreCase(playCamera.getCamBean().getDeviceID())) {
                if (playCamera.status == DeviceAPI.EVENT_CONNECTED) {
                    playView1.stopPlay();
                    playView1.startPlay();
                } else {
                    playView1.stopPlay();
                }
            }
        }

    }

    @Override
    public void itemOnClick(int idx) {
        Camera pickedCamera = CameraManager.shareCamera().getCameraByIndex(idx);
        if (pickedCamera.status == DeviceAPI.EVENT_CONNECTED) {
            switchPlay(idx);
        } else {
            CameraManager.shareCamera().refreshCamera(pickedCamera);
        }
    }

    @Override
    public void enterBg() {
        // Split mode only stops views whose camera is playing and does not touch recording, which
        // onClick never starts while the split is on.
        if (isFourPic) {
            for (PlayView p : playViewList) {
                if (p.getCam() == null){
                    continue;
                }
                if (p.getCam().isPlaying) {
                    p.hideLoading();
                    p.stopPlay();
                }
            }
        } else {
            if (playCamera.isRecording) {
                localRecord();
            }
            playView1.stopPlay();
        }
    }

    @Override
    public void enterAPP() {
        //进入前台
        if (isFourPic) {
            for (PlayView p : playViewList) {
                if (p.getCam() == null){
                    continue;
                }
                p.startPlay();
            }
        } else {
            playView1.startPlay();
        }
    }
}
