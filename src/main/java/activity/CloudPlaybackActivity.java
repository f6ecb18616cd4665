/*
 * Plays back a camera's cloud recordings: a date strip, a timeline and a list pick a recording,
 * and the video view streams it from a URL fetched on demand. initViewAndData reads the camera
 * index from the intent extras and queries first the dates that have recordings, then the records
 * of the chosen day. CloudStorageUtils answers through onSuccess and onFailure, which branch on
 * the action tag: day records fill the timeline and list, then a play-URL query starts the video
 * view. Player callbacks (onStartPlay, onPlaying) move the timeline and the list's time label.
 * Downloads go URL query, then performDownload, then the FileDownloader queue, guarded by
 * isCloudDownloading. Rotation drives the layout through updateScreenUI.
 */
package activity;

import adapter.CloudPlaybackAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import cloud.evtaRa.DownloadListener;
import cloud.evtaRa.DownloadTask;
import cloud.evtaRa.FileDownloader;

import com.privevia.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ivyiot.playback.CalendarUtils;
import com.ivyiot.playback.CustomDateCalendar;
import com.ivyiot.playback.DateAndTimeUtils;
import com.ivyiot.playback.DateLine;
import com.ivyiot.playback.DownloadButton;
import com.ivyiot.playback.EVideoType;
import com.ivyiot.playback.ICloudVideoPlayListener;
import com.ivyiot.playback.ITimeLineListener;
import com.ivyiot.playback.IvyCloudVideoView;
import com.ivyiot.playback.IvyVideo;
import com.ivyiot.playback.TimeLineView;

import common.BaseActivity;
import common.HeaderBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.MediaPlayerUtils;
import utils.PermissionUtil;
import utils.ToastUtils;

/**
 * 云回放
 */
public class CloudPlaybackActivity extends BaseActivity implements CloudPlaybackAdapter.cloudClickInterface, ICloudVideoPlayListener, View.OnClickListener {
    /**
     * Looked up from CameraManager by the "index" extra; every cloud query takes it, and its
     * device id names the save folder and tags saved messages.
     */
    private Camera camera;

    private ConstraintLayout layoutRoot;
    private ConstraintLayout constraintCloudPlay;
    private ConstraintLayout constraintVerticalTool;
    private LinearLayout linearFullTool;
    /**
     * Starts at today; the DateLine listener replaces it. Its toString is sent to querySelectDate,
     * and its year, month and day give the day start used to parse records.
     */
    CustomDateCalendar curDate = CalendarUtils.setChoseDayIsOutDate(CommonUtils.getToday());
    private IvyCloudVideoView cloudPlayV;
    private DateLine cloudDateLine;
    private TimeLineView cloudTimeLine;
    private HeaderBar headerBar;
    private RecyclerView recyclerCloud;
    private CloudPlaybackAdapter playbackAdapter;
    /**
     * Recording now targeted; it is set by a timeline scroll, a list tap or a finished day query,
     * and read by download, play/resume and refreshVideoListTime.
     */
    private IvyVideo currIvyVideo;
    /**
     * Flipped by the fullscreen buttons when they request an orientation, and forced false by
     * onError; it decides which toolbar a tap on the play area toggles.
     */
    private boolean isFullscreen;
    /**
     * Snapshot of the root constraints taken at the end of initViewAndData; portrait reapplies it
     * to undo the constraints that landscape adds.
     */
    private ConstraintSet verticalCSet;

    /**
     * Each request code is passed to PermissionUtil.chkPermission so a snapshot request and a
     * download request can be told apart.
     */
    private final static int PERMISSIONS_CODE_SNAP = 2;//访问存储权限请求码
    private final static int PERMISSIONS_CODE_DOWNLOAD = 3;//访问存储权限请求码

