/*
 * Shows one camera's stored messages of one kind for a single day, and lets the user browse,
 * select, delete, save, play and share them. getData loads every message of msgType for the camera
 * into totalArray. getSelectDayData then copies into dayArray those whose date matches the label
 * that getDate writes for today plus dateCount days. The arrow buttons move dateCount and redo
 * that filtering, while the edit, select-all and delete buttons work on flags in each dayArray
 * bean and on editArray. Adapter row taps arrive in itemOnClick with a position into dayArray.
 */
package fragment;

import activity.LocalVideoActivity;

import adapter.MessageAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI.MessageType;

import com.privevia.R;
import com.kevin.photo_browse.ImageBrowseIntent;

import common.BaseFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.CommonUtils;
import utils.LogcatUtils;
import utils.PermissionUtil;
import utils.SaveImageAndVideoUtils;

public class MessageFragment extends BaseFragment implements View.OnClickListener, MessageAdapter.msgClickInterface {

    /**
     * Message kind passed to getMessageByType. It also chooses image or video handling for browse,
     * save and share: MessageType.WHBMessageTypeAlarm and WHBMessageTypePhotograph count as
     * images, and every other value as video.
     */
    private int msgType;
    /**
     * Position handed to CameraManager.getCameraByIndex to pick msgCam; both fields stay 0 when
     * the no-argument constructor is used.
     */
    private int index;

    public MessageFragment() {
    }

