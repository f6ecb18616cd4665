/*
 * Keeps the app's list of Camera objects, stores cameras, messages and Wi-Fi passwords through
 * LitePal, and acts as the DeviceListener that receives every callback from DeviceAPI. Each
 * callback finds the cameras whose userId matches and updates their fields. It then posts a
 * Message to a main-looper Handler, which calls the registered CameraInterface listeners on the
 * main thread. The video callbacks parse a 32-byte header and push the payload into the camera's
 * Player for live view, recording or playback download. setContext must run before initLib, since
 * initLib reads the license from the context's assets; getAllCamera then loads and starts the
 * saved cameras.
 */
package camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bean.CameraBean;
import bean.MessageBean;
import bean.WifiBean;

import common.Commands;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvito.Player;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import listener.CameraInterface;
import listener.DeviceListener;

import oldTable.camera_2;
import oldTable.message;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

public class CameraManager implements DeviceListener {

    /**
     * Single shared instance, created on the first shareCamera call and returned by every later
     * call.
     */
    private static CameraManager instance;
    public Context context;
    /**
     * Already a synchronizedList, but the callbacks, addCamera and deleteCloudCamera also lock on
     * it explicitly, so a whole loop over the cameras runs under one lock.
     */
    private final List<Camera> cameraList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Listeners called by the handler; registerListener and unRegisterListener lock on this list
     * while changing it.
     */
    public final ArrayList<CameraInterface> cameraCallbackList = new ArrayList<>();

    public void setContext(Context context) {
        this.context = context;
    }

    public static CameraManager shareCamera() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Opens the LitePal database, then sets this manager as the listener before InitEx so that
     * callbacks from the library reach it; context must already be set because the license file is
     * read from its assets.
     */
    public void initLib() {
        Connector.getDatabase();
        DeviceAPI.setListener(this);
        DeviceAPI.InitEx(context.getAssets(), "UID.lic");
    }

    public void registerListener(CameraInterface callback) {
        synchronized (cameraCallbackList) {
            cameraCallbackList.add(callback);
        }
    }

    public void unRegisterListener(CameraInterface callback) {
        synchronized (cameraCallbackList) {
            cameraCallbackList.remove(callback);
        }
    }

    public void networkDetect() {
        DeviceAPI.NetDetect();
    }

    public int getListCount() {
        return cameraList.size();
    }

    /**
     * Returns the live list field itself, not a copy, so callers see the same list the callbacks
     * iterate under its lock.
     */
    public List<Camera> getArrayList() {
        return cameraList;
    }