    private ProgressBar progressBar;
    private ImageView imagePlay, imagePlayFull, imageFullBack, imageAudio, imageAudioFull;
    private DownloadButton dButton;
    /**
     * Bound to the main looper, so hideViewTask and the delayed button deselect run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While false, the next tap on either sound button turns sound on; each tap flips it.
     */
    private boolean isSilence = false;
    /**
     * Full display width from getRealMetrics, handed to the timeline as its drawing width.
     */
    private int screenWidth;
    /**
     * 5 * 1000 = 5000 ms before the portrait toolbar hides again.
     */
    public static final int VIEW_HIDE_DELAY = 5 * 1000;    //5秒后隐藏工具栏
    /**
     * Posted by showViewForWhile. It slides the portrait toolbar out and fades the play button,
     * setting each GONE only when its animation ends so the fade stays visible.
     */
    private final Runnable hideViewTask = new Runnable() {
        @Override
        public void run() {
            //延迟隐藏
            if(constraintVerticalTool == null){
                return;
            }
            // isShown is false if the toolbar or any ancestor is hidden, e.g. after a tap already
            // hid it or landscape set it GONE, and then nothing is animated.
            if (constraintVerticalTool.isShown()) {
                Animation animation = AnimationUtils.loadAnimation(CloudPlaybackActivity.this,
                        R.anim.bottom_fade_out);    //加载移除动画
                constraintVerticalTool.startAnimation(animation);   //开始动画
                //监听动画移除结果
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        constraintVerticalTool.setVisibility(View.GONE);    //移除工具栏布局
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                Animation animationB = AnimationUtils.loadAnimation(CloudPlaybackActivity.this, R.anim.fade_out);
                imagePlay.startAnimation(animationB);
                animationB.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imagePlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    };

    @Override
    public void initViewAndData() {
        // Keeps the display awake during playback; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        headerBar = findViewById(R.id.headerBar_cloud_playback);
        headerBar.setHeaderTitle(R.string.cloudStorageText35);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                CloudPlaybackActivity.this.finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });

        // The extras bundle must exist; a missing "index" key makes getInt return 0.
        Bundle bundle = getIntent().getExtras();
        int camIndex = bundle.getInt("index");
        camera = CameraManager.shareCamera().getCameraByIndex(camIndex);

        layoutRoot = findViewById(R.id.id_constraintLayout_cloud_playback_root);
        constraintCloudPlay = findViewById(R.id.id_constraintLayout_cloud_play);
        constraintVerticalTool = findViewById(R.id.id_constraintLayout_cloud_playback_vertical_tool);
        linearFullTool = findViewById(R.id.id_linearLayout_cloud_playback_fullScreen_tool);
        cloudPlayV = findViewById(R.id.cloud_playback_view);
        cloudDateLine = findViewById(R.id.cloud_dateLine);
        cloudTimeLine = findViewById(R.id.cloud_timeLine);
        recyclerCloud = findViewById(R.id.recycler_cloud_playback);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerCloud.setLayoutManager(manager);
        progressBar = findViewById(R.id.progressBar_cloud_playback_loading);
        imagePlay = findViewById(R.id.iv_history_video_pause);
        imagePlayFull = findViewById(R.id.iv_pause_fullscreen);
        imageFullBack = findViewById(R.id.iv_back_fullscreen);
        imageAudio = findViewById(R.id.imageView_cloud_play_audio);
        imageAudioFull = findViewById(R.id.iv_sound_fullscreen);
        dButton = findViewById(R.id.iv_download);
        screenWidth = getScreenWidth(this);
        // The timeline starts at seconds since midnight, e.g. 14:30 gives 14*3600 + 30*60 = 52200.
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int nowMinute = Calendar.getInstance().get(Calendar.MINUTE);
        cloudTimeLine.initViewParam(screenWidth, nowHour * 3600 + nowMinute * 60);

        // The downloader gets the activity here, before performDownload can queue any task.
        FileDownloader.getInstance().inject(this);

        // Both queries below are sent back to back, each showing the waiting dialog; onSuccess
        // tells their answers apart by tag and hides the dialog.
        cloudDateLine.setChosenDay(CalendarUtils.getChoseDayIsOutDate());
        getCloudRecordList();
        getCurRecords();

        constraintCloudPlay.setOnClickListener(this);
        imagePlay.setOnClickListener(this);
        imagePlayFull.setOnClickListener(this);
        imageAudio.setOnClickListener(this);
        imageAudioFull.setOnClickListener(this);
        imageFullBack.setOnClickListener(this);
        dButton.setOnClickListener(this);
        findViewById(R.id.iv_capture).setOnClickListener(this);
        findViewById(R.id.iv_snap_fullscreen).setOnClickListener(this);
        findViewById(R.id.imageView_cloud_play_full_screen).setOnClickListener(this);

        cloudPlayV.setCloudVideoPlayListener(this);
        // On a new day, playback stops and the timeline and list are cleared before the re-query;
        // the adapter itself is replaced only when the new records arrive.
        cloudDateLine.setOnDateChangeListener(new DateLine.OnDateChangeListener() {
            @Override
            public void onDateChange(CustomDateCalendar curDate) {
                CloudPlaybackActivity.this.curDate = curDate;
                cloudPlayV.stopPlayback();
                cloudTimeLine.setCloudVideoMap(null);
                if (playbackAdapter != null) {
                    playbackAdapter.clearData();
                    playbackAdapter.notifyDataSetChanged();
                }
                getCurRecords();
            }
        });
        cloudTimeLine.setTimeLineListener(new ITimeLineListener() {
            @Override
            public void onSetCloudVideoColor(EVideoType type) {
                // Motion and sound recordings get their alarm colours; every other type gets the
                // timing colour.
                switch (type) {
                    case MOTION:
                        cloudTimeLine.setCloudVideoColor(R.color.colorAlarmMove);
                        break;
                    case SOUND:
                        cloudTimeLine.setCloudVideoColor(R.color.colorAlarmSound);
                        break;
                    default:
                        cloudTimeLine.setCloudVideoColor(R.color.colorTiming);
                        break;
                }
            }

            @Override
            public void onTimeScrollEnd(long value) {
                currIvyVideo = cloudTimeLine.convertToIvyVideo(value, curDate);
                playCloudRecordVideo(currIvyVideo);
            }

            @Override
            public void onTimeScrollMove(long value) {
            }

            @Override
            public void onTimeScrollStart() {

            }
        });

        // Cloned after all views are bound and before any landscape change, so it holds the layout
        // as inflated.
        verticalCSet = new ConstraintSet();
        verticalCSet.clone(layoutRoot);
    }

