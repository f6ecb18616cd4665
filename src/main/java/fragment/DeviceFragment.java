/*
 * Shows CameraManager's camera list in a RecyclerView and routes each row tap to a settings,
 * playback, message, share, edit, recharge or cloud-storage action. A row tap sets clickCamera and
 * cloudClick, and the CloudStorageUtils replies in onSuccess and onFailure later read them to
 * finish deletes, binds and navigation. Two broadcast receivers, registered in initViewAndData and
 * unregistered in onDestroyView, either redraw the list or query the cloud status of every bound
 * camera again. A delete goes through an optional cloud unbind, then a delayed main-thread
 * runnable that removes the camera and switches the empty-list layout. The share QR code is
 * encoded on a worker thread and shown through deviceHandler.
 */
package fragment;

import activity.AddManuallyActivity;
import activity.CloudPlaybackActivity;
import activity.DeviceSettingActivity;
import activity.MessageActivity;
import activity.PlayActivity;
import activity.RemoteVideoActivity;
import activity.UserSettingActivity;

import adapter.DeviceAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.selmelin.privevia.MainActivity;

import common.BaseFragment;
import common.Commands;

import custom.MultipleInputPopupView;
import custom.QRCodeSharePopupView;

import utils.CloudStorageUtils;
import utils.DialogUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

/**
 * Gets row taps through the adapter's itemOnClickInterface. The updateStatus, updatePreview,
 * sendParamCallback, onSuccess and onFailure overrides run on camera and cloud events.
 */
public class DeviceFragment extends BaseFragment implements View.OnClickListener, DeviceAdapter.itemOnClickInterface {

    /**
     * Layout shown only while CameraManager has no cameras. Every redraw path in this class sets
     * its visibility from getListCount.
     */
    private ConstraintLayout constraintLayout;
    private DeviceAdapter deviceAdapter;
    private queryServiceBroadcast queryBroadcast;
    private refreshListBroadcast refreshBroadcast;
    /**
     * Action strings the two receivers filter on. A sender must use these exact values for the
     * list to refresh or the cloud query to run.
     */
    public static final String RECEIVER_ACTION_REFRESH = "action_refresh";
    public static final String RECEIVER_ACTION_QUERY_SERVICE = "action_query_service";
    /**
     * Camera of the most recent row tap. The unbind, bind and query replies in onSuccess act on
     * whichever camera it holds when they arrive.
     */
    private Camera clickCamera;
    /**
     * Set only by clickCloudIcon. It is cleared at the start of every itemOnClick and after
     * onSuccess has navigated, so only a reply to a cloud-icon tap opens a page.
     */
    boolean cloudClick;