    /**
     * Uses List.get, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Camera getCameraByIndex(int index) {
        return cameraList.get(index);
    }

    //获取摄像头和消息
    public void getAllCamera() {
        // When the old camera_2 table still holds rows, the old cameras and messages are migrated
        // into the new tables; otherwise the saved CameraBean rows are loaded.
        if (LitePal.isExist(camera_2.class)) {//旧表是否有数据
            List<camera_2> list = LitePal.findAll(camera_2.class);

            LogcatUtils.d("读旧表");

            //循环遍历
            for (camera_2 camera : list) {
                // Each old row becomes a CameraBean added with save true, so it is written to the
                // new table and started. Type and visitor are stored as text and parsed with
                // Integer.parseInt, so a non-numeric value throws; visitor "1" becomes true and
                // any other number false.
                CameraBean cameraBean = new CameraBean();
                cameraBean.setDeviceID(camera.getDid());
                cameraBean.setDeviceName(camera.getName());
                cameraBean.setDeviceMac(camera.getMac());
                cameraBean.setDeviceUser(camera.getUsername());
                cameraBean.setDevicePwd(camera.getPasswd());
                cameraBean.setDeviceType(Integer.parseInt(camera.getType()));
                cameraBean.setVisitor(Integer.parseInt(camera.getVisitor()) == 1);
                addCamera(cameraBean, true);
            }

            // Old messages are rebuilt as MessageBean rows the same way and saved through
            // addMessage.
            List<message> messageList = LitePal.findAll(message.class);
            MessageBean messageBean;
            for (message msg : messageList) {
                messageBean = new MessageBean();
                messageBean.setDeviceId(msg.getDid());
                messageBean.setDeviceName(msg.getDevice_name());
                messageBean.setMsgAlarmType(Integer.parseInt(msg.getAlarm_type()));
                int msgType = Integer.parseInt(msg.getMsg_type());
                String str = msg.getMessage();
                // Old message types 1, 2 and 3 map to photograph, local video and alarm; any other
                // value leaves the type unset.
                switch (msgType) {
                    case 1:
                        messageBean.setMsgType(DeviceAPI.MessageType.WHBMessageTypePhotograph);
                        break;
                    case 2:
                        messageBean.setMsgType(DeviceAPI.MessageType.WHBMessageTypeLocalVideo);
                        break;
                    case 3:
                        messageBean.setMsgType(DeviceAPI.MessageType.WHBMessageTypeAlarm);
                        break;
                }
                // A message text of tf_download, in any letter case, overrides the type mapped
                // above.
                if (str.equalsIgnoreCase("tf_download")) {
                    messageBean.setMsgType(DeviceAPI.MessageType.WHBMessageTypeDownloadVideo);
                }
                // The stored time is parsed as a long stamp and formatted; the date field keeps
                // only the text before the first space, while saveTime keeps the whole string.
                String saveTime = CommonUtils.getStringFromStamp(Long.parseLong(msg.getTime()));
                messageBean.setDateTime(saveTime.split("[ ]")[0]);
                messageBean.setSaveTime(saveTime);
                messageBean.setFilePath(msg.getPath());
                // Marks the record as old, so deleteMessage treats filePath as a full path rather
                // than a name inside the device folder.
                messageBean.setOldData(true);
                addMessage(messageBean);
            }

            //删除旧表数据
            LitePal.deleteAll(camera_2.class);
            // Deleting both old tables after migration makes the next call take the else branch
            // and read the new table.
            LitePal.deleteAll(message.class);
        } else {
            LogcatUtils.d("读新表");
            List<CameraBean> all = LitePal.findAll(CameraBean.class);
            for (CameraBean cameraBean : all) {
                // Saved cameras bypass addCamera: there is no duplicate check and no toast,
                // existLocal is set because they came from the database, and each one is created
                // and started right away.
                Camera camera = new Camera();
                camera.setCamBean(cameraBean);
                camera.existLocal = true;
                cameraList.add(camera);
                camera.createCamera();
                camera.startCamera();
            }
        }
    }

    /**
     * 添加设备
     *
     * @param cameraBean 实体类
     * @param save       是否本地保存
     * @return -1已经存在，0添加成功
     */
    public int addCamera(CameraBean cameraBean, boolean save) {

        // A device ID already in the list is rejected with a toast and -1, without touching the
        // list or the database.
        if (isExist(cameraBean)) {
            ToastUtils.shortToast(R.string.deviceAlreadyExists);
            return -1;
        }

        //所有修改列表的操作需要加锁
        synchronized (cameraList) {
            Camera camera = new Camera();
            camera.setCamBean(cameraBean);
            // firstAdd marks a camera that came through this method, unlike those loaded in
            // getAllCamera.
            camera.firstAdd = true;
            cameraList.add(camera);
            // The camera is created and started before any saving, so one added with save false
            // runs for this session only and keeps existLocal false.
            camera.createCamera();
            camera.startCamera();
            if (save) {
                camera.existLocal = true;
                cameraBean.save();
            }
            // fn_cloud_record equal to 1 marks the camera as bound to cloud storage, a flag that
            // modifyCamera and deleteCloudCamera read.
            if (cameraBean.getFn_cloud_record() == 1) {
                camera.cloudBinding = true;
            }
        }

        return 0;
    }

    //删除设备
    public void deleteCamera(Camera camera) {
        // Messages and the device's save folder go first, then the database row by id; the camera
        // is then stopped and destroyed before it leaves the list.
        LogcatUtils.d("删除消息和文件");
        deleteMessageByDid(camera.getCamBean().getDeviceID());
        LitePal.delete(CameraBean.class, camera.getCamBean().getId());
        camera.stopCamera();
        camera.destroyCamera();
        cameraList.remove(camera);
    }

