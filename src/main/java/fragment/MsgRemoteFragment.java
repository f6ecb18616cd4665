/*
 * Lists recordings stored on the camera at index for one calendar day. getDate turns today plus
 * dateCount days into a start and end stamp, and getRecord sends them while showing a waiting
 * dialog that the reply or a 5-second timer closes. sendParamCallback rebuilds dataArray from the
 * reply's array, sorts it and refreshes the adapter; tapping play opens OldRemoteVideoActivity for
 * that file.
 */
package fragment;

import activity.OldRemoteVideoActivity;

import adapter.MessageAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;
import camera.DeviceAPI.MessageType;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseFragment;
import common.Commands;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.CommonUtils;
import utils.DialogUtils;

/**
 * Lists recordings held on the device for one day. They are requested with sendParam command
 * BA_CGI_GET_RECORD_FILE and filled in from sendParamCallback.
 */
public class MsgRemoteFragment extends BaseFragment implements View.OnClickListener, MessageAdapter.msgClickInterface {

    private final int index;
    private TextView textViewDate;
    private Camera remoteCam;
    /**
     * Day offset from today; it has no bound in either direction, so future days can be requested
     * too.
     */
    int dateCount = 0;
    private MessageAdapter msgAdapter;

    public MsgRemoteFragment(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_remote;
    }

    @Override
    public void initViewAndData() {
        textViewDate = fragmentView.findViewById(R.id.textView_remote_msg_date);
        fragmentView.findViewById(R.id.imageView_remote_arrow_left_date).setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_remote_arrow_right_date).setOnClickListener(this);
        // 录像文件
        RecyclerView recyclerView = fragmentView.findViewById(R.id.recycler_remote_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // dataArray is cleared and refilled in place, so the list given to the adapter stays
        // current.
        msgAdapter = new MessageAdapter(dataArray, this, mActivity);
        recyclerView.setAdapter(msgAdapter);
        // remoteCam is looked up before getDate because getRecord reads it.
        remoteCam = CameraManager.shareCamera().getCameraByIndex(index);
        getDate();
    }


    void getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dateCount);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        textViewDate.setText(simpleDateFormat.format(date));
        // The day string has no zero padding, e.g. month 3 and day 5 give "-3-5" after the year,
        // before it is parsed with the pattern yyyy-MM-dd.
        String day = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        Date startDate = CommonUtils.stringToDate(day, "yyyy-MM-dd");

        // If parsing fails, startStamp and endStamp keep their previous values, which are null
        // before the first success, and the request is still sent.
        if (startDate != null) {
            long startTime = CommonUtils.getTime(startDate);

            startStamp = String.valueOf(startTime);
            // Adding 86399 ends the range one unit before the next day starts, which is the last
            // second of the day when getTime returns seconds, as record_time0 below is also
            // treated as seconds.
            long endTime = startTime + 24 * 60 * 60 - 1;
            endStamp = String.valueOf(endTime);
        }

        getRecord();
    }

    void getRecord() {
        // When fn_custom4 is 1 no request is sent and the list keeps its rows.
        if (remoteCam.fn_custom4 == 1) {
            return;
        }
        // Removing a pending hide first stops an earlier request's timer from closing this dialog
        // early; the new timer closes it after 5000 ms if no reply arrives.
        handler.removeCallbacks(hideWaiting);
        DialogUtils.getInstance().showWaitingAlert(mActivity, R.string.loading);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("start_date", startStamp);
        jsonObject.addProperty("end_date", endStamp);
        remoteCam.sendParam(Commands.BA_CGI_GET_RECORD_FILE, jsonObject.toString());
        handler.postDelayed(hideWaiting, 5000);
    }

    String startStamp, endStamp;

    /**
     * Bound to the main looper so hideWaiting touches the dialog on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideWaiting = new Runnable() {
        @Override
        public void run() {
            DialogUtils.getInstance().hideWaitingAlert();
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_remote_arrow_left_date) {
            dateCount--;
            getDate();
        } else if (v.getId() == R.id.imageView_remote_arrow_right_date) {
            dateCount++;
            getDate();
        }
    }

    List<MessageBean> dataArray = new ArrayList<>();


    @Override
    public void sendParamCallback(String deviceId, int cmd, String msgData) {
        // msgData is parsed before cmd is checked, and the dialog is hidden for a reply to any
        // command.
        JsonObject jsonObject = JsonParser.parseString(msgData).getAsJsonObject();
        DialogUtils.getInstance().hideWaitingAlert();
        if (cmd == Commands.BA_CGI_GET_RECORD_FILE) {
            // dataArray is replaced only when the reply has an array; otherwise the previous day's
            // rows stay.
            if (jsonObject.has("array")) {
                JsonArray array = jsonObject.get("array").getAsJsonArray();
                dataArray.clear();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject json = JsonParser.parseString(array.get(i).toString()).getAsJsonObject();
                    MessageBean bean = new MessageBean();
                    bean.setMsgType(MessageType.WHBMessageTypeRemoteVideo);
                    bean.setFilePath(json.get("record_name0").getAsString());
                    bean.msgSize = json.get("record_size0").getAsInt();
                    // record_time0 is in seconds and is scaled to milliseconds before formatting.
                    bean.setSaveTime(CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", json.get("record_time0").getAsLong() * 1000));
                    dataArray.add(bean);
                }
                // Ordering comes from MessageBean's own compareTo.
                Collections.sort(dataArray);
                msgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void itemOnClick(int position, int viewId) {
        // Taps are ignored unless remoteCam is connected.
        if (remoteCam.status != DeviceAPI.EVENT_CONNECTED) {
            return;
        }
        MessageBean messageBean = dataArray.get(position);
        switch (viewId) {
            case R.id.imageView_msg_play: {
                Bundle bundle = new Bundle();
                // The player gets the camera index, the file name as reported by the device and
                // its size.
                bundle.putInt("devIndex", index);
                bundle.putString("fileName", messageBean.getFilePath());
                bundle.putInt("size", messageBean.msgSize);
                startNewActivity(OldRemoteVideoActivity.class, bundle);
                break;
            }

        }
    }
}
