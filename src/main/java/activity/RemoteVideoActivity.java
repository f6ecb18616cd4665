/*
 * Plays back recordings stored on a remote camera for one chosen day. Calendar clicks and month
 * paging send month and day queries through the camera's sendParam. Their replies arrive in
 * sendParamCallback, which marks days with recordings on the calendar and, through
 * processVideoData, paints recorded and alarm spans on the time ruler and starts playback at the
 * earliest span. A one-second Timer copies the camera's playback position onto the ruler and into
 * downloadSec, which download, return to foreground and reconnect all use as the resume point.
 * Dragging the ruler pauses playback, and releasing it restarts playback only inside a painted
 * span.
 */
package activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import application.MyApplication;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvito.Player;
import com.lxj.xpopup.XPopup;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;
import com.ixvelia.widget.TimeRuleView;

import common.BaseActivity;
import common.Commands;
import common.PlayView;

import custom.DownloadProgressPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.MediaPlayerUtils;
import utils.ToastUtils;

//远程回放
public class RemoteVideoActivity extends BaseActivity implements View.OnClickListener, OnCalendarChangedListener, TimeRuleView.OnTimeChangedListener, MyApplication.ApplicationListener {
    /**
     * Chosen day as yyyy-MM-dd; its first seven characters (yyyy-MM) decide whether a calendar
     * page change needs a new month query, and it is matched against videoDates and the day
     * reply's datetime.
     */
    private String selectDay;
    /**
     * Seconds since epoch for midnight of selectDay, set by getDateLongByDevice.
     */
    private long dateLong;
    /**
     * dateLong minus the camera's timeZone; this is the value both the month query and the day
     * query send.
     */
    long queryTimestamp;
    /**
     * HH:mm:ss formatter created on the first timer tick and reused by later ticks; its zone is
     * reset on every tick.
     */
    private SimpleDateFormat format;
    private Timer secTimer;//记录当前时间
    /**
     * Camera picked by the "index" extra; it stays null when the intent has no extras, yet almost
     * every method here dereferences it.
     */
    private Camera remoteCam;
    private ConstraintLayout layoutRoot, constraintLayoutPlay;
    /**
     * Snapshot of the root layout's constraints in portrait, reapplied when rotating back from
     * landscape.
     */
    private ConstraintSet verticalCSet;
    private LinearLayout linearRemoteTool;
    private ImageView imageScreen;
    private PlayView remotePlayV;
    private MonthCalendar mCalendar;
    private TextView textViewYM, textRuler;
    private TimeRuleView timeRuleView;
    /**
     * Second of the day where playback starts after a day reply: the start of the first timed
     * span, lowered to the first alarm span's start if that is earlier.
     */
    private int firstTime;
    /**
     * Last known playback position as a second of the day, written by the timer and by onTimeEnd
     * and used as the start point for download and for restarting playback.
     */
    int downloadSec;
    /**
     * Days with recordings as yyyy-MM-dd strings, filled from month replies; a day query after a
     * click is sent only for days found here.
     */
    private final List<String> videoDates = new ArrayList<>();