    /**
     * Removes cameras that are bound to cloud storage but not saved locally, and clears the cloud
     * flags on every camera it visits.
     */
    public void deleteCloudCamera() {
        synchronized (cameraList) {
            Iterator<Camera> iterator = cameraList.iterator();
            while (iterator.hasNext()) {
                Camera camera = iterator.next();
                //本地不存在 云存储存在
                if (!camera.existLocal && camera.cloudBinding) {
                    // deleteToken is called only while the camera's status is connected; otherwise
                    // the camera is just stopped and destroyed.
                    if (camera.status == DeviceAPI.EVENT_CONNECTED) {
                        camera.deleteToken();
                    }
                    camera.stopCamera();
                    camera.destroyCamera();
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    iterator.remove();
                }
                // Runs for every camera, kept or removed, so afterwards no camera left in the list
                // counts as cloud-bound.
                camera.ivy_cloud_status = 0;
                camera.cloudBinding = false;
            }
        }
    }

    //保存设备
    public void modifyCamera(Camera camera, boolean reStart) {
        // With reStart, the camera is stopped, rebuilt by createCamera from its current bean and
        // started again, in that order.
        if (reStart) {
            LogcatUtils.d("modifyCamera");
            camera.stopCamera();//停止
            camera.createCamera();//创建新的参数
            camera.startCamera();//启动
        }

        // Only cameras that came from or were saved to the database get their row updated, matched
        // by id.
        if (camera.existLocal) {
            camera.getCamBean().update(camera.getCamBean().getId());
        }

        if (camera.cloudBinding) {
            //同步设备信息到云存储
            CloudStorageUtils.getInstance().modifyDevice(camera);
        }
    }

    /**
     * Returns the first camera whose cloudMac equals the argument, or null; the argument must not
     * be null because equals is called on it.
     */
    public Camera getCameraByCloudMac(String cloudMac) {
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            if (cloudMac.equals(camera.cloudMac)) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Linear scan by device ID that returns the position of the first match, or -1.
     */
    public int getIndexByDid(String did) {
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            if (did.equals(camera.getCamBean().getDeviceID())) {
                return i;
            }
        }
        return -1;
    }

