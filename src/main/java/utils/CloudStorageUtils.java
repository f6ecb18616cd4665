/*
 * Lazily created singleton client for a cloud recording service. It picks overseas or mainland
 * endpoints, signs an account in with a password grant, and keeps the session (openId,
 * accessToken) and the storage-server credentials (storeUrl, subtoken) in public fields. Those
 * fields feed every later call: syncing the account's bound cameras into CameraManager, binding,
 * modifying and unbinding devices, querying service state, and fetching record dates, play URLs
 * and download URLs. Calls must run in order: login fills the session, and it then starts
 * queryServiceInfo, which must succeed before any storage-server query. Results reach callers
 * through HttpListener with a TAG string, and many failures also show a toast.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import application.MyApplication;

import bean.CameraBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;

import java.util.Date;

import listener.HttpListener;

/**
 * All session state is held in public instance fields. Callers and the response callbacks below
 * read and write them directly, with no locking.
 */
public class CloudStorageUtils {

    /**
     * The one shared object, built on the first getInstance call.
     */
    private static CloudStorageUtils instance;
    /**
     * Filled from the "country" field of a successful login. A value of "CN" (any case) saves area
     * 1 for the next auto-login, and any other value saves area 0.
     */
    public String loginCountry;
    /**
     * Must be set before register or getVerificationCode is called. Both call equalsIgnoreCase on
     * it, so a null value throws a NullPointerException before any request is sent.
     */
    public String selectCode;
    // 登录
    public static String TAG_LOGIN = "Login";
    /**
     * Tags passed back through HttpListener so one listener can tell which request finished.
     * TAG_LOGIN is also the SharedPreferences key under which the saved-login JSON is stored.
     */
    public static String TAG_COUNTRY = "Country";
    public static String TAG_CODE = "Code";
    public static String TAG_RESET_PASSWORD = "Reset_Password";
    public static String TAG_BIND_DEVICE = "Bind_Device";
    public static String TAG_MODIFY_DEVICE = "Modify_Device";
    public static String TAG_UNBIND_DEVICE = "Unbind_Device";
    public static String TAG_QUERY_STATUS = "Query_Status";
    public static String TAG_QUERY_PERMISSION = "Query_Permission";
    public static String TAG_QUERY_INACTIVE = "Query_Inactive";
    public static String TAG_ACTIVE = "Active";
    public static String TAG_DATE_RECORD = "Date_Record";
    public static String TAG_SELECT_DATE_RECORD = "Select_Date_Record";
    public static String TAG_QUERY_PLAY_URL = "Query_Play_Url";
    public static String TAG_DOWNLOAD_URL = "Download_Url";
    // 用户名
    public static String CLOUD_USERNAME = "Cloud_Username";
    // 密码
    public static String CLOUD_PASSWORD = "Cloud_Password";
    // 自动登录
    public static String CLOUD_AUTO_LOGIN = "Cloud_Auto_Login";
    /**
     * JSON key for the saved area (0 or 1). Only a successful login writes it; register and logout
     * leave it out, which is why autoLogin tests for it with has().
     */
    public static String CLOUD_AREA = "Cloud_Area";

    // 自定义oemcode         
    public static String OEMCODE = "7128";
    // 自定义clientid   	  
    public static String CLIENTID = "YOUR_CLIENT_ID";
    // 自定义clientsecret
    public static String CLIENTSECRET = "YOUR_CLIENT_SECRET";
    // 海外Api地址
    public static String CLOUD_API_ABROAD_ADDRESS = "https://api.myfoscam.com";
    // 海外设备地址 
    public static String CLOUD_DEVICE_ABROAD_ADDRESS = "api.myfoscam.com:443";
    // 海外H5地址
    public static String CLOUD_ABROAD_ADDRESS = "www.myfoscam.com/";
    // 国内Api地址
    public static String CLOUD_API_CHINA_ADDRESS = "https://api.myfoscam.cn";
    // 国内设备地址
    public static String CLOUD_DEVICE_CHINA_ADDRESS = "api.myfoscam.cn:443";
    // 国内H5地址
    public static String CLOUD_CHINA_ADDRESS = "www.myfoscam.cn/";
    
    
    // 海外Api测试地址
    public static String CLOUD_API_ABROAD_ADDRESS_TEST = "https://test-api.myfoscam.com";
    // 海外设备测试地址
    public static String CLOUD_DEVICE_ABROAD_ADDRESS_TEST = "test-api.myfoscam.com:443";
    // 海外H5测试地址
    public static String CLOUD_ABROAD_ADDRESS_TEST = "test.myfoscam.com/";
    // 国内Api测试地址
    public static String CLOUD_API_CHINA_ADDRESS_TEST = "https://test-api.myfoscam.cn";
    // 国内设备测试地址
    public static String CLOUD_DEVICE_CHINA_ADDRESS_TEST = "test-api.myfoscam.cn:443";
    // 国内H5测试地址
    public static String CLOUD_CHINA_ADDRESS_TEST = "test.myfoscam.cn/";
    
    // 海外0，国内1
    public int  ivyArea = 0;        
    // 自定义秘钥
    public static String MAC_KEY = "0C0401";
    /**
     * Appended to a camera password before Base64 encoding in bindDevice and modifyDevice.
     * queryDevice uses it as the split separator to get the password back. String.split reads it
     * as a regex, but its characters have no special regex meaning, so it matches literally.
     */
    public static String BASE64_KEY = "0755BluecamCloud";
    // 是否登录
    public boolean isLogin;
    /**
     * Starts as an empty string, not null, so the length() checks in logout, queryServiceStatus,
     * queryInactiveService and activeService can run before any login. Login sets it, and logout
     * resets it to empty.
     */
    public String openId = "";  
    public String accessToken = "";
    // 存储服务地址
    public String storeUrl;
    /**
     * Combined with a timestamp and hashed with MD5 to build the sessionToken for every
     * storage-server request. Like storeUrl, it is set only by a successful queryServiceInfo.
     */
    public String subtoken;
    public String storeTag;
    // 云服务帐号
    public String cloudAccount;
    // 云服务密码
    public String cloudPassword;
    // 中文
    public String chName;
    // 英文
    public String enName;
    