    /**
     * Registers for app foreground, background and device callbacks, keeps the screen on, binds
     * the views and listeners, then queues the first month and day queries.
     */
    @Override
    public void initViewAndData() {
        ((MyApplication) getApplication()).registerListener(this);
        //防止休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // selectDay defaults to today in the phone's own zone, so the first queries cover the
        // current day.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        selectDay = sdf.format(d);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras remoteCam stays null, and setCam and the delayed queries then receive
            // or dereference null.
            remoteCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }
        layoutRoot = findViewById(R.id.id_constraintLayout_remote_root);
        constraintLayoutPlay = findViewById(R.id.id_constraintLayout_play_remote);
        remotePlayV = findViewById(R.id.playView_remote);
        remotePlayV.setCam(remoteCam);
        linearRemoteTool = findViewById(R.id.id_linearLayout_remote_tool);
        ImageView imageViewPhoto = findViewById(R.id.imageView_remote_take_photo);
        ImageView imageViewDownload = findViewById(R.id.imageView_remote_video_download);
        imageScreen = findViewById(R.id.imageView_remote_screen);
        ImageView imageViewBack = findViewById(R.id.imageView_remote_back);
        textViewYM = findViewById(R.id.textView_calendar_ym);
        textRuler = findViewById(R.id.textView_time_ruler);
        timeRuleView = findViewById(R.id.timeRuler_remote);
        timeRuleView.setOnTimeChangedListener(this);
        mCalendar = findViewById(R.id.monthCalendar_remote);
        mCalendar.setOnCalendarChangedListener(this);
        // With this set, paging to another month checks its first date, which reaches
        // onCalendarChange as a PAGE change carrying that date.
        mCalendar.setDefaultCheckedFirstDate(true);
        Attrs attrs = mCalendar.getAttrs();
        attrs.showLunar = false;
        attrs.showHolidayWorkday = false;
        imageViewPhoto.setOnClickListener(this);
        imageScreen.setOnClickListener(this);
        imageViewDownload.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        // After 500 ms the month query is sent and then the day query; both show the waiting
        // alert, and both replies come back later through sendParamCallback.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getVideoDate();
                getDayVideoData();
            }
        }, 500);
        registerFinishReceiver(RECEIVER_ACTION_FINISH_REMOTE);

        // Cloned here, after every view is bound and before any rotation, so verticalCSet holds
        // the portrait layout that updateScreenUI restores.
        verticalCSet = new ConstraintSet();
        verticalCSet.clone(layoutRoot);
    }

    //根据月份获取有视频的日期
    void getVideoDate() {
        // Recomputes queryTimestamp from selectDay before sending, so the month query follows
        // whatever day is currently selected; its reply is handled under BA_CGI_GET_PB_MONTH in
        // sendParamCallback.
        getDateLongByDevice();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", String.valueOf(queryTimestamp));
        DialogUtils.getInstance().showWaitingAlert(RemoteVideoActivity.this, R.string.loading);
        remoteCam.sendParam(Commands.BA_CGI_GET_PB_MONTH, jsonObject.toString());
    }

    //获取当天的视频
    void getDayVideoData() {
        // Same timestamp rule as the month query; the reply is passed to processVideoData, which
        // ignores it unless its datetime still equals selectDay.
        getDateLongByDevice();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", String.valueOf(queryTimestamp));
        DialogUtils.getInstance().showWaitingAlert(RemoteVideoActivity.this, R.string.loading);
        remoteCam.sendParam(Commands.BA_CGI_GET_PB_DAY, jsonObject.toString());
    }

    //获得发送给摄像头的时间戳
    void getDateLongByDevice() {
        // This local-zone value survives only if the parse below fails. In that case
        // queryTimestamp keeps its previous value.
        dateLong = CommonUtils.getTime(CommonUtils.stringToDate(selectDay, "yyyy-MM-dd"));//需要查询日期的时间戳
        // Parses midnight of selectDay in the camera's zone, then subtracts timeZone once more;
        // for example, if midnight parses to D seconds and timeZone is 3600, the query sends D −
        // 3600.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //得到设备的时间戳
        sdf.setTimeZone(TimeZone.getTimeZone(CommonUtils.tzToGMT(remoteCam.timeZone)));
        try {
            Date d = sdf.parse(selectDay);
            dateLong = d.getTime() / 1000;
            queryTimestamp = dateLong - remoteCam.timeZone;
            LogcatUtils.d(selectDay + " " + dateLong + " " + queryTimestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stops remote playback; when clearArr is true it also hides the surface, stops the
     * timer and resets the ruler to one transparent full-day span at 00:00:00. Each caller in this
     * class passes true.
     */
    void stopPlayScaleTo0(boolean clearArr) {
        remotePlayV.stopRemotePlay();
        if (clearArr) {
            //清除之前画的进度条,避免切换回当天时,之前选择的日期的状态有残留
            remotePlayV.hideSurfaceView();
            stopVideoTimer();
            List<TimeRuleView.TimePart> mTimePartList = new ArrayList<>();
            TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
            timePart.startTime = 0;
            // 86400 is the number of seconds in a day, so this single transparent span covers the
            // whole ruler and hides any spans painted earlier.
            timePart.endTime = 86400;
            timePart.color = getColor(R.color.colorTransparent);
            mTimePartList.add(timePart);
            timeRuleView.setTimePartList(mTimePartList);
            textRuler.setText(TimeRuleView.formatTimeHHmmss(0));
            timeRuleView.setCurrentTime(0);
        }
    }

    /**
     * PAGE changes to another month fetch that month's days; CLICK changes reset the ruler, adopt
     * the clicked day and fetch its recordings only if it is known to have some.
     */
    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
        // LocalDate.toString gives yyyy-MM-dd, the same form as selectDay, so the two strings
        // compare directly.
        String currentDay = localDate.toString();
        //滑动到另一个月的时候,需要查询另一个月的数据
        if (behavior == DateChangeBehavior.PAGE && !selectDay.substring(0, 7).equals(currentDay.substring(0, 7))) {
            stopPlayScaleTo0(true);
            selectDay = currentDay;
            getVideoDate();
        }
        //每个月第一次查询时视频是播放的第一个,点击其他有视频的日期时也播放第一个
        if (behavior == DateChangeBehavior.CLICK) {
            // The ruler is reset before the lookup, so clicking a day with no recordings leaves an
            // empty ruler and stopped playback.
            stopPlayScaleTo0(true);
            //点击时需要赋值,因为在滑动切换月份时是取自层面上第一个有视频的日期
            //当有视频的日期在下个月的1号时,输入框的内容虽然会被切换到那个月去
            //但是这个值却是同样在下个月的1号(第一次向上滑动时);并且不会触发滑动到新月份的回调
            //所以需要在点击时赋新的值
            selectDay = currentDay;
            //在当前月查找有视频的日期,确定没有(因为查询有视频的日期都是要延时的)
            for (String s : videoDates) {
                if (s.equals(currentDay)) {
                    stopPlayScaleTo0(true);
                    getDayVideoData();
                    break;
                }
            }
        }
        // The header shows the year and a zero-padded month, for example month 3 becomes "03".
        String date = year + " - " + String.format("%02d", month);
        textViewYM.setText(date);
    }

    /**
     * Handles the back, rotate, snapshot and download buttons; snapshot and download do nothing
     * unless the camera reports remote playback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_remote_back:
                // Back first leaves landscape and only finishes the activity from portrait; the
                // check uses the requested orientation, not the current one.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    imageScreen.setImageResource(R.mipmap.icon_play_tool_horizontal_screen);
                } else {
                    finish();
                }
                break;
            case R.id.imageView_remote_screen:
                // Toggles the requested orientation and swaps the icon; the layout change itself
                // happens in onConfigurationChanged.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    imageScreen.setImageResource(R.mipmap.icon_play_tool_vertical_screen);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    imageScreen.setImageResource(R.mipmap.icon_play_tool_horizontal_screen);
                }
                break;
            case R.id.imageView_remote_take_photo://截图
                if (!remoteCam.isRemotePlaying) return;
                // Snapshot names use the phone's local time with the suffix "_2.jpg".
                StringBuilder stringBuilder = new StringBuilder().append(CommonUtils.getTimeString("yyyyMMddHHmmss", System.currentTimeMillis())).append("_2.jpg");
                String path = CommonUtils.getSavePath(RemoteVideoActivity.this, remoteCam.getCamBean().getDeviceID());
                String fileName = stringBuilder.toString();
                // The full path is the device save folder plus "/" plus the name, while the
                // message below stores only the bare file name.
                stringBuilder.insert(0, "/").insert(0, path);
                remoteCam.TakeRemotePictures(stringBuilder.toString());
                //消息
                MessageBean messageBean = new MessageBean();
                messageBean.setDeviceId(remoteCam.getCamBean().getDeviceID());
                messageBean.setDeviceName(remoteCam.getCamBean().getDeviceName());
                messageBean.setFilePath(fileName);
                messageBean.setMsgType(DeviceAPI.MessageType.WHBMessageTypePhotograph);
                String ts = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                messageBean.setSaveTime(ts);
                messageBean.setDateTime(ts.split("[ ]")[0]);
                // Records the snapshot as a photograph message for this device, then plays a
                // shutter sound.
                CameraManager.shareCamera().addMessage(messageBean);
                MediaPlayerUtils.getInstance().startPlay(RemoteVideoActivity.this, R.raw.photoshutter);
                break;
            case R.id.imageView_remote_video_download://录像
                if (!remoteCam.isRemotePlaying) return;
                // remoteSecTime is in seconds and Date needs milliseconds; formatting in the
                // camera's zone makes the file name follow the camera's clock.
                Date d = new Date(remoteCam.remoteSecTime * 1000L);
                SimpleDateFormat fnSdf = new SimpleDateFormat("yyyyMMddHHmm");
                fnSdf.setTimeZone(TimeZone.getTimeZone(CommonUtils.tzToGMT(remoteCam.timeZone)));
                String filename = fnSdf.format(d);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                sdf.setTimeZone(TimeZone.getTimeZone(CommonUtils.tzToGMT(remoteCam.timeZone)));
                String ts2 = sdf.format(d);
                //消息
                String msgName = filename + "_5.mp4";
                String path2 = CommonUtils.getSavePath(RemoteVideoActivity.this, remoteCam.getCamBean().getDeviceID());
                StringBuilder stringBuilder2 = new StringBuilder().append(path2).append("/").append(msgName);
                LogcatUtils.d(msgName);
                if (CameraManager.shareCamera().isMessageExist(msgName, remoteCam.getCamBean().getDeviceID())) {
                    ToastUtils.shortToast(R.string.cloudStorageText41);
                } else {
                    //下载前停止计时和播放
                    stopVideoTimer();
                    remotePlayV.stopRemotePlay2();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("param", 0x21);
                    jsonObject.addProperty("value", 1);
                    // Sends a camera control command with param 0x21 and value 1 before the
                    // download begins.
                    remoteCam.sendParam(Commands.BA_CGI_CAM_CONTROL, jsonObject.toString());
                    // The download starts 500 ms after the control command, with the path, name
                    // and formatted time captured above.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startDownload(stringBuilder2.toString(), msgName, ts2);
                        }
                    }, 500);
                }
                break;
        }
    }

    //下载记录视频
    void startDownload(String filePath, String msgName, String ts) {
        // Downloads from downloadSec and shows a progress popup bound to the camera; cancelling
        // stops the download, and both cancel and finish restart playback at downloadSec.
        remoteCam.startRemoteVideoDownload(downloadSec, filePath, msgName, ts);
        DownloadProgressPopupView popupView = new DownloadProgressPopupView(this);
        new XPopup.Builder(this).asCustom(popupView).show();
        popupView.setParam(remoteCam);
        popupView.setdListener(new DownloadProgressPopupView.downloadListener() {
            @Override
            public void onOk() {
                remoteCam.stopRemoteVideoDownload();
                remotePlayV.startRemotePlay(downloadSec);
            }

            @Override
            public void dFinish() {
                remotePlayV.startRemotePlay(downloadSec);
            }
        });
    }

    void processVideoData(String jsonData) {
        // A reply whose last character is not '}' has that one character dropped before parsing,
        // so "{...}x" becomes "{...}".
        boolean endsWithBrace = jsonData.substring(jsonData.length() - 1).equals("}");
        JsonObject jsonObject = JsonParser.parseString(endsWithBrace ? jsonData : jsonData.substring(0, jsonData.length() - 1)).getAsJsonObject();
        String dayTime = jsonObject.get("datetime").getAsString();
        int time_count = jsonObject.get("time_count").getAsInt();
        int alarm_count = jsonObject.get("alarm_count").getAsInt();
        // With no timed and no alarm spans the ruler is cleared and the method returns before the
        // datetime check, so playback is not started.
        if (time_count == 0 && alarm_count == 0) {
            List<TimeRuleView.TimePart> mTimePartList = new ArrayList<>();
            TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
            timePart.startTime = 0;
            timePart.endTime = 86400;
            //用透明色覆盖整条进度条,清除之前的状态
            timePart.color = getColor(R.color.colorTransparent);
            mTimePartList.add(timePart);
            timeRuleView.setTimePartList(mTimePartList);
            return;
        }
        // The reply's datetime is yyyyMMdd; only a reply for the currently selected day is drawn,
        // so a late reply for an earlier selection is dropped.
        if (dayTime.equals(selectDay.replace("-", ""))) {
            firstTime = 0;
            List<TimeRuleView.TimePart> mTimePartList = new ArrayList<>();
            // Each time_point entry holds start s and end e in seconds of the day; only the first
            // entry's start sets firstTime.
            if (jsonObject.has("time_point")) {
                JsonArray array = jsonObject.get("time_point").getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject o = JsonParser.parseString(array.get(i).toString()).getAsJsonObject();
                    int startTime = o.get("s").getAsInt();
                    int endTime = o.get("e").getAsInt();
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    timePart.startTime = startTime;
                    timePart.endTime = endTime;
                    timePart.color = getColor(R.color.colorTiming);
                    timePart.type = 0;
                    mTimePartList.add(timePart);
                    if (i == 0) {
                        firstTime = startTime;
                    }
                }
            }
            if (jsonObject.has("alarm_point")) {
                JsonArray array = jsonObject.get("alarm_point").getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject o = JsonParser.parseString(array.get(i).toString()).getAsJsonObject();
                    int startTime = o.get("s").getAsInt();
                    int endTime = o.get("e").getAsInt();
                    // The alarm type t picks the color for types 2, 4 and 6; any other type keeps
                    // the TimePart's default color.
                    int type = o.get("t").getAsInt();
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    timePart.startTime = startTime;
                    timePart.endTime = endTime;
                    timePart.type = type;
                    switch (type) {
                        case 2:
                            timePart.color = getColor(R.color.colorAlarmMove);
                            break;
                        case 4:
                            timePart.color = getColor(R.color.colorAlarmSound);
                            break;
                        case 6:
                            timePart.color = getColor(R.color.colorAlarmPIR);
                            break;
                    }
                    mTimePartList.add(timePart);
                    // Only the first alarm entry is compared, and it can only lower firstTime:
                    // timed start 3600 and alarm start 1800 give 1800, but with no timed spans
                    // firstTime stays 0.
                    if (i == 0 && firstTime > startTime) {
                        firstTime = startTime;
                    }
                }
            }
            timeRuleView.setTimePartList(mTimePartList);
            timeRuleView.setCurrentTime(firstTime);
            textRuler.setText(TimeRuleView.formatTimeHHmmss(firstTime));
            // Playback starts at firstTime 500 ms after the ruler is redrawn.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Not started once the screen is gone, since onDestroy has already stopped it.
                    if (isDestroyed()) {
                        return;
                    }
                    remotePlayV.startRemotePlay(firstTime);
                }
            }, 500);
        }
    }

    @Override
    public void sendParamCallback(final String devID, final int cmd, final String param) {
        // Replies for other devices are ignored.
        if (devID.equals(remoteCam.getCamBean().getDeviceID())) {
            if (cmd == Commands.BA_CGI_GET_PB_MONTH) {//按月份查询日期
                JsonObject jsonObject = JsonParser.parseString(param).getAsJsonObject();
                DialogUtils.getInstance().hideWaitingAlert();
                int result = jsonObject.get("result").getAsInt();
                if (result == 0) {
                    String datetime = jsonObject.get("datetime").getAsString();
                    int day_count = jsonObject.get("day_count").getAsInt();
                    // Bit i of day_flag marks day i as having recordings; datetime "yyyyMM" with
                    // bit 5 set gives "yyyyMM-05", and inserting "-" at index 4 gives
                    // "yyyy-MM-05".
                    int day_flag = jsonObject.get("day_flag").getAsInt();
                    if (day_count != 0) {
                        for (int i = 0; i < 32; i++) {
                            if ((day_flag & (1 << i)) != 0) {
                                String str = String.format("%s-%02d", datetime, i);
                                StringBuilder sb = new StringBuilder(str);
                                sb.insert(4, "-");
                                videoDates.add(sb.toString());
                            }
                        }
                        if (videoDates.size() == 0)
                            return;
                        // Repeated month queries append the same days again, so duplicates are
                        // removed before the calendar dots are redrawn.
                        CommonUtils.removeDuplicate(videoDates);
                        ((InnerPainter) mCalendar.getCalendarPainter()).addPointList(videoDates);
                    }
                }
            }
            // Day replies go to processVideoData.
            if (cmd == Commands.BA_CGI_GET_PB_DAY) {//查询按天视频的数据
                DialogUtils.getInstance().hideWaitingAlert();
                processVideoData(param);
            }
        }
    }

    /**
     * Only a successful decode is handled: on the UI thread it hides the loading indicator and
     * starts the position timer, if remote playback is still active.
     */
    @Override
    public void decodeStatus(String devID, Player.PlayerError error) {
        switch (error) {
            case PlayerError_DecodeSuccess://正常播放
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (remoteCam.isRemotePlaying) {
                            remotePlayV.hideLoading();
                            startVideoTimer();
                        }
                    }
                });
                break;
        }
    }

    //记录当前时间
    void startVideoTimer() {
        // An existing Timer is reused and a new one is created only after stopVideoTimer has
        // cancelled and cleared the old one.
        if (secTimer == null) {
            secTimer = new Timer();
        }
        // Runs at once and then every 1000 ms on the Timer's own thread, reading the camera's
        // current playback second.
        secTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Date date = new Date(remoteCam.remoteSecTime * 1000L);
                if (format == null) {
                    format = new SimpleDateFormat("HH:mm:ss");
                }
                format.setTimeZone(TimeZone.getTimeZone(CommonUtils.tzToGMT(remoteCam.timeZone)));
                String[] times = format.format(date).split("[:]");
                // Converts the camera-zone clock time to seconds of the day, for example
                // "01:02:03" gives 3600 + 120 + 3 = 3723.
                int hms = Integer.parseInt(times[0]) * 3600 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]);
                // Written from the Timer thread and read on the main thread as the resume and
                // download point.
                downloadSec = hms;
                // View updates are posted to the main thread because this task runs on the Timer
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textRuler.setText(TimeRuleView.formatTimeHHmmss(hms));
                        timeRuleView.setCurrentTime(hms);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Cancelling discards all scheduled tasks, and a cancelled Timer rejects new ones, so the
     * field is cleared to let startVideoTimer build a fresh Timer.
     */
    void stopVideoTimer() {
        if (secTimer != null) {
            secTimer.cancel();
            secTimer = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stops the timer and playback, clears the fullscreen and keep-screen-on flags, and
     * unregisters so app callbacks no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVideoTimer();
        remotePlayV.stopRemotePlay();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //清除flag，取消禁止休眠
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((MyApplication) getApplication()).unRegisterListener(this);
    }

    /**
     * While the ruler is being dragged the label follows the finger, and the timer stops and
     * playback pauses so the ruler is not moved back.
     */
    @Override
    public void onTimeChanged(int time) {
        textRuler.setText(TimeRuleView.formatTimeHHmmss(time));
        stopVideoTimer();
        remotePlayV.pauseRemotePlay();
    }

    /**
     * After a drag, playback restarts only if selectDay is a known recording day and the released
     * second lies inside a painted span, bounds included.
     */
    @Override
    public void onTimeEnd(final int newTimeValue) {
        boolean contains = false;
        for (String s : videoDates) {
            if (s.equals(selectDay)) {
                contains = true;
                break;
            }
        }
        if (!contains) return;
        if (timeRuleView.getmTimePartList().size() == 0) return;
        for (TimeRuleView.TimePart part : timeRuleView.getmTimePartList()) {
            if (newTimeValue >= part.startTime && newTimeValue <= part.endTime) {
                // Inside a span the surface is hidden, and after 1000 ms playback restarts at the
                // chosen second and downloadSec is moved there.
                remotePlayV.hideSurfaceView();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        remotePlayV.startRemotePlay(newTimeValue);
                        downloadSec = newTimeValue;
                    }
                }, 1000);
                return;
            }
        }
        // Outside every span the surface is hidden and playback stays paused.
        remotePlayV.hideSurfaceView();
    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout for the new orientation.
        super.onConfigurationChanged(newConfig);
        //在onConfigurationChanged()方法中 获取当前的orientation
        int ori = newConfig.orientation;
        updateScreenUI(ori);
    }

    //更新横竖屏界面，横向全屏可进行缩放
    void updateScreenUI(int ori) {
        //获取屏幕的宽高
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The metrics are read after rotation, so in landscape the width is the longer side.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        /**
         * "h,width:height"意味着当前视图的高度为matchConstraint，
         * 您定义的比率是宽度：高度，即h,4：3表示：宽度= 4，高度= 3
         */
        if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // Portrait leaves fullscreen, restores the stored portrait constraints and shows the
            // tool bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //恢复竖屏的宽高比
            verticalCSet.applyTo(layoutRoot);
            linearRemoteTool.setVisibility(View.VISIBLE);
        } else {//横屏
            // Landscape goes fullscreen and pins the play area to all four sides of the parent,
            // ConstraintSet.PARENT_ID being 0.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ConstraintSet set = new ConstraintSet();
            set.clone(layoutRoot);
            set.connect(constraintLayoutPlay.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
            set.connect(constraintLayoutPlay.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
            set.connect(constraintLayoutPlay.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
            set.connect(constraintLayoutPlay.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            //DimensionRatio
            String dimens = "h," + String.valueOf(width) + ":" + String.valueOf(height);
            set.setDimensionRatio(constraintLayoutPlay.getId(), dimens);
            set.applyTo(layoutRoot);
            // The tool bar is hidden so the play area fills the screen.
            linearRemoteTool.setVisibility(View.GONE);
        }
    }
    /**
     * 程序进入前台，callback
     */
    @Override
    public void enterAPP() {
        // On return to the foreground, playback resumes at the last recorded position.
        remotePlayV.startRemotePlay(downloadSec);
    }

    /**
     * 程序进入后台，callback
     */
    @Override
    public void enterBg() {
        // Going to the background stops the timer and playback; enterAPP resumes at downloadSec.
        stopVideoTimer();
        remotePlayV.stopRemotePlay();
    }

    @Override
    public void updateStatus(String did) {
        // When this camera reconnects, playback is stopped and restarted at downloadSec.
        if (did.equals(remoteCam.getCamBean().getDeviceID()) && remoteCam.status == DeviceAPI.EVENT_CONNECTED) {
            remotePlayV.stopRemotePlay();
            remotePlayV.startRemotePlay(downloadSec);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remote_video;
    }
}