    /**
     * The dates that have recordings come back under TAG_DATE_RECORD and mark the date strip.
     */
    void getCloudRecordList() {
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        CloudStorageUtils.getInstance().queryRecordDate(this, camera, this);
    }

    /**
     * The records of curDate come back under TAG_SELECT_DATE_RECORD.
     */
    void getCurRecords() {
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        CloudStorageUtils.getInstance().querySelectDate(this, camera, curDate.toString(), this);
    }

    /**
     * Scrolls the list to the recording, marks it and shows loading, then asks for its play URL by
     * start time; onSuccess starts the stream when the URL arrives. playbackAdapter must already
     * be set by a day query, since both list calls go through it.
     */
    private void playCloudRecordVideo(IvyVideo video) {
        if (video == null) {
            return;
        }
        recyclerCloud.smoothScrollToPosition(playbackAdapter.indexOf(video));
        playbackAdapter.setChoseViewPosition(playbackAdapter.indexOf(video));
        startLoading();
        CloudStorageUtils.getInstance().queryPlayUrl(this, camera, video.getStartTime(), this);
    }

    /**
     * Seconds counted since onStartPlay reset it to 0; each onPlaying call adds one while itc is
     * not past totalSecond.
     */
    private int mProgressPerSegment;

    /**
     * 刷新列表中当前录像的播放时间
     *
     * @param itc
     * @param totalSecond
     */
    private void refreshVideoListTime(int itc, int totalSecond) {
        // The start time is rounded down to the timeline scale, 2 s in max-scale mode and 10 s in
        // mode 2. For example, a start of 1000005 becomes 1000004 or 1000000.
        long time = currIvyVideo.getStartTime();
        if (cloudTimeLine.isMaxScaleMode()) {
            time = time - time % 2;
        } else if (cloudTimeLine.getScaleMode() == 2) {
            time = time - time % 10;
        }
        // Rounded start plus elapsed seconds, times 1000 for milliseconds, formatted as HH:mm:ss
        // for the selected list row.
        String showTime = DateAndTimeUtils.getDateString("HH:mm:ss", (time + mProgressPerSegment) * 1000);
        if (playbackAdapter != null) {
            playbackAdapter.refreshCloudVideoTime(recyclerCloud, showTime);
        }
        // The counter stops growing once itc passes totalSecond, so the label holds at the
        // segment's end.
        if (itc <= totalSecond) {
            mProgressPerSegment++;
        }
    }

    /**
     * getRealMetrics measures the whole display, including areas taken by system bars.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * While loading, the progress bar spins and the play button shows the pause image; stopLoading
     * reverses both.
     */
    private void startLoading() {
        LogcatUtils.d("开始加载");
        progressBar.setVisibility(View.VISIBLE);
        imagePlay.setBackgroundResource(R.mipmap.history_pause);
    }