    /**
     * Builds the instance on the first call only. At that point it also turns on the HTTP
     * library's debug mode and sets its timeout value to 10. Later calls return the same object
     * and leave those library settings as they are.
     */
    public static CloudStorageUtils getInstance() {
        if(null == instance)
        {
            instance = new CloudStorageUtils();
            BaseOkHttp.DEBUGMODE = true;
            BaseOkHttp.TIME_OUT_DURATION = 10;
        }

        return instance;
    }

    /**
     * Sets the area from the device language right away, so the address getters return a real base
     * address before any login.
     */
    public CloudStorageUtils()
    {
        requestAddress();
    }
    
    /**
     * Maps the area to an API base URL. 0 gives the overseas host and 1 the mainland host, and
     * CommonUtils.ivyTest switches either one to its test host. For example, ivyArea 1 with
     * ivyTest false gives the mainland production base. Any other area value leaves url as "", so
     * every request URL becomes a bare path starting with "/gateway".
     */
    public String GET_API_ADDRESS()
    {
        String url = "";
        switch (ivyArea)
        {
        case 0:
            url = CommonUtils.ivyTest ? CLOUD_API_ABROAD_ADDRESS_TEST: CLOUD_API_ABROAD_ADDRESS;
            break;
        case 1:
            url = CommonUtils.ivyTest ? CLOUD_API_CHINA_ADDRESS_TEST: CLOUD_API_CHINA_ADDRESS;
            break;
        default:
            break;
        }
        
        return url;
    }
    
    
    /**
     * Same area and test-flag choice as the API address. The result is host:port with no scheme,
     * and an unknown area gives "".
     */
    public String GET_DEV_ADDRESS()
    {
        String url = "";
        switch (ivyArea)
        {
        case 0:
            url = CommonUtils.ivyTest ? CLOUD_DEVICE_ABROAD_ADDRESS_TEST : CLOUD_DEVICE_ABROAD_ADDRESS;
            break;
        case 1:
            url = CommonUtils.ivyTest ? CLOUD_DEVICE_CHINA_ADDRESS_TEST: CLOUD_DEVICE_CHINA_ADDRESS;
            break;
        default:
            break;
        }
        
        return url;
    }
    
    /**
     * Returns a host with a trailing slash and no scheme, chosen by area and test flag, and logs
     * it before returning.
     */
    public String GET_H5_ADDRESS()
    {
        String url = "";
        switch (ivyArea)
        {
        case 0:
            url = CommonUtils.ivyTest ? CLOUD_ABROAD_ADDRESS_TEST: CLOUD_ABROAD_ADDRESS;
            break;
        case 1:
            url = CommonUtils.ivyTest ? CLOUD_CHINA_ADDRESS_TEST: CLOUD_CHINA_ADDRESS;
            break;
        default:
            break;
        }
        
        LogcatUtils.d(url);
        
        return url;
    }
    
    
    // 判断网络
    public boolean networkNone(Context context)
    {
        // Returns true when there is no connection. In that case it also hides any waiting dialog
        // and shows a toast, so callers can just return and the user still gets feedback. When a
        // network is present it does nothing and returns false.
        if(CommonUtils.getNetworkConnectionType(context) == CommonUtils.NetworkStatus.NetworkNone)
        {
            DialogUtils.getInstance().hideWaitingAlert();
            ToastUtils.shortToast(R.string.cloudStorageText33);
            return true;
        }
        
        return false;
    }
    
     // 自动获取服务地址 
     void requestAddress()
     {
         // A Chinese-language device starts in area 1 (mainland), and any other starts in area 0.
         // autoLogin may later replace this with the area saved at the last login.
         ivyArea = CommonUtils.isChinese() ? 1 : 0;
     }
    
    /**
     * 自动登录 .
     */
    public void autoLogin(Activity context) {
        // The saved JSON comes from one of three writers. Login saves the username, plain
        // password, auto-login true and the area. Register saves the username, an empty password
        // and auto-login true. Logout saves the username, an empty password and auto-login false.
        // An empty string means nothing was ever saved.
        String savedLogin = SPUtils.getSPUtil(context).getString(TAG_LOGIN, "");
        if (savedLogin.length() == 0)
        {
            return;
        }

        // JsonParser throws on text that is not a JSON object. The auto-login key is always
        // present, because each of the three writers sets it.
        JsonObject obj = JsonParser.parseString(savedLogin).getAsJsonObject();
        boolean autoLogin = obj.get(CLOUD_AUTO_LOGIN).getAsBoolean();
        if (autoLogin) {
            String userName = obj.get(CLOUD_USERNAME).getAsString();
            String pwd = obj.get(CLOUD_PASSWORD).getAsString();
            
            // The area key is present only after a successful login. Without it, the
            // language-based area from the constructor stays in effect.
            if (obj.has(CLOUD_AREA))
            {
            	 ivyArea =  obj.get(CLOUD_AREA).getAsInt();
            }
            
            // Passes no listener, so the result shows up only as toasts and as the fields and
            // saved JSON set by a successful login.
            loginCloudAccount(userName,pwd,context,null);
        }
    }

    /**
     * 获取注册国家列表 .
     */
    public void queryRegisteredCountry(Activity context,HttpListener listener)
    {

        if (networkNone(context)) {
            return;
        }
        // A GET with no parameters through HttpUtils. HttpUtils delivers the response to the
        // listener under TAG_COUNTRY.
        String urlroot = GET_API_ADDRESS() + "/gateway?service=user.get_regist_country";
        HttpUtils.getInstance().getAsync(TAG_COUNTRY, urlroot, null, context, listener);
    }