    /**
     * Camera that the delayed runnable will remove. deleteDevice sets it just before posting.
     */
    private Camera deleteCam = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void initViewAndData() {
        // Both receivers are registered here and unregistered in onDestroyView, so each view
        // creation registers one pair.
        registerRefreshReceiver(RECEIVER_ACTION_REFRESH);
        registerQueryReceiver(RECEIVER_ACTION_QUERY_SERVICE);

        constraintLayout = fragmentView.findViewById(R.id.id_constraintLayout_home);
        fragmentView.findViewById(R.id.imageView_home_add_device).setOnClickListener(this);
        SwipeRefreshLayout deviceSwipe = fragmentView.findViewById(R.id.id_swipeRefreshLayout_device);

        deviceSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops after a fixed 1000 ms, whatever state the queries started
                // below are in. Their results arrive later through the callbacks.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceSwipe.setRefreshing(false);
                    }
                }, 1000);
                queryAllDevicesService();
                CameraManager.shareCamera().refreshAllCamera();
            }
        });

        RecyclerView view = fragmentView.findViewById(R.id.recycler_device);
        view.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built over CameraManager's list. Changes made through the manager show up
        // only after one of the notify calls in this class.
        deviceAdapter = new DeviceAdapter(CameraManager.shareCamera().getArrayList(), mActivity, this);
        view.setAdapter(deviceAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. With at least one camera, the empty
        // layout is hidden and all rows are redrawn; with none, the layout is shown.
        if (!hidden) {
            if (CameraManager.shareCamera().getListCount() != 0) {
                constraintLayout.setVisibility(View.GONE);
                deviceAdapter.notifyDataSetChanged();
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CameraManager.shareCamera().getListCount() != 0) {
            constraintLayout.setVisibility(View.GONE);
            deviceAdapter.notifyDataSetChanged();
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early while this camera's delete is already running, so a second tap cannot start
     * another unbind or removal. On confirm, a camera bound to a logged-in cloud account is
     * unbound first; onSuccess then calls deleteDevice and onFailure clears deleting.
     */
    private void showDeleteDialog() {//显示删除提示框
        if (clickCamera.deleting) {
            return;
        }
        DialogUtils.getInstance().showNormalAlert(mActivity, null, mActivity.getString(R.string.whetherToDeleteTheDevice), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Set before the async work so the early return above blocks repeats. It is
                // cleared by the delayed runnable or by a failed unbind.
                clickCamera.deleting = true;
                DialogUtils.getInstance().showWaitingAlert(mActivity, R.string.deleting);
                //如果云存可用，并且此设备绑了云存
                if (CloudStorageUtils.getInstance().isLogin && clickCamera.cloudBinding) {
                    CloudStorageUtils.getInstance().unbindDevice(clickCamera, mActivity, DeviceFragment.this);
                } else {
                    deleteDevice(clickCamera);
                }
            }
        });
    }

    private void deleteDevice(Camera camera) {
        int delayedTime = 500;
        // A connected camera gets deleteToken and a 1500 ms wait; any other camera waits 500 ms.
        // The waiting alert stays up until the runnable hides it.
        if (camera.status == DeviceAPI.EVENT_CONNECTED) {
            camera.deleteToken();
            delayedTime = 1500;
        }
        deleteCam = camera;
        handler.postDelayed(delayed, delayedTime);
    }

    /**
     * Main-looper handler, so the runnable below can touch views and the adapter.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayed = new Runnable() {
        @Override
        public void run() {
            // Clears the flag, hides the alert from showDeleteDialog and removes the camera, then
            // redraws and sets the empty layout from the new count. For example, removing the only
            // camera leaves a count of 0, so the layout is shown.
            deleteCam.deleting = false;
            DialogUtils.getInstance().hideWaitingAlert();
            CameraManager.shareCamera().deleteCamera(deleteCam);
            deviceAdapter.notifyDataSetChanged();
            if (CameraManager.shareCamera().getListCount() != 0) {
                constraintLayout.setVisibility(View.GONE);
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The popup opens filled with the current user and password. onOk writes both into the bean
     * and passes the camera to modifyCamera with true.
     */
    private void showModifyDialog(Camera camera) {
        new XPopup.Builder(mActivity).asCustom(new MultipleInputPopupView(mActivity).setUserAndPwd(camera.getCamBean().getDeviceUser(), camera.getCamBean().getDevicePwd())
                .setListener(new MultipleInputPopupView.onOkClickListener() {
                    @Override
                    public void onOk(String user, String pwd) {
                        camera.getCamBean().setDeviceUser(user);
                        camera.getCamBean().setDevicePwd(pwd);
                        CameraManager.shareCamera().modifyCamera(camera, true);
                    }
                })).show();
    }

    @Override
    public void onClick(View view) {
        // The add-device icon is the only view registered with this listener. The tap hands over
        // to MainActivity's add page.
        if (view.getId() == R.id.imageView_home_add_device) {
            ((MainActivity) mActivity).switchToAddPage();
        }
    }

    /**
     * Returns true only when it has shown the default-credentials warning, and the caller must
     * then stop. Confirming the warning opens UserSettingActivity for the same index. Visitor
     * cameras return false, as does any camera that is not connected or whose user and password
     * are not both exactly "admin" (case-sensitive).
     */
    private boolean showModify(int index) {//true：有可能修改密码  false:直接跳转
        Camera camera = CameraManager.shareCamera().getCameraByIndex(index);
        if (camera.getCamBean().isVisitor()) {//访客模式直接跳转
            return false;
        } else {
            if (camera.status == DeviceAPI.EVENT_CONNECTED && camera.getCamBean().getDeviceUser().equals("admin")
                    && camera.getCamBean().getDevicePwd().equals("admin")) {
                DialogUtils.getInstance().showNormalAlert(mActivity, null, getString(R.string.safetyWarning), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", index);
                        bundle.putInt("title", R.string.userSetting);
                        startNewActivity(UserSettingActivity.class, bundle);
                    }
                });
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void itemOnClick(int index, int viewId) {
        // Looked up by adapter position, so the index must follow CameraManager's list order.
        clickCamera = CameraManager.shareCamera().getCameraByIndex(index);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // Cleared for every tap. Only the cloud-icon branch sets it true again.
        cloudClick = false;

        if (viewId == R.id.imageView_device_delete) {//点击了删除按钮
            showDeleteDialog();

        } else if (viewId == R.id.textView_device_status) {
            // A failed user check opens the credentials popup. Any other status retries the
            // connection through refreshCamera.
            if (clickCamera.status == DeviceAPI.EVENT_CHECK_USER_FAILED) {
                showModifyDialog(clickCamera);
            } else {
                CameraManager.shareCamera().refreshCamera(clickCamera);
            }

        } else if (viewId == R.id.imageView_device_setting) {
            // The settings, play and TF-card branches share one rule: only a connected camera
            // passes the credential check and opens its page; otherwise the connection is
            // refreshed.
            if (clickCamera.status == DeviceAPI.EVENT_CONNECTED) {
                if (showModify(index)) {
                    return;
                } else {
                    startNewActivity(DeviceSettingActivity.class, bundle);
                }
            } else {
                CameraManager.shareCamera().refreshCamera(clickCamera);
            }

        } else if (viewId == R.id.imageView_device_share) {
            //点击了分享按钮
            if (showModify(index)) {
                return;
            }
            // Encodes the QR code off the main thread. The payload is a JSON object with camID,
            // username and password, and the 150-pixel bitmap is passed to deviceHandler as
            // message what 0.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("camID", clickCamera.getCamBean().getDeviceID());
                    jsonObject.addProperty("username", clickCamera.getCamBean().getDeviceUser());
                    jsonObject.addProperty("password", clickCamera.getCamBean().getDevicePwd());
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(jsonObject.toString(), 150);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = bitmap;
                    deviceHandler.sendMessage(message);
                }
            }).start();

        } else if (viewId == R.id.imageView_device_type || viewId == R.id.textView_device_name) {
            //点击了设备名称  跳转到设备名称修改界面
            bundle.putInt("title", R.string.editDevice);
            // Editing the name needs neither a connection nor the credential check.
            startNewActivity(AddManuallyActivity.class, bundle);

        } else if (viewId == R.id.id_linearLayout_weak) {//点击信号
            // The signal area opens UserSettingActivity for a connected camera without the
            // credential check.
            if (clickCamera.status == DeviceAPI.EVENT_CONNECTED) {
                bundle.putInt("title", R.string.userSetting);
                startNewActivity(UserSettingActivity.class, bundle);
            } else {
                CameraManager.shareCamera().refreshCamera(clickCamera);
            }

        } else if (viewId == R.id.imageView_device_play) {
            if (clickCamera.status == DeviceAPI.EVENT_CONNECTED) {
                if (showModify(index)) {
                    return;
                } else {
                    startNewActivity(PlayActivity.class, bundle);
                }
            } else {
                CameraManager.shareCamera().refreshCamera(clickCamera);
            }

        } else if (viewId == R.id.imageView_device_news) {
            // Messages go through the credential check but not the connection check.
            if (showModify(index)) {
                return;
            }
            startNewActivity(MessageActivity.class, bundle);

        } else if (viewId == R.id.imageView_device_tf) {
            if (clickCamera.status == DeviceAPI.EVENT_CONNECTED) {
                if (showModify(index)) {
                    return;
                } else {
                    startNewActivity(RemoteVideoActivity.class, bundle);
                }
            } else {
                CameraManager.shareCamera().refreshCamera(clickCamera);
            }

        } else if (viewId == R.id.imageView_device_recharge) {
            // Opens the renewal page for the camera's SIM ICCID through ACTION_VIEW, with no
            // status or credential check.
            String url = "http://recharge.example/renew/" + clickCamera.getCamBean().getSim_iccid();
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            this.startActivity(intent);

        } else if (viewId == R.id.id_constraintLayout_device_cloud) {
            clickCloudIcon(bundle);
        }
    }

    /**
     * Marks the tap as a cloud tap. When logged in, an unbound camera is bound and a bound one has
     * its status queried; both replies end in onSuccess, where the waiting alert is hidden on
     * navigation. When not logged in, MainActivity's login opens with the row bundle.
     */
    public void clickCloudIcon(Bundle bundle) {
        cloudClick = true;
        if (CloudStorageUtils.getInstance().isLogin) {
            LogcatUtils.d("ivy_cloud_status:" + clickCamera.ivy_cloud_status);
            if (!clickCamera.cloudBinding) {
                DialogUtils.getInstance().showWaitingAlert(mActivity, R.string.loading);
                //没绑定 去绑定
                CloudStorageUtils.getInstance().bindDevice(mActivity, clickCamera, this);
            } else {//已经绑定了 去查询
                DialogUtils.getInstance().showWaitingAlert(mActivity, R.string.loading);
                CloudStorageUtils.getInstance().queryServiceStatus(clickCamera, mActivity, this);
            }
        } else {
            ((MainActivity) mActivity).openLogin(bundle);
        }
    }

    /**
     * Applies the same empty-layout and redraw rule as onHiddenChanged each time the refresh
     * action is broadcast.
     */
    private class refreshListBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogcatUtils.d("收到刷新列表的广播");
            if (CameraManager.shareCamera().getListCount() != 0) {
                constraintLayout.setVisibility(View.GONE);
                deviceAdapter.notifyDataSetChanged();
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void registerRefreshReceiver(String action) {
        refreshBroadcast = new refreshListBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // On API 26 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(refreshBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(refreshBroadcast, intentFilter);
        }
    }

    /**
     * Starts a cloud status query for every eligible camera each time the query action is
     * broadcast.
     */
    private class queryServiceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogcatUtils.d("收到查询服务的广播");
            queryAllDevicesService();
        }
    }

    public void registerQueryReceiver(String action) {
        queryBroadcast = new queryServiceBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(queryBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(queryBroadcast, intentFilter);
        }
    }

    /**
     * Each query is asynchronous. Its reply reaches the TAG_QUERY_STATUS branch of onSuccess,
     * which finds the camera by its MAC.
     */
    public void queryAllDevicesService() {
        for (Camera camera : CameraManager.shareCamera().getArrayList()) {
            // Only cloud-bound cameras are queried, and those with ivy_cloud_status 4 are skipped.
            // cloudClick is left as it is, so a pending cloud tap still navigates on its reply.
            if (camera.cloudBinding && camera.ivy_cloud_status != 4) {
                CloudStorageUtils.getInstance().queryServiceStatus(camera, mActivity, this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both receivers must still be registered here; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getContext().unregisterReceiver(refreshBroadcast);
        getContext().unregisterReceiver(queryBroadcast);
    }

    /**
     * The reply is handled in the TAG_QUERY_INACTIVE branch of onSuccess.
     */
    public void queryInactivated() {
        CloudStorageUtils.getInstance().queryInactiveService(mActivity, this);
    }

    @Override
    public void updateStatus(String did) {//有设备状态改变  开始查询该设备的云存服务状态
        // An unknown did is ignored. Otherwise the list is always redrawn, and the cloud status is
        // queried only for a connected camera that passes the same filter as
        // queryAllDevicesService.
        Camera camera = CameraManager.shareCamera().getCameraByDid(did);
        if (camera == null) return;
        deviceAdapter.notifyDataSetChanged();
        if (camera.cloudBinding && camera.ivy_cloud_status != 4) {
            if (camera.status == DeviceAPI.EVENT_CONNECTED) {
                CloudStorageUtils.getInstance().queryServiceStatus(camera, mActivity, this);
            }
        }
    }

    @Override
    public void updatePreview(String did) {
        // Redraws every row, since the did is not mapped to a row here.
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendParamCallback(String did, int command, String value) {
        if (CameraManager.shareCamera().getListCount() != 0) {
            int index = CameraManager.shareCamera().getIndexByDid(did);
            if (index >= 0) {
                // Only BA_CGI_GET_STATUS redraws the single row. An index below 0 means the did is
                // not in the list and is ignored.
                if (command == Commands.BA_CGI_GET_STATUS) {
                    deviceAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Branches on the request tag, compared case-insensitively. Each branch is checked in turn.
     */
    @Override
    public void onSuccess(String tag, String result) {
        // A successful unbind clears the binding and then continues the delete of clickCamera.
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_UNBIND_DEVICE)) {
            clickCamera.cloudBinding = false;
            deleteDevice(clickCamera);
        }
        // A successful bind starts a status query, and its reply comes back to the branch below
        // while cloudClick is still true.
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_BIND_DEVICE)) {
            CloudStorageUtils.getInstance().queryServiceStatus(clickCamera, mActivity, this);
        }

        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_QUERY_STATUS)) {
            JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();//最外层解析
            LogcatUtils.d(result);
            if (jsonObject.has("data")) {
                jsonObject = jsonObject.get("data").getAsJsonObject();
                // The reply is matched to a camera by its cloud MAC, not by clickCamera, because
                // background queries from queryAllDevicesService and updateStatus return under the
                // same tag.
                String macAddr = jsonObject.get("macAddr").getAsString();
                Camera camera = CameraManager.shareCamera().getCameraByCloudMac(macAddr);
                camera.ivy_cloud_status = jsonObject.get("status").getAsInt();

                // Each record with a streamId overwrites camera.streamId and calls activateDevice.
                // With three such records, the last record's streamId remains.
                if (jsonObject.has("recordList")) {//已激活状态
                    JsonArray jsonArray = jsonObject.get("recordList").getAsJsonArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        jsonObject = JsonParser.parseString(jsonArray.get(i).toString()).getAsJsonObject();
                        if (jsonObject.has("streamId")) {
                            camera.streamId = jsonObject.get("streamId").getAsString();
                            camera.activateDevice();
                        }
                    }
                }

                // Redraws all rows so the updated cloud status is shown.
                deviceAdapter.notifyDataSetChanged();

                // Status 2 means not activated. The TAG_QUERY_INACTIVE
                // reply then activates each record that has a streamId and calls activeService.
                // TAG_ACTIVE success only shows a toast.
                if (camera.ivy_cloud_status == 2) {//未激活，去激活
                    queryInactivated();
                }

                // Replies to background queries, and replies for a camera other than clickCamera,
                // stop here. The flag is cleared after navigating so a later reply does not
                // navigate again.
                if (!cloudClick || camera != clickCamera) return;
                // Hides the waiting alert shown by clickCloudIcon.
                DialogUtils.getInstance().hideWaitingAlert();
                // Status 3 opens CloudPlaybackActivity with the index looked up by device ID. Any
                // other status opens the H5 page of type 2 with the device name and cloud MAC.
                if (clickCamera.ivy_cloud_status == 3) {
                    int index = CameraManager.shareCamera().getIndexByDid(clickCamera.getCamBean().getDeviceID());
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    startNewActivity(CloudPlaybackActivity.class, bundle);
                } else {//打开网页
                    Bundle bundle = new Bundle();
                    bundle.putInt("H5", 2);
                    bundle.putString("devName", clickCamera.getCamBean().getDeviceName());
                    bundle.putString("devMac", clickCamera.cloudMac);
                    ((MainActivity) mActivity).openH5(bundle);
                }
                cloudClick = false;
            }
        }

        // The data array lists records; each one with a streamId is matched to a camera by ipcMac.
        // The code then sets its streamId and grantId, calls activateDevice and sends
        // activeService, whose reply reaches the TAG_ACTIVE branch.
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_QUERY_INACTIVE)) {
            DialogUtils.getInstance().hideWaitingAlert();
            LogcatUtils.d(result);
            JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();//最外层解析
            if (jsonObject.has("data")) {
                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    jsonObject = JsonParser.parseString(jsonArray.get(i).toString()).getAsJsonObject();
                    if (jsonObject.has("streamId")) {
                        String cloudMac = jsonObject.get("ipcMac").getAsString();
                        Camera camera = CameraManager.shareCamera().getCameraByCloudMac(cloudMac);
                        camera.streamId = jsonObject.get("streamId").getAsString();
                        camera.grantId = jsonObject.get("grantId").getAsString();
                        camera.activateDevice();
                        CloudStorageUtils.getInstance().activeService(mActivity, camera, this);
                    }
                }
            }
        }

        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_ACTIVE)) {
            ToastUtils.shortToast(R.string.cloudStorageText39);
        }
    }

    @Override
    public void onFailure(String tag) {
        super.onFailure(tag);
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_UNBIND_DEVICE)) {
            clickCamera.deleting = false;
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment. It shows the QR
     * share popup for message what 0.
     */
    Handler deviceHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                Bitmap bitmap = (Bitmap) message.obj;
                new XPopup.Builder(mActivity).asCustom(new QRCodeSharePopupView(mActivity).setBitmap(bitmap)).show();
            }
            // Returning false lets Handler.handleMessage run as well, and a plain Handler does
            // nothing there.
            return false;
        }
    });
}