    private void stopLoading() {
        LogcatUtils.d("停止加载");
        progressBar.setVisibility(View.GONE);
        imagePlay.setBackgroundResource(R.mipmap.history_play);
    }

    /**
     * Hands the new orientation to updateScreenUI, which swaps the layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenUI(newConfig.orientation);
    }

    /**
     * 渐现
     *
     * @param view
     */
    private void fadeIn(View view) {
        // The animation starts before the view is made visible; the LinearInterpolator gives an
        // even fade.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    private void fadeOut(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Portrait shows the header bar, hides the fullscreen tools and reapplies the saved
     * constraints on white. Landscape hides the header bar and portrait tools, pins the play area
     * to the top, left and right, and sets its ratio from the current metrics on black.
     */
    public void updateScreenUI(int orientation) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            headerBar.setVisibility(View.VISIBLE);
            imageFullBack.setVisibility(View.GONE);
            linearFullTool.setVisibility(View.GONE);
            verticalCSet.applyTo(layoutRoot);
            layoutRoot.setBackgroundColor(getColor(R.color.colorWhite));
        } else {//横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            headerBar.setVisibility(View.GONE);
            constraintVerticalTool.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
            imageFullBack.setVisibility(View.VISIBLE);
            linearFullTool.setVisibility(View.VISIBLE);

            ConstraintSet set = new ConstraintSet();
            set.clone(layoutRoot);
            set.connect(constraintCloudPlay.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(constraintCloudPlay.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(constraintCloudPlay.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            // The "h," prefix makes the height follow from the width. For example, 2400x1080
            // metrics give "h,2400:1080", so the play area fills the landscape screen.
            String ratio = "h," + String.valueOf(width) + ":" + String.valueOf(height);
            set.setDimensionRatio(constraintCloudPlay.getId(), ratio);
            set.applyTo(layoutRoot);
            layoutRoot.setBackgroundColor(getColor(R.color.colorBlack));
        }
    }

    /**
     * Any pending hide is cancelled first. Only a toolbar that is not shown is animated in,
     * together with the play button, and a hide is scheduled for VIEW_HIDE_DELAY later.
     */
    void showViewForWhile() {
        handler.removeCallbacks(hideViewTask);
        if (constraintVerticalTool != null) {
            if (!constraintVerticalTool.isShown()) {//显示下方状态
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.bottom_fade_in);   //加载显示动画
                constraintVerticalTool.startAnimation(animation);   //开始动画
                // A gone view never runs its animation, so it is shown as the animation starts.
                constraintVerticalTool.setVisibility(View.VISIBLE);
                //监听动画显示结果
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        constraintVerticalTool.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                Animation animationB = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                imagePlay.startAnimation(animationB);
                // As with the toolbar, the play button is made visible at once so its fade-in can
                // run.
                imagePlay.setVisibility(View.VISIBLE);
                animationB.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imagePlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Rescheduled on each show, so the toolbar stays up for 5 s after the last tap
                // that showed it.
                handler.postDelayed(hideViewTask, VIEW_HIDE_DELAY);
            }
        }
    }

    /**
     * 是否在下载云录像中
     */
    boolean isCloudDownloading = false;

    private void downloadCloudRecord() {
        // 下载进行中时不改动当前下载的路径和文件名
        if(isCloudDownloading) {
            return;
        }
        // The file is named from the recording start, yyyyMMddHHmmss plus "_6.mp4", in the
        // camera's save folder. saveString keeps the same instant in readable form for the
        // message.
        String name = CommonUtils.getTimeString("yyyyMMddHHmmss", currIvyVideo.getStartTime() * 1000);
        saveString = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", currIvyVideo.getStartTime() * 1000);
        String desc = "_6";
        videoFileName = name + desc + ".mp4";
        downloadPath = CommonUtils.getSavePath(this, camera.getCamBean().getDeviceID()) + "/" + videoFileName;
        File file = new File(downloadPath);
        // An existing file only shows a toast; the flag stays false and no request is made.
        if (file.exists()) {
            ToastUtils.shortToast(R.string.cloudStorageText41);
        } else {
            isCloudDownloading = true;
            // The URL comes back in onSuccess under TAG_DOWNLOAD_URL, which calls performDownload.
            CloudStorageUtils.getInstance().downloadUrl(this, camera, currIvyVideo.getStartTime(), this);
        }
    }

    /**
     * 下载封装
     */
    private void performDownload(String url) {
        // The listener reads the downloadPath, videoFileName and saveString fields when each
        // callback fires; the isCloudDownloading guard keeps them fixed until the download ends.
        DownloadTask task = new DownloadTask<>(url, downloadPath, new DownloadListener() {
            @Override
            public void onStart() {
                LogcatUtils.d("file download start----->>" + downloadPath);
            }

            @Override
            public void onDownLoading(float progress) {
                if (dButton != null) {
                    // Progress is scaled by 100 and truncated, e.g. 0.427 becomes 42.
                    dButton.setProgress((int) (progress * 100));
                }
            }

            @Override
            public void onComplete() {
                isCloudDownloading = false;
                if (dButton != null) {
                    dButton.setProgress(0);
                    // The button shows as selected for 500 ms after completion, then returns to
                    // normal.
                    dButton.setSelected(true);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dButton !=null){
                            dButton.setSelected(false);
                        }
                    }
                }, 500);
                LogcatUtils.d("file download complete----->>" + downloadPath);
                // Records the download as a cloud-video message: filePath holds only the file
                // name, and dateTime is the part of saveString before its first space.
                MessageBean bean = new MessageBean();
                bean.setDeviceId(camera.getCamBean().getDeviceID());
                bean.setDeviceName(camera.getCamBean().getDeviceName());
                bean.setFilePath(videoFileName);
                bean.setMsgType(DeviceAPI.MessageType.WHBMessageTypeCloudVideo);
                bean.setSaveTime(saveString);
                bean.setDateTime(saveString.split("[ ]")[0]);
                CameraManager.shareCamera().addMessage(bean);
            }

            @Override
            public void onError(int errorCode) {
                LogcatUtils.d("errorCode:" + errorCode);
                isCloudDownloading = false;
                // A file-exists error leaves the file in place; any other error deletes the
                // partial file at downloadPath.
                if (errorCode == DownloadListener.ERROR.FILE_HAD_EXIST_ERROR) {
                    LogcatUtils.d("file had exist---------->>" + downloadPath);
                } else {
                    boolean delete = new File(downloadPath).delete();
                    LogcatUtils.d("file download error:" + errorCode + ",,delete file----->>" + downloadPath + "----->>" + delete);
                }
                if (dButton != null) {
                    dButton.setProgress(0);
                }
            }

            @Override
            public void onCanceled() {
                isCloudDownloading = false;
                boolean delete = new File(downloadPath).delete();
                LogcatUtils.d("onCancel delete file----->>" + downloadPath + "----->>" + delete);
            }
        });
        // Queued under the "download_cloud_video" tag; the listener above reports its progress.
        FileDownloader.getInstance().getRequestQueue().add(task, "download_cloud_video");
    }

    /**
     * The waiting dialog is hidden first, then each tag is handled separately. The two record tags
     * skip empty responses; the URL tags act only when the JSON has "secureUrl".
     */
    @Override
    public void onSuccess(String actionType, String response) {
        DialogUtils.getInstance().hideWaitingAlert();
        if (actionType.equalsIgnoreCase(CloudStorageUtils.TAG_DATE_RECORD) && !TextUtils.isEmpty(response)) {
            List<String> listRecord = cloudDateLine.analyseCloudDateData(response);
            cloudDateLine.setDataList(listRecord);
        }
        if (actionType.equalsIgnoreCase(CloudStorageUtils.TAG_SELECT_DATE_RECORD) && !TextUtils.isEmpty(response)) {
            // The day start is the base that analyseCloudTimeLineData uses to turn the response
            // into recordings.
            long startTime = DateAndTimeUtils.dateToUTC(curDate.year, curDate.month - 1, curDate.day);
            List<IvyVideo> listRecord = cloudTimeLine.analyseCloudTimeLineData(response, startTime);
            HashMap<String, List<IvyVideo>> ivyMap = cloudTimeLine.analyseRecodeList(listRecord);
            cloudTimeLine.setTimeLineData(ivyMap, listRecord);
            // The recording under the timeline's current value becomes current. The adapter is
            // replaced before playCloudRecordVideo runs, because that method indexes into the new
            // list.
            currIvyVideo = cloudTimeLine.convertToIvyVideo(cloudTimeLine.getValue(), curDate);
            playbackAdapter = new CloudPlaybackAdapter(listRecord, this);
            recyclerCloud.setAdapter(playbackAdapter);
            playCloudRecordVideo(currIvyVideo);
        }
        if (actionType.equalsIgnoreCase(CloudStorageUtils.TAG_QUERY_PLAY_URL)) {
            JsonElement result = JsonParser.parseString(response);
            JsonObject resultObject = result.getAsJsonObject();
            if (resultObject.has("secureUrl")) {
                secureUrl = resultObject.get("secureUrl").getAsString();
                cloudPlayV.startCloudVideo(resultObject.get("secureUrl").getAsString());
            }
        }
        if (actionType.equalsIgnoreCase(CloudStorageUtils.TAG_DOWNLOAD_URL)) {
            JsonElement result = JsonParser.parseString(response);
            JsonObject resultObject = result.getAsJsonObject();
            if (resultObject.has("secureUrl")) {
                performDownload(resultObject.get("secureUrl").getAsString());
            }
        }
    }

    /**
     * After the base handling, only a failed download-URL request clears the flag, so the download
     * button can be used again.
     */
    @Override
    public void onFailure(String actionType) {
        super.onFailure(actionType);
        if(actionType.equalsIgnoreCase(CloudStorageUtils.TAG_DOWNLOAD_URL)) {
            isCloudDownloading = false;
        }
    }

    /************************************云录像回调接口Start*********************************************/
    @Override
    public void onStartPlay() {
        if (currIvyVideo != null) {
            cloudTimeLine.minToMiddle(currIvyVideo.getStartTime());
        }
        stopLoading();
        cloudPlayV.setSoundSwitch(false);
        mProgressPerSegment = 0;
    }

    @Override
    public void onPlaying(int itc, int totalSecond) {
        cloudTimeLine.updateTimeLine(itc, totalSecond);
        refreshVideoListTime(itc, totalSecond);
    }

    @Override
    public void onError() {
        if (cloudPlayV == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullscreen = false;
        imagePlay.setBackgroundResource(R.mipmap.history_pause);
    }

    @Override
    public void onCompletion() {
    }
    /************************************云录像回调接口End***********************************************/

    @Override
    protected void onDestroy() {
        // Stops the stream and clears the fullscreen and keep-screen-on window flags.
        super.onDestroy();
        if (cloudPlayV != null) {
            cloudPlayV.stopPlayback();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 云回放列表点击事件处理
     *
     * @param pos
     */
    @Override
    public void itemOnClick(int pos) {
        if (playbackAdapter.getChoosePosition() == pos) return;
        playbackAdapter.setChoseViewPosition(pos);
        currIvyVideo = playbackAdapter.getItem(pos);
        if (currIvyVideo == null) {
            return;
        }
        // Playback stops before the timeline is moved to the new recording's span and start, so
        // the old stream cannot move the timeline.
        cloudPlayV.stopPlayback();
        cloudTimeLine.calculateDuration(currIvyVideo.getStartTime(), currIvyVideo.getEndTime());
        cloudTimeLine.updatePosition(currIvyVideo.getStartTime());
        playCloudRecordVideo(currIvyVideo);
    }

    @Override
    public void onClick(View view) {
        // In fullscreen, a tap fades the back button and tool row in or out together. In portrait,
        // a tap hides the toolbar at once or shows it for a while.
        switch (view.getId()) {
            case R.id.id_constraintLayout_cloud_play:
                if (isFullscreen) {
                    if (imageFullBack.getVisibility() == View.VISIBLE) {
                        fadeOut(imageFullBack);
                        fadeOut(linearFullTool);
                    } else {
                        fadeIn(imageFullBack);
                        fadeIn(linearFullTool);
                    }
                } else {
                    if (constraintVerticalTool.getVisibility() == View.VISIBLE) {
                        constraintVerticalTool.setVisibility(View.GONE);
                        imagePlay.setVisibility(View.GONE);
                    } else {
                        showViewForWhile();
                    }
                }
                break;
            case R.id.iv_history_video_pause:
            case R.id.iv_pause_fullscreen:
                // A playing video is paused and loading is stopped; a paused one resumes only when
                // a recording is selected, and the timeline is synced to the player's position.
                if (cloudPlayV != null && cloudPlayV.isVideoPlaying()) {
                    imagePlayFull.setBackgroundResource(R.drawable.a_sel_cloud_video_fullscreen_pause);
                    imagePlay.setBackgroundResource(R.mipmap.history_pause);
                    stopLoading();
                    cloudPlayV.pauseCloudVideo();
                } else if (cloudPlayV != null && !cloudPlayV.isVideoPlaying()) {
                    if (currIvyVideo == null) {
                        return;
                    }
                    imagePlayFull.setBackgroundResource(R.drawable.a_sel_cloud_video_fullscreen_play);
                    imagePlay.setBackgroundResource(R.mipmap.history_play);
                    cloudPlayV.resumeCloudVideo();
                    // updateTimeLine takes position first and duration second, the same order as
                    // onPlaying's (itc, totalSecond).
                    cloudTimeLine.updateTimeLine(cloudPlayV.getCurrentPosition(), cloudPlayV.getDuration());
                }
                break;
            case R.id.iv_back_fullscreen://恢复半屏
            case R.id.imageView_cloud_play_full_screen:
                // Only the orientation is requested here; the layout follows in updateScreenUI
                // when the configuration changes. The flag flips either way.
                if (!isFullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                isFullscreen = !isFullscreen;
                break;
            case R.id.iv_capture://压缩存储
            case R.id.iv_snap_fullscreen:
                // Snapshots are taken only while a video plays, and only when chkPermission
                // reports storage access as granted.
                if (!cloudPlayV.isVideoPlaying()) {
                    return;
                }
                boolean grantWStorage = PermissionUtil.chkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_CODE_SNAP);
                if (grantWStorage) {
                    Bitmap snapBitMap = cloudPlayV.snapVideoBitmap();
                    if (snapBitMap != null) {
                        // Named from the current time plus "_2.jpg" and written as a JPEG at
                        // quality 100 into the camera's save folder.
                        String name = CommonUtils.getTimeString("yyyyMMddHHmmss", System.currentTimeMillis());
                        String desc = "_2";
                        String fileName = name + desc + ".jpg";
                        String fileFullName = CommonUtils.getSavePath(this, camera.getCamBean().getDeviceID()) + "/" + fileName;

                        File curFile = new File(fileFullName);
                        try (FileOutputStream outputStream = new FileOutputStream(curFile)) {
                            snapBitMap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                        } catch (Exception e) {
                            // No message is added for a snapshot that was not written.
                            e.printStackTrace();
                            return;
                        }

                        // After a successful write, a photograph message is added for the camera
                        // and the shutter sound plays.
                        MessageBean bean = new MessageBean();
                        bean.setDeviceId(camera.getCamBean().getDeviceID());
                        bean.setDeviceName(camera.getCamBean().getDeviceName());
                        bean.setFilePath(fileName);
                        bean.setMsgAlarmType(-1);
                        bean.setMsgType(DeviceAPI.MessageType.WHBMessageTypePhotograph);
                        String saveTime = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                        bean.setSaveTime(saveTime);
                        bean.setDateTime(saveTime.split("[ ]")[0]);
                        CameraManager.shareCamera().addMessage(bean);
                        MediaPlayerUtils.getInstance().startPlay(this, R.raw.photoshutter);
                    }
                }
                break;
            case R.id.imageView_cloud_play_audio:
            case R.id.iv_sound_fullscreen:
                // The sound switch, the portrait icon's selected state and the fullscreen icon all
                // change together.
                if (!isSilence) {
                    imageAudioFull.setBackgroundResource(R.drawable.a_sel_cloud_video_fullscreen_sound_open);
                    imageAudio.setSelected(true);
                    cloudPlayV.setSoundSwitch(true);
                } else {
                    imageAudioFull.setBackgroundResource(R.drawable.a_sel_cloud_video_fullscreen_sound_close);
                    cloudPlayV.setSoundSwitch(false);
                    imageAudio.setSelected(false);
                }
                isSilence = !isSilence;
                break;
            case R.id.iv_download:
                // Downloads start only while a video plays and storage access is granted;
                // downloadCloudRecord then guards against repeats.
                if (!cloudPlayV.isVideoPlaying()) {
                    return;
                }
                boolean grantWStorage_ = PermissionUtil.chkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_CODE_DOWNLOAD);
                if (grantWStorage_) {
                    downloadCloudRecord();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout for BaseActivity.
        return R.layout.activity_cloud_playback;
    }

    /**
     * downloadPath, saveString and videoFileName are set by downloadCloudRecord and read by
     * performDownload's listener.
     */
    private String downloadPath;
    private String secureUrl;
    private String saveString;
    private String videoFileName;
}