    /**
     * 登录认证
     */
    public void loginCloudAccount(String userName, String pwd, Activity context, HttpListener listener) {
        if (networkNone(context)) {
            return;
        }
        
        // The concatenation produces the "oauth.authorize" gateway service.
        String url = GET_API_ADDRESS() + "/gateway?service=oauth" + ".authorize";
        // The password is sent as an MD5 hash of the plain text. register and resetPassword hash
        // it the same way, so the server always sees the same form. consideringTheReusability is
        // sent as the string "true".
        HttpRequest.POST(context, url, new Parameter().add("username", userName)
                .add("password", CommonUtils.MD5(pwd)).add("grantType", "password")
                .add("clientId", CLIENTID).add("clientSecret", CLIENTSECRET).add("accessType", "2")
                .add("oemCode", OEMCODE).add("consideringTheReusability", "true"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A transport error reports failure. A response with no "errorCode" key
                        // reports nothing at all, because both listener calls sit inside the has()
                        // branch.
                        if (error == null) {
                            String strError = "";
                            JsonObject loginObj = JsonParser.parseString(response).getAsJsonObject();
                            if (loginObj.has("errorCode")) {
                                strError = loginObj.get("errorCode").getAsString();

                                // Only the listed codes show a toast. Any other non-empty code
                                // skips the switch silently but still reaches onFailure below.
                                switch (strError) {
                                case "030060":
                                    // 密码错误
                                    ToastUtils.shortToast(R.string.cloudStorageText9);
                                    break;
                                case "030061":
                                	ToastUtils.shortToast(R.string.cloudStorageText10);
                                    // 错误5次,账户已冻结
                                    break;
                                case "020102":
                                	ToastUtils.shortToast(R.string.cloudStorageText13);
                                	// 正在注册中
                                	break;
                                case "030080":
                                	ToastUtils.shortToast(R.string.cloudStorageText11);
                                	// 账户已冻结
                                	break;
                                case "020101":
                                	ToastUtils.shortToast(R.string.cloudStorageText12);
                                	// 账户不存在
                                	break;
                                default:
                                    break;
                                }

                                // Success means the errorCode key exists and holds an empty
                                // string. Only then is the "data" object read.
                                if (TextUtils.isEmpty(strError)) {
                                    isLogin = true;
                                    JsonObject dataObj = loginObj.get("data").getAsJsonObject();
                                    openId = dataObj.get("openId").getAsString();
                                    accessToken = dataObj.get("accessToken").getAsString();
                                    loginCountry = dataObj.get("country").getAsString();
                                    cloudAccount = dataObj.get("username").getAsString();
                                    // The plain password is kept in memory, while the request
                                    // above sent only its MD5 hash.
                                    cloudPassword = pwd;
                                    // 缓存数据
                                    JsonObject savedLogin = new JsonObject();
                                    savedLogin.addProperty(CLOUD_USERNAME, userName);
                                    savedLogin.addProperty(CLOUD_PASSWORD, pwd);
                                    savedLogin.addProperty(CLOUD_AUTO_LOGIN, true);
                                    // The area saved for the next auto-login comes from the
                                    // server's country, not the device language. For example, "cn"
                                    // saves 1 and any other country saves 0.
                                    savedLogin.addProperty(CLOUD_AREA, loginCountry.equalsIgnoreCase("CN") ? 1 :0);
                                    SPUtils.getSPUtil(context).putString(TAG_LOGIN, savedLogin.toString());

                                    // queryServiceInfo and queryDevice are both started at once,
                                    // and neither is awaited. onSuccess can therefore run before
                                    // storeUrl and subtoken are filled or the device list is
                                    // synced.
                                    queryServiceInfo();
                                    // 查询设备
                                    queryDevice(context);

                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_LOGIN, response);
                                    }
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_LOGIN);
                                    }
                                }
                            }
                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_LOGIN);
                            }
                        }
                    }
                });
    }

    /**
     * 获取存储服务地址 .
     */
    public void queryServiceInfo() {
        // Has no network check and no listener, and a transport error is ignored. On success it
        // overwrites storeUrl, subtoken and storeTag. It uses the application context, so it does
        // not depend on an Activity.
        String url = GET_API_ADDRESS() + "/gateway?service=center.getServerInfo";
        HttpRequest.GET(MyApplication.getContext(), url, new Parameter().add("clientId", CLIENTID)
                .add("openId", openId).add("accessToken", accessToken).add("oemCode", OEMCODE),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            JsonObject serviceObj = JsonParser.parseString(response).getAsJsonObject();
                            // Expects a "data" object containing all three string fields. If any
                            // of them is missing, Gson's getAs calls throw inside the callback.
                            JsonObject obj = serviceObj.get("data").getAsJsonObject();
                            storeUrl = obj.get("storeUrl").getAsString();
                            subtoken = obj.get("subtoken").getAsString();                            
                            storeTag = obj.get("storeTag").getAsString();
                        }
                    }
                });
    }

    /**
     * 查询关联设备信息 .
     */
    void queryDevice(Activity context) {
        // Pulls the devices bound to the account and merges them into the local CameraManager
        // list. It is called only from a successful login, using the session it just set.
        String url = GET_API_ADDRESS() + "/gateway?service=user_ipc_setting_v2_0.getOemDeviceByUser";
        LogcatUtils.d(url);
        HttpRequest.GET(MyApplication.getContext(), url, new Parameter().add("clientId", CLIENTID)
                .add("openId", openId).add("accessToken", accessToken), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            JsonObject helpObj = JsonParser.parseString(response).getAsJsonObject();
                            JsonArray deviceArray = helpObj.get("data").getAsJsonArray();
                            // A non-empty list merges devices and broadcasts refresh actions. An
                            // empty list only clears flags on the local cameras.
                            if (deviceArray.size() != 0) {
                                for (int i = 0; i < deviceArray.size(); i++) {
                                    // Each array element is turned back into text and parsed again
                                    // to get a JsonObject.
                                    JsonObject obj = JsonParser.parseString(deviceArray.get(i).toString())
                                            .getAsJsonObject();
                                    String deviceName = obj.get("deviceName").getAsString();
                                    // bindDevice and modifyDevice upload deviceName as
                                    // "deviceId&name", and entries without an "&" are skipped. The
                                    // limit of 2 splits only at the first "&", so a name that
                                    // contains "&" stays whole. For example, "X1&Gate & yard"
                                    // gives did "X1" and dname "Gate & yard".
                                    if (deviceName.contains("&")) {
                                        String[] name = deviceName.split("[&]", 2);
                                        String did = name[0];
                                        String dname = name[1];
                                        String username = obj.get("username").getAsString();
                                        String pwd = obj.get("password").getAsString();
                                        // Reverses the bindDevice encoding: Base64-decode, then
                                        // split on BASE64_KEY. For camera password "p1", the
                                        // stored value decodes to "p1" followed by the key, and
                                        // the split gives ["p1"].
                                        pwd = CommonUtils.Base64DecodeToString(pwd);

                                        String[] pwdA = pwd.split(BASE64_KEY);

                                        // A camera already known by this ID is only flagged as
                                        // cloud-bound with cloud recording on. Its local name,
                                        // user and password are left unchanged.
                                        Camera cam = CameraManager.shareCamera().getCameraByDid(did);
                                        if (cam != null) {
                                            // 设备已经存在，修改绑定状态
                                            cam.cloudBinding = true;
                                            CameraBean bean = cam.getCamBean();
                                            bean.setFn_cloud_record(1);
                                        } else {
                                            // 设备不存在，直接添加
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs on the UI thread, so addCamera is always
                                                    // called there. pwdA, did, dname and username are
                                                    // captured from the loop iteration.
                                                    String cameraPwd = "";
                                                    // An empty camera password decodes to just the key.
                                                    // Splitting a string by its whole content leaves
                                                    // only empty strings, which split removes, so the
                                                    // array has length 0 and the password stays "".
                                                    if (pwdA.length != 0) {
                                                        cameraPwd = pwdA[0];
                                                    }
                                                    CameraBean camBean = new CameraBean();
                                                    camBean.setDeviceName(dname);
                                                    camBean.setDeviceID(did);
                                                    camBean.setDeviceUser(username);
                                                    camBean.setDevicePwd(cameraPwd);
                                                    camBean.setVisitor(false);
                                                    camBean.setFn_cloud_record(1);
                                                    CameraManager.shareCamera().addCamera(camBean, false);
                                                }
                                            });
                                        }
                                    }
                                }

                                // 更新设备列表
                                MyApplication.getContext().sendBroadcast(new Intent("action_refresh"));
                                // Both actions are broadcast only when the list was non-empty,
                                // after every entry has been looked at.
                                MyApplication.getContext().sendBroadcast(new Intent("action_query_service"));

                            } else {
                                // 没有账号关联设备
                                for (Camera camera : CameraManager.shareCamera().getArrayList()) {
                                    // With no devices on the account, every local camera loses its
                                    // cloud-binding flag, but none is removed from the list.
                                    camera.cloudBinding = false;
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout(Activity context, HttpListener listener) {
        // Returns silently if there is no network or no active session, and no listener call is
        // made in either case.
        if (networkNone(context)) {
            return;
        }
        
        if (openId.length() == 0 || accessToken.length() == 0)
        {
            return;
        }

        // Unlike the other calls, this one uses the "/oauth" path instead of "/gateway".
        String url = GET_API_ADDRESS() + "/oauth?service=invalid_access_token";
        HttpRequest.POST(context, url, new Parameter().add("clientId", CLIENTID)
                .add("openId", openId).add("accessToken", accessToken).add("clientSecret", CLIENTSECRET),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject loginObj = JsonParser.parseString(response).getAsJsonObject();
                            strError = loginObj.get("errorCode").getAsString();
                            if (TextUtils.isEmpty(strError)) {
                                // 成功
                                isLogin = false;
                                // Clears the session fields to empty strings rather than null.
                                // This keeps the length() checks in other methods working and
                                // makes them return early until the next login.
                                openId = "";
                                accessToken = "";
                                storeUrl = "";
                                subtoken = "";                                
                                storeTag = "";

                                // 清理数据
                                JsonObject savedLogin = new JsonObject();
                                // Rewrites the saved login with the current account name, a blank
                                // password and auto-login false, and with no area key. autoLogin
                                // then reads the false flag and stops.
                                savedLogin.addProperty(CLOUD_USERNAME, cloudAccount);
                                savedLogin.addProperty(CLOUD_PASSWORD, "");
                                savedLogin.addProperty(CLOUD_AUTO_LOGIN, false);
                                SPUtils.getSPUtil(context).putString(TAG_LOGIN, savedLogin.toString());

                                // cloudAccount is cleared only after it has been written into the
                                // saved JSON above. Swapping these steps would save an empty
                                // account name.
                                cloudAccount = "";
                                cloudPassword = "";
                                // 删除设备
                                CameraManager.shareCamera().deleteCloudCamera();
                                
                                // 更新设备列表
                                MyApplication.getContext().sendBroadcast(new Intent("action_refresh"));
                                
                                // Logout reports success and failure with an empty tag, not a TAG
                                // constant.
                                if (listener != null)
                                {
                                    listener.onSuccess("", response);
                                }
                            } else {
                                // 返回错误提示
                                if (listener != null)
                                {
                                    listener.onFailure("");
                                }                                

                            }
                        } else {
                            // 返回错误提示
                            if (listener != null)
                            {
                                listener.onFailure("");
                            }
                        }

                    }
                });
    }

    /**
     * 注册帐号
     */
    public void register(String account, String pwd, Activity context, HttpListener listener) {
        
        if (networkNone(context)) {
            return;
        }
        
        // Language code for the server. "CN" in any case gives "CHS", and any other country gives
        // "ENU".
        String strLang = selectCode.equalsIgnoreCase("CN")? "CHS" : "ENU";
        // 注册帐号
        String regsiterUrl = GET_API_ADDRESS() + "/gateway?service=user.regist_v2";
        // Registers with the MD5 of the password and the selected country, with needActive "0" and
        // isNewAppRegister "1". There is no listener call when offline.
        HttpRequest.POST(context, regsiterUrl,
                new Parameter().add("username", account).add("password", CommonUtils.MD5(pwd))
                        .add("country", selectCode).add("language", strLang).add("accessType", "2")
                        .add("needActive", "0").add("oemCode", OEMCODE).add("isNewAppRegister", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject loginObj = JsonParser.parseString(response).getAsJsonObject();
                            if (loginObj.has("errorCode")) {
                                strError = loginObj.get("errorCode").getAsString();
                                switch (strError) {
                                // "020081" has no break, so it falls through to "020012" and both
                                // show the same toast.
                                case "020081":
                                    // 帐号已经存在
                                case "020012":
                                    // 用户存在
                                    ToastUtils.shortToast(R.string.cloudStorageText22);
                                    break;
                                case "002501":
                                    // 用户存在但处于未激活状态
                                    ToastUtils.shortToast(R.string.cloudStorageText23);
                                    break;
                                default:
                                    break;
                                }

                                // Success saves the account with an empty password and auto-login
                                // true, but no area. A following autoLogin therefore uses the
                                // language-based area and the empty saved password.
                                if (TextUtils.isEmpty(strError)) {
                                    // 成功
                                    // 缓存数据
                                    JsonObject savedLogin = new JsonObject();
                                    savedLogin.addProperty(CLOUD_USERNAME, account);
                                    savedLogin.addProperty(CLOUD_PASSWORD, "");
                                    savedLogin.addProperty(CLOUD_AUTO_LOGIN, true);
                                    SPUtils.getSPUtil(context).putString(TAG_LOGIN, savedLogin.toString());

                                    if (listener != null)
                                    {
                                        listener.onSuccess("", response);
                                    }                                    
                                    
                                } else {
                                    // 返回错误提示
                                    if (listener != null)
                                    {
                                        listener.onFailure("");
                                    }                                      
                                }
                            }
                        } else {
                            // 返回错误提示
                            if (listener != null)
                            {
                                listener.onFailure("");
                            }                              
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode( String userName,Activity context, HttpListener listener)
    {

        if (networkNone(context)) {
            return;
        }
        
        // Same country-to-language rule as register: "CN" gives "CHS", and anything else gives
        // "ENU". selectCode must not be null.
        String strLang = selectCode.equalsIgnoreCase("CN")? "CHS" : "ENU";
        String url = GET_API_ADDRESS() + "/gateway?service=user.gen_resetpwd_code";
        HttpRequest.POST(context, url, new Parameter().add("username", userName).add("language", strLang)
                .add("oemCode", OEMCODE), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject helpObj = JsonParser.parseString(response).getAsJsonObject();
                            // A response without an "errorCode" key calls neither onSuccess nor
                            // onFailure. An empty code means the reset code was issued.
                            if (helpObj.has("errorCode")) {
                                strError = helpObj.get("errorCode").getAsString();
                                if (TextUtils.isEmpty(strError)) {
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_CODE, response);
                                    }                                         
                                } else {
                                	if (listener != null)
                                    {
                                        listener.onFailure(TAG_CODE);
                                    }                                    
                                }
                            }
                        } else {
                        	if (listener != null)
                            {
                                listener.onFailure(TAG_CODE);
                            }
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(String userName,String pwd,String code,Activity context,HttpListener listener) {
        if (networkNone(context)) {
            return;
        }
        
        // Takes the code issued by the verification-code request and sends the new password as its
        // MD5 hash, matching how login sends it.
        String url = GET_API_ADDRESS() + "/gateway?service=user.resetpwd";
        HttpRequest.POST(context, url,
                new Parameter().add("username", userName).add("resetPasswordCode", code).
                add("newPassword",CommonUtils.MD5(pwd)).add("oemCode", OEMCODE),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject modifyObj = JsonParser.parseString(response).getAsJsonObject();
                            if (modifyObj.has("errorCode")) {
                                strError = modifyObj.get("errorCode").getAsString();
                                switch (strError) {
                                case "020060":
                                    // 重置码不对
                                    ToastUtils.shortToast(R.string.cloudStorageText30);
                                    break;
                                // Both codes show the same toast string that login uses for its
                                // first listed error code.
                                case "020010":
                                case "020080":
                                    // 用户不存在
                                    ToastUtils.shortToast(R.string.cloudStorageText9);
                                    break;
                                case "020062":
                                	// 帐号被锁定
                                	ToastUtils.shortToast(R.string.cloudStorageText31);
                                	break;
                                default:
                                    break;
                                }
                                if (TextUtils.isEmpty(strError)) {
                                    if (listener != null)
                                    {
                                    	listener.onSuccess(TAG_RESET_PASSWORD,response);
                                    }                                           
                                } else {
                                    if (listener != null)
                                    {
                                    	listener.onFailure(TAG_RESET_PASSWORD);
                                    } 
                                }
                            }
                        } else {
                        	if (listener != null)
                            {
                            	listener.onFailure(TAG_RESET_PASSWORD);
                            } 
                        }
                    }
                });
    }

    /**
     * 修改设备需要MAC地址 
     */
    public void modifyDevice(Camera camera) {
        // Quietly does nothing when logged out or when the camera has no cloud MAC. It has no
        // network check and no listener, and the response is only logged.
        if (!isLogin) {
            return;
        }

        if (camera.cloudMac.length() == 0) {
            return;
        }

        String url = GET_API_ADDRESS() + "/gateway?service=user_ipc_setting_v2_0.updateOemDevice";
        LogcatUtils.d(url);
        // Same password encoding as bindDevice: the plain password plus BASE64_KEY,
        // Base64-encoded. queryDevice depends on this format to recover the password.
        String pwd = camera.getCamBean().getDevicePwd() + BASE64_KEY;
        // 密码
        pwd = CommonUtils.Base64EncodeToString(pwd);
        HttpRequest.POST(MyApplication.getContext(), url,
                new Parameter().add("clientId", CLIENTID).add("openId", openId)
                        .add("accessToken", accessToken).add("macAddr", camera.cloudMac)
                        .add("deviceName",
                                camera.getCamBean().getDeviceID() + "&" + camera.getCamBean().getDeviceName())
                        .add("username", camera.getCamBean().getDeviceUser()).add("password", pwd),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LogcatUtils.d("修改:" + response);
                    }
                });
    }

    /**
     * 绑定设备 .
     */
    public void bindDevice(Activity context,Camera camera,HttpListener listener) {
        // All three early returns skip the listener. Only the offline case hides the waiting
        // dialog, through networkNone.
        if (networkNone(context)) {
            return;
        }
        
        if (!isLogin) {
            return;
        }

        if (camera.cloudMac.length() == 0) {
            return;
        }

        // The camera's cloudMac identifies it on the server, and deviceName carries
        // "deviceId&name" so queryDevice can split it back out.
        String url = GET_API_ADDRESS() + "/gateway?service=user_ipc_setting_v2_0.addOemDevice";
        LogcatUtils.d(url);
        // 密码
        String pwd = camera.getCamBean().getDevicePwd() + BASE64_KEY;
        pwd = CommonUtils.Base64EncodeToString(pwd);
        HttpRequest.POST(context, url,
                new Parameter().add("clientId", CLIENTID).add("openId", openId)
                        .add("accessToken", accessToken).add("macAddr", camera.cloudMac)
                        .add("deviceName",
                                camera.getCamBean().getDeviceID() + "&" + camera.getCamBean().getDeviceName())
                        .add("username", camera.getCamBean().getDeviceUser()).add("password", pwd)
                        .add("hasusertag", 1).add("supportStore", 1).add("supportRichMedia", 1)
                        .add("productName", camera.getCamBean().getDeviceType()).add("oemCode", OEMCODE),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LogcatUtils.d(response);
                        if (error == null) {
                            String strError = "";
                            JsonObject loginObj = JsonParser.parseString(response).getAsJsonObject();
                            if (loginObj.has("errorCode")) {
                                strError = loginObj.get("errorCode").getAsString();
                                switch (strError) {
                                // This code is handled exactly like an empty errorCode: the camera
                                // is flagged as bound and onSuccess fires. The return stops
                                // execution from reaching the failure branch below.
                                case "020040":
                                    camera.cloudBinding = true;                                      
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_BIND_DEVICE, response);
                                    }                                     
                                    return;
                                // Hides the waiting dialog and shows a toast, then falls through
                                // to onFailure because the code is not empty.
                                case "020042":
                                    // 绑定超载
                                    DialogUtils.getInstance().hideWaitingAlert();
                                    ToastUtils.shortToast(R.string.cloudStorageText32);
                                    break;
                                default:
                                    break;
                                }

                                if (TextUtils.isEmpty(strError)) {
                                    // 成功
                                    camera.cloudBinding = true;
                                    
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_BIND_DEVICE, response);
                                    }
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_BIND_DEVICE);
                                    }                                     
                                }
                            }
                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_BIND_DEVICE);
                            }
                        }
                    }
                });
    }

    /**
     * 解绑定设备需要MAC地址 
     */
    public void unbindDevice(Camera camera, Activity context, HttpListener listener) {
        // The same silent early returns as bindDevice. On success the handler does not change
        // camera.cloudBinding.
        if (networkNone(context)) {
            return;
        }
        
        if (!isLogin) {
            return;
        }

        if (camera.cloudMac.length() == 0) {
            return;
        }

        String url = GET_API_ADDRESS() + "/gateway?service=user_ipc_setting_v2_0.delOemDeviceByMac";
        LogcatUtils.d(url);
        HttpRequest.POST(context, url,
                new Parameter().add("clientId", CLIENTID).add("openId", openId)
                        .add("accessToken", accessToken).add("macAddr", camera.cloudMac),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LogcatUtils.d(response);
                        // Hides the waiting dialog on every response, before the result is
                        // checked, so it closes on errors as well.
                        DialogUtils.getInstance().hideWaitingAlert();
                        if (error == null) {
                            String strError = "";
                            JsonObject loginObj = JsonParser.parseString(response).getAsJsonObject();
                            if (loginObj.has("errorCode")) {
                                strError = loginObj.get("errorCode").getAsString();

                                if (TextUtils.isEmpty(strError)) {
                                    // 成功
                                    if(listener != null)
                                    {
                                        listener.onSuccess(TAG_UNBIND_DEVICE,response);
                                    }
                                } else {
                                    if(listener != null)
                                    {
                                        listener.onFailure(TAG_UNBIND_DEVICE);
                                    }
                                }
                            }
                        } else {
                            if(listener != null)
                            {
                                listener.onFailure(TAG_UNBIND_DEVICE);
                            }
                        }
                    }
                });

    }

    /**
     * 当前绑定服务状态 
     */
    public void queryServiceStatus(Camera camera, Activity context, HttpListener listener) {
        // A null context skips the network check, and the request is then made with that null
        // context.
        if (context != null)
        {
            if (networkNone(context)) {
                return;
            }            
        }

        // Needs both the login flag and a non-empty session, and returns without a listener call
        // otherwise.
        if (!isLogin) {
            return;
        }

        if (openId.length() == 0 || accessToken.length() == 0)
        {
            return;
        }

        String urlPermission = GET_API_ADDRESS() + "/gateway?service=fcmall.get_current_service";
        HttpRequest.GET(context, urlPermission,
                new Parameter().add("clientId", CLIENTID).add("openId", openId).add("accessToken", accessToken)
                        .add("macAddr", camera.cloudMac),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                            if (statusObj.has("errorCode")) {
                                strError = statusObj.get("errorCode").getAsString();
                                if (TextUtils.isEmpty(strError)) {
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_QUERY_STATUS, response);
                                    }                                    
                                    
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_QUERY_STATUS);
                                    }
                                }
                            }

                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_QUERY_STATUS);
                            }
                        }
                    }
                });

    
    }

    /**
     * 查询基于已绑定设备的服务信息 .
     */
    public void queryDevicesPermission(HttpListener listener) {
        // Checks only the login flag, with no network test. It uses the application context
        // because it takes no Activity.
        if (!isLogin) {
            return;
        }

        String url = GET_API_ADDRESS() + "/gateway?service=permission.query_user_ipcs_valid";
        HttpRequest.GET(MyApplication.getContext(), url,
                new Parameter().add("clientId", CLIENTID).add("openId", openId).add("accessToken", accessToken),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        // A transport error returns with no callback. Unlike the other handlers, a
                        // response that lacks "errorCode" reports onFailure instead of staying
                        // silent.
                        if (error != null)
                        {
                            return;
                        }
                        
                        String strError = "";
                        JsonObject helpObj = JsonParser.parseString(response).getAsJsonObject();
                        if (helpObj.has("errorCode")) {
                            strError = helpObj.get("errorCode").getAsString();
                            if (TextUtils.isEmpty(strError)) {
                                if (listener != null)
                                {
                                    listener.onSuccess(TAG_QUERY_PERMISSION, response);
                                }                                                                 
                            } else {
                                if (listener != null)
                                {
                                    listener.onFailure(TAG_QUERY_PERMISSION);
                                }  
                            }
                        }
                        else
                        {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_QUERY_PERMISSION);
                            }  
                        }
                    }
                });

    }

    /**
     * 查询待激活的服务信息 .
     */
    public void queryInactiveService(Activity context, HttpListener listener) {
        // Checks only that a session exists, and there is no network test.
        if (openId.length() == 0 || accessToken.length() == 0)
        {
            return;
        }

        String url = GET_API_ADDRESS() + "/gateway?service=permission.query_user_not_active";
        HttpRequest.GET(context, url, new Parameter().add("clientId", CLIENTID).add("openId", openId)
                .add("accessToken", accessToken).add("supportBpi", ""), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                            if (statusObj.has("errorCode")) {
                                strError = statusObj.get("errorCode").getAsString();
                                if (TextUtils.isEmpty(strError)) {
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_QUERY_INACTIVE, response);
                                    }                                                              
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_QUERY_INACTIVE);
                                    }
                                }
                            }

                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_QUERY_INACTIVE);
                            }
                        }
                    }
                });
    }

    /**
     * 激活服务 
     */
    public void activeService(Activity context, Camera camera, HttpListener listener) {
        // Sends the camera's cloud MAC together with its grantId. A success shows a toast before
        // onSuccess is called.
        if (openId.length() == 0 || accessToken.length() == 0)
        {
            return;
        }

        String url = GET_API_ADDRESS() + "/gateway?service=permission.active";
        HttpRequest.POST(context, url,
                new Parameter().add("clientId", CLIENTID).add("openId", openId).add("accessToken", accessToken)
                        .add("ipcMac", camera.cloudMac).add("grantId", camera.grantId),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            String strError = "";
                            LogcatUtils.d(response);
                            JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                            if (statusObj.has("errorCode")) {
                                strError = statusObj.get("errorCode").getAsString();
                                if (TextUtils.isEmpty(strError)) {
                                    ToastUtils.shortToast(R.string.cloudStorageText39);
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_ACTIVE, response);
                                    }                                       
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_ACTIVE);
                                    }
                                }
                            }

                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_ACTIVE);
                            }
                        }
                    }
                });
    }

    /**
     * 查询有录像的日期 
     */
    public void queryRecordDate(Activity context,Camera camera,HttpListener listener) {
        // Goes to the storage server, using storeUrl from queryServiceInfo, not the API address.
        // The sessionToken is the MD5 of subtoken followed by the decimal timestamp, which is
        // getTime of now plus 60. For example, subtoken "s" and timestamp 1060 hash the string
        // "s1060".
        String url = storeUrl + "/stream?service=record.date.query";
        long timestamp = CommonUtils.getTime(new Date()) + 60;
        HttpRequest
                .GET(context, url,
                        new Parameter().add("devId", camera.cloudMac).add("timestamp", timestamp)
                                .add("sessionToken", CommonUtils.MD5(subtoken + timestamp)),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    String strError = "";
                                    JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                                    if (statusObj.has("errorCode")) {
                                        strError = statusObj.get("errorCode").getAsString();
                                        if (TextUtils.isEmpty(strError)) {
                                            if (listener != null)
                                            {
                                                listener.onSuccess(TAG_DATE_RECORD, response);
                                            }                                               
                                        } else {
                                            if (listener != null)
                                            {
                                                listener.onFailure(TAG_DATE_RECORD);
                                            }
                                        }
                                    }

                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_DATE_RECORD);
                                    }
                                }
                            }
                        });
    }

    /**
     * 查询选中日期的录像数据 
     */
    public void querySelectDate(Activity context,Camera camera,String date,HttpListener listener) {
        String url = storeUrl + "/stream?service=record.query";
        String currentDate = CommonUtils.getToday();
        // The timestamp comes from CommonUtils.getToday parsed with "yyyy-MM-dd HH:mm:ss", so
        // getToday's output must match that pattern.
        Date currentTime = CommonUtils.stringToDate(currentDate, "yyyy-MM-dd HH:mm:ss");
        long timestamp = CommonUtils.getTime(currentTime) + 60;

        // date must be in "yyyy-MM-dd" form. A date D becomes the range from "D 00:00:00" to "D
        // 23:59:59", and both ends are converted with getTime into recordSt and recordEt.
        String dateStart = date + " 00:00:00";
        String dateEnd = date + " 23:59:59";
        long recordSt = CommonUtils.getTime(CommonUtils.stringToDate(dateStart, "yyyy-MM-dd HH:mm:ss"));
        long recordEt = CommonUtils.getTime(CommonUtils.stringToDate(dateEnd, "yyyy-MM-dd HH:mm:ss"));

        LogcatUtils.d(url);

        // Sends the same MD5 session token as the other storage-server calls, plus version 0 and
        // the day's start and end values.
        HttpRequest.GET(context, url,
                new Parameter().add("devId", camera.cloudMac).add("timestamp", timestamp)
                        .add("sessionToken", CommonUtils.MD5(subtoken + timestamp)).add("version", 0)
                        .add("recordSt", recordSt).add("recordEt", recordEt),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LogcatUtils.d("main:" + response);
                        if (error == null) {
                            String strError = "";
                            JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                            if (statusObj.has("errorCode")) {
                                strError = statusObj.get("errorCode").getAsString();
                                if (TextUtils.isEmpty(strError)) {
                                    if (listener != null)
                                    {
                                        listener.onSuccess(TAG_SELECT_DATE_RECORD, response);
                                    }                                 
                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_SELECT_DATE_RECORD);
                                    }
                                }
                            }

                        } else {
                            if (listener != null)
                            {
                                listener.onFailure(TAG_SELECT_DATE_RECORD);
                            }
                        }
                    }
                });
    }

    /**
     * 播放地址.
     */
    public void queryPlayUrl(Activity context,Camera camera,long recordSt,HttpListener listener) {
        // Uses the same timestamp and sessionToken scheme as querySelectDate. recordSt is passed
        // through unchanged to pick the recording to play.
        String url = storeUrl + "/stream?service=record.play";
        String currentDate = CommonUtils.getToday();
        Date currentTime = CommonUtils.stringToDate(currentDate, "yyyy-MM-dd HH:mm:ss");
        long timestamp = CommonUtils.getTime(currentTime) + 60;
        LogcatUtils.d(url);
        HttpRequest
                .GET(context, url,
                        new Parameter().add("devId", camera.cloudMac).add("timestamp", timestamp)
                                .add("sessionToken", CommonUtils.MD5(subtoken + timestamp)).add("version", 0)
                                .add("recordSt", recordSt),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                LogcatUtils.d("main:" + response);
                                if (error == null) {
                                    String strError = "";
                                    JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                                    if (statusObj.has("errorCode")) {
                                        strError = statusObj.get("errorCode").getAsString();
                                        if (TextUtils.isEmpty(strError)) {
                                            if (listener != null)
                                            {
                                                listener.onSuccess(TAG_QUERY_PLAY_URL, response);
                                            }   
                                        } else {
                                            if (listener != null)
                                            {
                                                listener.onFailure(TAG_QUERY_PLAY_URL);
                                            }
                                        }
                                    }

                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_QUERY_PLAY_URL);
                                    }
                                }
                            }
                        });
    }


    /**
     * 下载地址 .
     */
    public void downloadUrl(Activity context,Camera camera,long recordSt,HttpListener listener) {
        // Identical to queryPlayUrl except for the service name and tag. It also logs the
        // timestamp and recordSt for tracing.
        String url = storeUrl + "/stream?service=record.download";
        String currentDate = CommonUtils.getToday();
        Date currentTime = CommonUtils.stringToDate(currentDate, "yyyy-MM-dd HH:mm:ss");
        long timestamp = CommonUtils.getTime(currentTime) + 60;

        LogcatUtils.d(url + " timestamp:" + timestamp + " recordSt:" + recordSt);
        HttpRequest
                .GET(context, url,
                        new Parameter().add("devId", camera.cloudMac).add("timestamp", timestamp)
                                .add("sessionToken", CommonUtils.MD5(subtoken + timestamp)).add("version", 0)
                                .add("recordSt", recordSt),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                LogcatUtils.d("main:" + response);
                                if (error == null) {
                                    String strError = "";
                                    JsonObject statusObj = JsonParser.parseString(response).getAsJsonObject();
                                    if (statusObj.has("errorCode")) {
                                        strError = statusObj.get("errorCode").getAsString();
                                        if (TextUtils.isEmpty(strError)) {
                                            if (listener != null)
                                            {
                                                listener.onSuccess(TAG_DOWNLOAD_URL, response);
                                            }       
                                        } else {
                                            if (listener != null)
                                            {
                                                listener.onFailure(TAG_DOWNLOAD_URL);
                                            }
                                        }
                                    }

                                } else {
                                    if (listener != null)
                                    {
                                        listener.onFailure(TAG_DOWNLOAD_URL);
                                    }
                                }
                            }
                        });
    }

}