    public MessageFragment(int msgType, int index) {
        this.msgType = msgType;
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    private TextView textViewDate;
    private ImageView imageSelectAll;
    private RecyclerView recyclerMsg;
    private LinearLayout linearEditTool;
    private Camera msgCam;
    private MessageAdapter messageAdapter;

    @Override
    public void initViewAndData() {
        // msgCam must be set before getData, which reads its device ID.
        msgCam = CameraManager.shareCamera().getCameraByIndex(index);
        textViewDate = fragmentView.findViewById(R.id.textView_msg_date);
        recyclerMsg = fragmentView.findViewById(R.id.recycler_msg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built over dayArray, which later code only clears and refills and never
        // reassigns, so its contents are what the list shows.
        messageAdapter = new MessageAdapter(dayArray, this, mActivity);
        recyclerMsg.setAdapter(messageAdapter);

        linearEditTool = fragmentView.findViewById(R.id.id_linearLayout_msg_tool_edit);
        imageSelectAll = fragmentView.findViewById(R.id.imageView_msg_select_all);
        fragmentView.findViewById(R.id.imageView_msg_edit).setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_arrow_left_date).setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_arrow_right_date).setOnClickListener(this);
        imageSelectAll.setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_msg_delete).setOnClickListener(this);
        // getDate runs before getData so the date label is filled when getData calls
        // getSelectDayData; the getSelectDayData call inside getDate returns at once here because
        // totalArray is still empty.
        dateCount = 0;
        getDate();
        getData();
    }

    /**
     * totalArray holds every loaded message for the camera, dayArray the subset for the shown day,
     * and editArray the beans chosen for deletion.
     */
    List<MessageBean> totalArray = new ArrayList<>();
    List<MessageBean> dayArray = new ArrayList<>();
    List<MessageBean> editArray = new ArrayList<>();

    /**
     * isEdit mirrors whether the edit toolbar is shown; allSelected drives the select-all icon and
     * decides whether the next select-all tap selects or clears.
     */
    boolean isEdit;
    boolean allSelected;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_msg_edit:
                if (dayArray.size() == 0) {
                    return;
                }
                if (!isEdit) {
                    linearEditTool.setVisibility(View.VISIBLE);
                    for (MessageBean bean : dayArray) {
                        bean.isEdit = true;
                    }
                    isEdit = true;
                } else {
                    linearEditTool.setVisibility(View.GONE);
                    for (MessageBean bean : dayArray) {
                        bean.isEdit = false;
                    }
                    isEdit = false;
                }
                messageAdapter.notifyDataSetChanged();
                break;
            case R.id.imageView_msg_select_all:
                // editArray is emptied first so selecting all adds each bean once, and clearing
                // all leaves it empty.
                editArray.clear();
                if (!allSelected) {
                    for (MessageBean bean : dayArray) {
                        bean.isSelect = true;
                        editArray.add(bean);
                    }
                    imageSelectAll.setImageResource(R.mipmap.icon_msg_selected);
                    allSelected = true;
                } else {
                    for (MessageBean bean : dayArray) {
                        bean.isSelect = false;
                    }
                    imageSelectAll.setImageResource(R.mipmap.icon_msg_unselected);
                    allSelected = false;
                }
                messageAdapter.notifyDataSetChanged();
                break;
            case R.id.imageView_msg_delete: {
                // Only beans that are both in editArray and still selected are deleted. Removal is
                // from dayArray and totalArray, not from the list being iterated.
                for (MessageBean bean : editArray) {
                    if (bean.isSelect) {
                        CameraManager.shareCamera().deleteMessage(bean);
                        dayArray.remove(bean);
                        totalArray.remove(bean);
                    }
                }
                editArray.clear();
                messageAdapter.notifyDataSetChanged();
                // Only when the day has become empty are the select-all state and toolbar reset;
                // otherwise they keep their current state.
                if (dayArray.size() == 0) {
                    allSelected = false;
                    imageSelectAll.setImageResource(R.mipmap.icon_msg_unselected);
                    linearEditTool.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.imageView_arrow_left_date: {
                isEdit = false;
                linearEditTool.setVisibility(View.GONE);
                for (MessageBean bean : dayArray) {
                    bean.isEdit = false;
                    bean.isSelect = false;
                }
                editArray.clear();
                allSelected = false;
                imageSelectAll.setImageResource(R.mipmap.icon_msg_unselected);
                // Going back has no lower bound. Edit and selection flags are cleared on the old
                // day's beans before getDate refills dayArray.
                dateCount--;
                getDate();
                break;
            }
            case R.id.imageView_arrow_right_date: {
                // Moving forward stops at today: at dateCount 0 a tap gives 1, which is clamped
                // back to 0, so today is simply reloaded.
                dateCount++;
                if (dateCount > 0) {
                    dateCount = 0;
                }
                isEdit = false;
                linearEditTool.setVisibility(View.GONE);
                for (MessageBean bean : dayArray) {
                    bean.isEdit = false;
                    bean.isSelect = false;
                }
                editArray.clear();
                allSelected = false;
                imageSelectAll.setImageResource(R.mipmap.icon_msg_unselected);
                getDate();
                break;
            }

        }
    }

    void getData() {
        totalArray.clear();
        // totalArray is replaced by the returned list, so the clear above only empties the
        // previous list.
        totalArray = CameraManager.shareCamera().getMessageByType(msgCam.getCamBean().getDeviceID(), msgType);
        // For local videos the list also takes downloaded and cloud videos, appended after the
        // local ones.
        if (msgType == MessageType.WHBMessageTypeLocalVideo) {
            List<MessageBean> downloadArray = CameraManager.shareCamera().getMessageByType(msgCam.getCamBean().getDeviceID(), MessageType.WHBMessageTypeDownloadVideo);
            List<MessageBean> cloudArray = CameraManager.shareCamera().getMessageByType(msgCam.getCamBean().getDeviceID(), MessageType.WHBMessageTypeCloudVideo);
            totalArray.addAll(downloadArray);
            totalArray.addAll(cloudArray);
        }
        getSelectDayData();
    }


    void getSelectDayData() {
        // With nothing loaded, dayArray and the adapter are left unchanged.
        if (totalArray.size() == 0) {
            return;
        }
        dayArray.clear();
        for (MessageBean bean : totalArray) {
            // A bean belongs to the shown day when its getDateTime, with every '-' changed to '.',
            // equals the label text exactly, so a value in yyyy-MM-dd form matches the label
            // format yyyy.MM.dd.
            if (bean.getDateTime().replace("-", ".").equals(textViewDate.getText().toString())) {
                dayArray.add(bean);
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Day offset from today for the shown list; only ever 0 or negative because the right arrow
     * clamps it.
     */
    private int dateCount;

    /**
     * dateCount is added to the current date: 0 is today, -1 yesterday, and Calendar.add carries
     * across month and year ends.
     */
    void getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dateCount);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        textViewDate.setText(simpleDateFormat.format(date));
        getSelectDayData();
    }

    @Override
    public void itemOnClick(int position, int viewId) {
        MessageBean messageBean = dayArray.get(position);
        switch (viewId) {
            case R.id.imageView_msg:
            case R.id.imageView_msg_select: {
                if (isEdit) {
                    // In edit mode a tap toggles the bean's selection, keeps editArray in step and
                    // redraws only that row.
                    messageBean.isSelect = !messageBean.isSelect;
                    if (messageBean.isSelect) {
                        editArray.add(messageBean);
                    } else {
                        editArray.remove(messageBean);
                    }
                    messageAdapter.notifyItemChanged(position);
                } else {
                    if (msgType == MessageType.WHBMessageTypeAlarm || msgType == MessageType.WHBMessageTypePhotograph) {
                        // The browser gets a URI for every bean of the day in dayArray order, so
                        // position opens the tapped image among the rest. Only image kinds are
                        // opened here; a video tap outside edit mode does nothing in this branch.
                        List<Uri> dataArray = new ArrayList<>();
                        for (MessageBean bean : dayArray) {
                            // Old-data beans carry a full path; others carry a name relative to
                            // the camera's folder from CommonUtils.getSavePath.
                            File file = bean.isOldData() ? new File(bean.getFilePath()) : new File(CommonUtils.getSavePath(mActivity, msgCam.getCamBean().getDeviceID()), bean.getFilePath());
                            dataArray.add(Uri.fromFile(file));
                        }
                        ImageBrowseIntent.showUriImageBrowse(mActivity, dataArray, position);
                    }
                }
                break;
            }
            case R.id.imageView_msg_save: {
                File file = messageBean.isOldData() ? new File(messageBean.getFilePath()) : new File(CommonUtils.getSavePath(mActivity, msgCam.getCamBean().getDeviceID()), messageBean.getFilePath());
                String path = file.getPath();
                LogcatUtils.d(path);
                if (msgType == MessageType.WHBMessageTypeAlarm || msgType == MessageType.WHBMessageTypePhotograph) {
                    LogcatUtils.d("保存图片");
                    String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The image is written only when chkPermission returns true; otherwise this
                    // tap saves nothing.
                    if (PermissionUtil.chkPermission(mActivity, permissions, 0)) {
                        // The image name is the file name up to its first dot, e.g. "clip.2.jpg"
                        // gives "clip".
                        String imageName = file.getName().split("[.]")[0];
                        SaveImageAndVideoUtils.insertImage(path, mActivity, imageName);
                    }
                } else {
                    // Videos go to saveVideo with no permission check here.
                    SaveImageAndVideoUtils.saveVideo(mActivity, path);
                }
                break;
            }
            case R.id.imageView_msg_play: {
                Bundle bundle = new Bundle();
                // The stored filePath is passed as is, not resolved against the save folder,
                // together with the oldData flag and device ID.
                bundle.putString("deviceId", messageBean.getDeviceId());
                bundle.putString("videoPath", messageBean.getFilePath());
                bundle.putBoolean("oldData", messageBean.isOldData());
                startNewActivity(LocalVideoActivity.class, bundle);
                break;
            }
            case R.id.imageView_msg_share: {
                File file = messageBean.isOldData() ? new File(messageBean.getFilePath()) : new File(CommonUtils.getSavePath(mActivity, msgCam.getCamBean().getDeviceID()), messageBean.getFilePath());
                if (msgType == MessageType.WHBMessageTypeAlarm || msgType == MessageType.WHBMessageTypePhotograph) {
                    shareImage(file, mActivity);
                } else {
                    shareVideo(file, mActivity);
                }
                break;
            }

        }
    }

    public static void shareImage(File imageFile, Activity context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getAppPackageName(context) + ".provider", imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        Intent openCommand = Intent.createChooser(intent, "");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivityForResult(openCommand, 101);
        }
    }

    public static void shareVideo(File file, Activity context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getAppPackageName(context) + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        Intent openCommand = Intent.createChooser(intent, "");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivityForResult(openCommand, 101);
        }
    }

    /**
     * Returns the context's package name, or an empty string if getPackageName throws.
     */
    public static String getAppPackageName(Context context) {
        String str = "";
        try {
            str = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


}