    public Camera getCameraByDid(String did) {
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            if (did.equals(camera.getCamBean().getDeviceID())) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Same scan as getCameraByDid, but it only reports whether a match exists.
     */
    public boolean isAdd(String did) {
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            if (did.equals(camera.getCamBean().getDeviceID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by addCamera to reject duplicates by device ID.
     */
    private boolean isExist(CameraBean cameraBean) {
        for (Camera camera : cameraList) {
            if (cameraBean.getDeviceID().equals(camera.getCamBean().getDeviceID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Failed, aborted, offline, timed-out, disconnected and connect-failed cameras are restarted.
     * A connected camera only asks for a snapshot when it has none, and any other status is left
     * alone.
     */
    public void refreshCamera(Camera camera) {
        LogcatUtils.d("refreshCamera");
        switch (camera.status) {
            case DeviceAPI.EVENT_CHECK_USER_FAILED:
            case DeviceAPI.EVENT_USER_ABORT:
            case DeviceAPI.EVENT_OFF_LINE:
            case DeviceAPI.EVENT_CONNECT_TIMEOUT:
                camera.stopCamera();
                camera.startCamera();
                break;
            case DeviceAPI.EVENT_CONNECTED:
                if (null == camera.snapshot) {
                    camera.getPreview();
                }
                break;
            case DeviceAPI.EVENT_DISCONNECT:
            case DeviceAPI.EVENT_CONNECT_FAILED:
                camera.stopCamera();
                camera.startCamera();
                break;
        }
    }

    //刷新全部
    public void refreshAllCamera() {
        for (Camera camera : cameraList) {
            refreshCamera(camera);
        }
    }

    //启动摄像头
    public void startAllCamera() {
        LogcatUtils.d("startAllCamera");
        for (Camera camera : cameraList) {
            // Connected cameras are skipped; every other camera is stopped and then started again.
            if (camera.status != DeviceAPI.EVENT_CONNECTED) {
                camera.stopCamera();
                camera.startCamera();
            }
        }
    }

    //关闭摄像头
    public void stopAllCamera() {
        for (Camera camera : cameraList) {
            camera.stopCamera();
        }
    }

    //存储消息
    public void addMessage(MessageBean messageBean) {
        LogcatUtils.d("保存消息:" + messageBean.getFilePath());
        // Inserts the row as given, with no duplicate check of its own; isMessageExist is a
        // separate query.
        messageBean.save();
    }

    //判断消息是否存在
    public boolean isMessageExist(String filePath, String deviceId) {
        // Matches rows on both file path and device ID; each match is logged, and any match
        // returns true.
        List<MessageBean> list = LitePal.where("filePath=? and deviceId = ?", filePath, deviceId).find(MessageBean.class);
        for (MessageBean bean : list) {
            LogcatUtils.d(bean.getDeviceId() + " " + bean.getFilePath() + " " + bean.getSaveTime());
        }
        return list.size() != 0;
    }

    //删除消息
    public void deleteMessage(MessageBean messageBean) {
        String filePath;
        // Old migrated records store a full path, while newer ones store a file name inside the
        // device's save folder, joined as folder + "/" + name.
        if (messageBean.isOldData()) {
            filePath = messageBean.getFilePath();
        } else {
            filePath = CommonUtils.getSavePath(context, messageBean.getDeviceId()) + "/" + messageBean.getFilePath();
        }
        LogcatUtils.d(filePath);
        // The file is deleted before the database row.
        CommonUtils.deleteFile(filePath);
        messageBean.delete();
    }

    //根据did清空视频消息
    public void deleteMessageByDid(String did) {
        // Deletes the whole per-device save folder together with every message row for that
        // device.
        CommonUtils.deleteDirectory(CommonUtils.getSavePath(context, did));
        LitePal.deleteAll(MessageBean.class, "deviceId=?", did);
    }

    //按类型查询消息
    public List<MessageBean> getMessageByType(String did, int type) {
        // The type is passed as text because where arguments are strings; results are sorted
        // newest first by the saveTime text.
        return LitePal.where("deviceId=? and msgType=?", did, type + "").order("saveTime desc").find(MessageBean.class);
    }

    //清空全部消息
    public void deleteAllMessage() {
        LitePal.deleteAll(MessageBean.class);
    }

    //保存wifi
    public void saveWifi(WifiBean wifiBean) {
        // Only the first row with the same Wi-Fi name is used: the incoming bean's values are
        // written over that row's id, and if there is no such row the bean is inserted.
        List<WifiBean> list = LitePal.where("wifiName=?", wifiBean.getWifiName()).find(WifiBean.class);
        if (list.size() != 0) {
            WifiBean bean = list.get(0);
            bean.setWifiPwd(wifiBean.getWifiPwd());
            wifiBean.update(bean.getId());
        } else {
            wifiBean.save();
        }
    }

    //查询wifi
    public String getWifiPwd(String wifiName) {
        // Returns the password of the first matching row, or an empty string when no row matches.
        List<WifiBean> list = LitePal.where("wifiName=?", wifiName).find(WifiBean.class);
        if (list.size() != 0) {
            return list.get(0).getWifiPwd();
        } else {
            return "";
        }
    }

    //eventCB 返回事件回调 通知应用层
    @Override
    public void eventCB(int UserID, int status) {
        // Each camera whose userId matches gets the new status, and a what-0 message is posted so
        // listeners run on the main thread. A connected status also requests a snapshot, whose
        // reply arrives in ParamCB.
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                if (UserID == camera.userId) {
                    camera.status = status;//记录状态
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = camera;
                    handler.sendMessage(msg);
                    if (camera.status == DeviceAPI.EVENT_CONNECTED) { //在线时获取快照
                        camera.getPreview();
                    }
                }
            }
        }
    }

    //AlarmCB 返回服务端推送报警信息的回调
    @Override
    public void AlarmCB(int UserID, int iEvent, String strJson) {
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                if (camera.userId == UserID) {
                    // Only event -1 is handled; its JSON must carry alarmtype as a numeric string,
                    // or the parse throws.
                    if (iEvent == -1) {//获取到消息类型了
                        LogcatUtils.d("报警eventId:" + iEvent + " data:" + strJson);
                        JsonObject jsonObject = JsonParser.parseString(strJson).getAsJsonObject();
                        camera.alarmType = Integer.parseInt(jsonObject.get("alarmtype").getAsString());
                        //通知监听
                        Message msg = new Message();
                        // what -1 passes the alarm type to the listeners. triggerAlarm then makes
                        // the next snapshot reply post what 4, so the handler runs
                        // processAlarmMessage.
                        msg.what = -1;
                        msg.obj = camera;
                        msg.arg1 = camera.alarmType;
                        handler.sendMessage(msg);
                        //触发了报警就更新快照
                        camera.triggerAlarm = true;
                        camera.getPreview();
                    }
                }
            }
        }
    }

    //ParamCB 返回摄像机相关参数变化的回调 如获取到相关参数后会通知应用层
    @Override
    public void ParamCB(int UserID, int iAt, byte[] data, int iDataLen) {
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                if (camera.userId == UserID) {
                    // A snapshot reply is decoded from the whole array; decodeByteArray returns
                    // null when the bytes are not an image, which leaves snapshot null.
                    if (iAt == Commands.BA_CGI_SET_SNAPSHOT) {//在线快照返回消息
                        camera.snapshot = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Message msg = new Message();
                        // With triggerAlarm set, the snapshot goes to alarm processing as what 4;
                        // otherwise what 0 makes the listeners' updateStatus run.
                        if (camera.triggerAlarm) {
                            msg.what = 4;
                        } else {
                            msg.what = 0;
                        }
                        msg.obj = camera;
                        handler.sendMessage(msg);
                    } else {
                        // Every other reply is turned into text with the platform default charset
                        // and then parsed as JSON according to its command.
                        String str = new String(data);
                        if (iAt == Commands.BA_CGI_GET_STATUS) {//参数响应
                            LogcatUtils.d("dict:" + str);
                            // alias is read without a has check, so a status reply without it
                            // throws; the keys after it are optional.
                            JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                            //获取设备别名
                            camera.getCamBean().setDeviceName(jsonObject.get("alias").getAsString());
                            if (jsonObject.has("fn_custom4")) {
                                camera.fn_custom4 = jsonObject.get("fn_custom4").getAsInt();
                            }
                            if (jsonObject.has("fn_custom7")) {
                                camera.fn_custom7 = jsonObject.get("fn_custom7").getAsInt();
                            }
                            //电池电量
                            if (jsonObject.has("batstatus")) {
                                camera.battery = jsonObject.get("batstatus").getAsInt();
                            }
                            //iccid
                            if (jsonObject.has("sim_iccid")) {
                                camera.getCamBean().setSim_iccid(jsonObject.get("sim_iccid").getAsString());
                            }
                            //信号
                            if (jsonObject.has("signal_level_sim")) {
                                camera.signal = jsonObject.get("signal_level_sim").getAsInt();
                            }
                            //绑定状态
                            if (jsonObject.has("fn_cloud_record")) {
                                // A reply containing fn_cloud_record triggers a follow-up GET_IVY
                                // request, whose reply sets device_cloud_status below.
                                camera.getCamBean().setFn_cloud_record(jsonObject.get("fn_cloud_record").getAsInt());
                                //获取绑定账户状态
                                camera.sendParam(Commands.BA_CGI_GET_IVY, null);
                            }
                            if (jsonObject.has("fn_custom8")) {
                                camera.fn_custom8 = jsonObject.get("fn_custom8").getAsInt();
                            }
                            // Called with reStart false, so the parsed values are only stored and,
                            // if bound, synced to cloud storage, without restarting the
                            // connection.
                            CameraManager.shareCamera().modifyCamera(camera, false);
                        }
                        if (iAt == Commands.BA_CGI_GET_ENCODER_PARAMS) {//参数响应
                            JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                            //摄像头类型
                            if (jsonObject.has("cameratype")) {
                                camera.getCamBean().setDeviceType(jsonObject.get("cameratype").getAsInt());
                            }

                            // Both spellings of the camera type key are checked; when both appear,
                            // the capitalised one is applied last and wins.
                            if (jsonObject.has("Cameratype")) {
                                camera.getCamBean().setDeviceType(jsonObject.get("Cameratype").getAsInt());
                            }
                            if (jsonObject.has("enc_profile")) {
                                camera.enc_profile = jsonObject.get("enc_profile").getAsInt();
                            }
                            CameraManager.shareCamera().modifyCamera(camera, false);
                        }
                        if (iAt == Commands.BA_CGI_GET_IVY) {
                            JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                            camera.device_cloud_status = jsonObject.get("ivy_status").getAsInt();
                            LogcatUtils.d("设备的云存:" + camera.device_cloud_status);
                        }
                        if (iAt == Commands.BA_CGI_SET_XG_PARAM) {
                            JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                            String result = jsonObject.get("result").getAsString();
                            if (result.equals("0") || result.equals("ok")) {
                                if (camera.delToken) {
                                    //解绑成功
                                }
                            }
                        }
                        //摄像机时间返回的
                        if (iAt == Commands.BA_CGI_GET_PARAMS) {
                            // updateTime receives the raw text first; now and tz are copied only
                            // when now is present, and tz must then be present too.
                            camera.updateTime(str);
                            JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                            if (jsonObject.has("now")) {
                                camera.now = jsonObject.get("now").getAsLong();
                                int tz = jsonObject.get("tz").getAsInt();
                                LogcatUtils.d("tz:" + tz);
                                camera.timeZone = tz;
                            }
                        }
                        //通知监听
                        Bundle bundle = new Bundle();
                        // Every non-snapshot reply, including those parsed above, is forwarded as
                        // what 1, with the command in arg1 and the raw text under the key param.
                        bundle.putString("param", str);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = iAt;
                        msg.obj = camera;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Writes the whole buffer and forces it to storage before closing; any exception is printed
     * and not rethrown, so a failed write only shows in the log.
     */
    private void writeFile(String path, byte[] bbuf) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            FileChannel outchannel = fileOutputStream.getChannel();
            outchannel.write(ByteBuffer.wrap(bbuf));
            outchannel.force(true);
            outchannel.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //RealDataCB 返回实时视频数据 本回调返回画面数据，需要送给Player
    @Override
    public void RealDataCB(int UserID, int iLen, byte[] data, int iDataLen) {
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                // Frames are used only while the matching camera is playing and has a player; data
                // shorter than the 32-byte header is skipped.
                if (camera.userId == UserID && camera.isPlaying && camera.player != null) {
                    if (data == null || data.length < 32) {
                        continue;
                    }
                    //复制数据
                    byte[] header = new byte[32];
                    System.arraycopy(data, 0, header, 0, 32);
                    // Header fields as read here, in native byte order: 4 skipped bytes, a 1-byte
                    // frame type, a 1-byte frame rate, a 2-byte millisecond part, 4-byte seconds,
                    // a 4-byte sequence number and a 4-byte payload size.
                    ByteBuffer tmpByteBuffer = ByteBuffer.wrap(header).order(ByteOrder.nativeOrder());
                    tmpByteBuffer.getInt();
                    int tmpFrameType = tmpByteBuffer.get();
                    byte tmpByteFrameRate = tmpByteBuffer.get();
                    short tmpShortMillisecond = tmpByteBuffer.getShort();
                    int tmpSecondTime = tmpByteBuffer.getInt();
                    int tmpDataSequence = tmpByteBuffer.getInt();
                    int tmpOrignalFrameSize = tmpByteBuffer.getInt();
                    // The payload size must fit after the header: with 1032 bytes of data, a size
                    // of 1000 passes and 1001 is skipped; a negative size is skipped too.
                    if (tmpOrignalFrameSize < 0 || tmpOrignalFrameSize > data.length - 32) {
                        continue;
                    }
                    byte[] tmpByteRealData = new byte[tmpOrignalFrameSize];
                    System.arraycopy(data, 32, tmpByteRealData, 0, tmpOrignalFrameSize);

                    // Frame type 6 goes to the audio stream with the flag true; every other type
                    // is video, with the flag true only for type 0. The timestamp is seconds times
                    // 1000 plus milliseconds, so 100 s and 250 ms give 100250.
                    if (tmpFrameType == 6) {
                        camera.player.pushPlay(Player.StreamType.StreamType_Audio, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, true);
                        //录像
                        if (camera.isRecording) {
                            // While recording, the same frame is also pushed into the player's
                            // record path, alongside playback.
                            camera.player.pushRecord(Player.StreamType.StreamType_Audio, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, true);
                        }
                    } else {
                        camera.player.pushPlay(Player.StreamType.StreamType_Video, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, tmpFrameType == 0);
                        //录像
                        if (camera.isRecording) {
                            camera.player.pushRecord(Player.StreamType.StreamType_Video, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, tmpFrameType == 0);
                        }
                    }

                }
            }
        }
    }

    //playBackCB 返回回放视频数据 本回调返回画面数据，需要送给Player
    @Override
    public void playBackCB(int UserID, int iLen, byte[] data, int iDataLen) {
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                // Playback frames are not gated on a playing flag, only on a matching userId and a
                // full header.
                if (camera.userId == UserID) {
                    if (data == null || data.length < 32) {
                        continue;
                    }
                    //复制数据
                    byte[] header = new byte[32];
                    System.arraycopy(data, 0, header, 0, 32);
                    ByteBuffer tmpByteBuffer = ByteBuffer.wrap(header).order(ByteOrder.nativeOrder());
                    tmpByteBuffer.getInt();
                    int tmpFrameType = tmpByteBuffer.get();
                    tmpByteBuffer.get();
                    short tmpShortMillisecond = tmpByteBuffer.getShort();
                    int tmpSecondTime = tmpByteBuffer.getInt();
                    tmpByteBuffer.getInt();
                    int tmpOrignalFrameSize = tmpByteBuffer.getInt();
                    // After the size field come two bytes read into s1 and s2, then the download
                    // percent and the frame rate.
                    byte s1 = tmpByteBuffer.get();
                    byte s2 = tmpByteBuffer.get();
                    byte percent = tmpByteBuffer.get();//进度
                    byte frameRate = tmpByteBuffer.get();//帧率

                    if (tmpOrignalFrameSize < 0 || tmpOrignalFrameSize > data.length - 32) {
                        continue;
                    }
                    byte[] tmpByteRealData = new byte[tmpOrignalFrameSize];
                    System.arraycopy(data, 32, tmpByteRealData, 0, tmpOrignalFrameSize);
                    //需要下载时开始录制
                    if (camera.downloadVideo && !camera.downloading && camera.remotePlayer != null) {
                        // The first frame seen while downloadVideo is set starts recording to
                        // savePath; downloading then stays true, so this runs once.
                        camera.downloading = true;
                        camera.remotePlayer.startRecord(camera.savePath);
                    }
                    // Without a remote player the callback returns at once, which also ends the
                    // loop over any remaining cameras.
                    if (null == camera.remotePlayer) {
                        return;
                    }
                    //通知进度改变
                    Message msg = new Message();
                    // what 5 carries iDataLen to the listeners' playbackProgress.
                    msg.what = 5;
                    msg.arg1 = iDataLen;
                    msg.obj = camera;
                    handler.sendMessage(msg);

                    if (!camera.isRemotePlaying) {
                        camera.isRemotePlaying = true;
                    }

                    // While downloading, frames go only into the record path and are not played;
                    // otherwise they are played.
                    if (tmpFrameType == 6) {
                        if (camera.downloadVideo) {
                            camera.remotePlayer.pushRecord(Player.StreamType.StreamType_Audio, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, true);
                        } else {
                            camera.remotePlayer.pushPlay(Player.StreamType.StreamType_Audio, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, true);
                        }
                    } else {
                        if (camera.downloadVideo) {
                            camera.remotePlayer.pushRecord(Player.StreamType.StreamType_Video, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, tmpFrameType == 0);
                        } else {
                            camera.remotePlayer.pushPlay(Player.StreamType.StreamType_Video, tmpSecondTime * 1000 + tmpShortMillisecond, tmpByteRealData, tmpOrignalFrameSize, tmpFrameType == 0);
                        }
                    }
                    //记录视频的时间
                    camera.remoteSecTime = tmpSecondTime;
                    //记录下载进度
                    if (camera.downloadVideo) {
                        // Progress comes from the header's percent byte; at 99 or more the
                        // download is stopped.
                        camera.dPercent = percent;
                        if (percent >= 99) {//99就关闭
                            camera.stopRemoteVideoDownload();
                        }
                    }
                    //线程等待
                    if (frameRate <= 0 || frameRate >= 30) {
                        // Frame rates outside 1..29 fall back to 15. Video frames then sleep 1000
                        // / rate ms when not downloading, so 25 gives 40 ms and 15 gives 66 ms.
                        // The sleep happens inside the synchronized block, so other callbacks that
                        // lock cameraList wait for it.
                        frameRate = 15;
                    }
                    long frame = 1000 / frameRate;
                    if (tmpFrameType != 6) {
                        try {
                            if (!camera.downloading) {
                                Thread.sleep(frame);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    //TransmitFileCB 返回了传输进度
    @Override
    public void TransmitFileCB(int UserID, int iprogress) {
        // Posts what 2 with the transfer progress for each matching camera.
        synchronized (cameraList) {
            for (Camera camera : cameraList) {
                if (camera.userId == UserID) {
                    //通知开始传输视频
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = iprogress;//传输进度
                    msg.obj = camera;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    //处理数据
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler is bound to the main looper, so the listener calls below run on the main
            // thread whichever thread posted; every message posted here carries the camera in obj.
            Camera camera = (Camera) msg.obj;
            switch (msg.what) {
                case 0: //状态改变
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        // The snapshot of a camera that is not connected is recycled and cleared
                        // here; this sits inside the listener loop, so it happens only when at
                        // least one listener is registered.
                        if (camera.status != DeviceAPI.EVENT_CONNECTED) {
                            if (camera.snapshot != null) {
                                camera.snapshot.recycle();
                                camera.snapshot = null;
                            }
                        }
                        cameraInterface.updateStatus(camera.getCamBean().getDeviceID());
                    }
                    break;
                case 1://返回参数了
                    String paramStr = msg.getData().getString("param");
                    int iAt = msg.arg1;
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        cameraInterface.sendParamCallback(camera.getCamBean().getDeviceID(), iAt, paramStr);
                    }
                    break;
                case 2://回传进度
                    int progress = msg.arg1;
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        cameraInterface.transmitCallback(camera.getCamBean().getDeviceID(), progress);
                    }
                    break;
                case 3://通知获取到快照了
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        cameraInterface.updatePreview(camera.getCamBean().getDeviceID());
                    }
                    break;
                case 4://通知获取到新的快照及该快照是报警快照
                    // Alarm processing runs only if triggerAlarm is still set when the message is
                    // handled.
                    if (camera.triggerAlarm) {
                        camera.processAlarmMessage();
                    }
                    break;
                case 5://通知进度改变
                    int iLen = msg.arg1;
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        cameraInterface.playbackProgress(camera.getCamBean().getDeviceID(), iLen);
                    }
                    break;
                case -1: //有报警信息
                    int alarmType = camera.alarmType;//消息类型
                    for (CameraInterface cameraInterface : shareCamera().cameraCallbackList) {
                        cameraInterface.alarmNotice(camera.getCamBean().getDeviceID(), alarmType);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
