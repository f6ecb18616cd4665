/*
 * Groups the integer keys used to name camera commands and parameters, with no behaviour of its
 * own. The CGI keys sit in the 0x2000 range, the BA_CGI keys mostly in 0x6000 to 0x61FF, and one
 * doorbell key at 0x8003. A few values appear under more than one name, so those names cannot be
 * told apart by value.
 */
package common;

public class Commands {

    /**
     * Network, user-password and Wi-Fi keys of the 0x20xx group; a set key and its get key differ
     * only in value, not in shape.
     */
    public static final int GET_CGI_NETWORK_PARAM_KEY = 0x2001;
    public static final int GET_CGI_USERPWD_PARAM_KEY = 0x2003;
    public static final int SET_CGI_WIFI_PARAM_KEY = 0x2012;
    public static final int GET_CGI_WIFI_PARAM_KEY = 0x2013;

    public static final int GET_CGI_WIFI_LIST_PARAM_KEY = 0x2014;

    /**
     * The set key 0x2015 is numerically one below the get key 0x2016, the reverse of the order
     * written here.
     */
    public static final int GET_CGI_DATETIME_PARAM_KEY = 0x2016;

    public static final int SET_CGI_DATETIME_PARAM_KEY = 0x2015;

    public static final int GET_CGI_CAMERA_PARAM_KEY = 0x2025;

    /**
     * Start-device 0x2700, status 0x2701 and reset-device 0x2710 form a separate 0x27xx block.
     */
    public static final int SET_CGI_PARAM_START_DEV_KEY = 0x2700;
    public static final int SET_CGI_PARAM_RESET_DEV_KEY = 0x2710;

    /**
     * Shares the value 0x6107 with BA_CGI_GET_RECORD_TIME, so a switch over keys can list only one
     * of the two.
     */
    public static final int GET_CGI_PARAM_TF_PICTURE_KEY = 0x6107;

    public static final int GET_CGI_STATUS_PARAM_KEY = 0x2701;

    /**
     * The only key in the 0x8000 range.
     */
    public static final int SET_CGI_DOORBELL_CONTROL_PARAM_KEY = 0x8003;

    /**
     * The BA_CGI keys start here; the first block mixes get, set, reboot and factory actions in
     * the 0x6001 to 0x602A range.
     */
    public static final int BA_CGI_GET_STATUS = 0x6001;
    public static final int BA_CGI_GET_PARAMS = 0x6002;
    public static final int BA_CGI_SET_DEFAULT = 0x601A;
    public static final int BA_CGI_REBOOT = 0x6027;
    public static final int BA_CGI_SET_FACTORY = 0x6025;
    public static final int BA_CGI_SET_DEVICE = 0x6020;
    public static final int BA_CGI_SET_NETWORK = 0x6021;
    public static final int BA_CGI_SET_DDNS = 0x6016;
    public static final int BA_CGI_SET_PPPOE = 0x6026;
    public static final int BA_CGI_SET_MAIL = 0x6010;
    public static final int BA_CGI_SET_MAILTEST = 0x601D;
    public static final int BA_CGI_SET_MEDIA = 0x6014;
    public static final int BA_CGI_SET_WIFI = 0x6011;
    public static final int BA_CGI_SET_OSD = 0x6024;
    public static final int BA_CGI_SET_ALIAS = 0x600F;
    public static final int BA_CGI_SET_USER = 0x600E;
    public static final int BA_CGI_SET_DATE = 0x6013;
    public static final int BA_CGI_GET_MISC = 0x6005;
    public static final int BA_CGI_SET_MISC = 0x6017;
    public static final int BA_CGI_GET_FTPTEST = 0x6018;
    public static final int BA_CGI_SET_FTPTEST = 0x6022;

    /**
     * DNS is kept apart from the network keys but continues the 0x602x sequence.
     */
    public static final int BA_CGI_SET_DNS = 0x6023;

    /**
     * Record keys: 0x6006 and 0x6007 read, 0x6029 sets the schedule, 0x6028 formats the card.
     */
    public static final int BA_CGI_GET_RECORD = 0x6006;
    public static final int BA_CGI_GET_RECORD_FILE = 0x6007;
    public static final int BA_CGI_SET_RECORDSCH = 0x6029;
    public static final int BA_CGI_FORMAT_SD = 0x6028;

    public static final int BA_CGI_GET_ENCODER_PARAMS = 0x6003;
    public static final int BA_CGI_SET_SNAPSHOT = 0x6015;

    public static final int BA_CGI_SET_ALARM = 0x600C;
    public static final int BA_CGI_SET_UPNP = 0x600B;

    public static final int BA_CGI_GET_LOG = 0x6004;

    public static final int BA_CGI_SET_USER_CONFIG = 0x610E;
    public static final int BA_CGI_GET_LED = 0x60E9;

    public static final int BA_CGI_GET_APPVERSION = 0x6054;

    public static final int BA_CGI_DECODER_CONTROL = 0x6019;

    public static final int BA_CGI_GET_STEP_MOTOR = 0x60C9;

    public static final int BA_CGI_LIVESTREAM = 0x6037;
    public static final int BA_CGI_GET_WIFISCAN = 0x602A;

    /**
     * The record-time get and set keys are consecutive, 0x6107 and 0x6108.
     */
    public static final int BA_CGI_GET_RECORD_TIME = 0x6107;
    public static final int BA_CGI_SET_RECORD_TIME = 0x6108;

    public static final int BA_CGI_SET_IVY = 0x610C;

    /**
     * From here the keys are listed in name order rather than value order, so searching by value
     * needs care.
     */
    public static final int BA_CGI_ALARM_NOTIFY = 0x6040;
    public static final int BA_CGI_CAM_CONTROL = 0x6012;
    public static final int BA_CGI_DEL_FILE = 0x601E;
    public static final int BA_CGI_FCM_DELETE = 0x6113;
    public static final int BA_CGI_FCM_REGISTER = 0x6112;
    public static final int BA_CGI_GET_ADC_LIMIT = 0x60A9;
    public static final int BA_CGI_GET_ALARMLOG = 0x6033;
    public static final int BA_CGI_GET_ALARM_TIME = 0x60EC;
    public static final int BA_CGI_GET_AUDIOSTREAM = 0x6031;
    public static final int BA_CGI_GET_CHECKUSER = 0x60A0;
    public static final int BA_CGI_GET_FACTORY = 0x6009;
    public static final int BA_CGI_GET_IIC = 0x6039;
    public static final int BA_CGI_GET_IPC_ALARM443 = 0x60BF;
    public static final int BA_CGI_GET_IPC_ONVIF_PARAM = 0x60AB;
    public static final int BA_CGI_GET_IPC_RTSP_PARAM = 0x60AA;
    public static final int BA_CGI_GET_IPC_RUN_TIME = 0x6106;
    public static final int BA_CGI_GET_IVY = 0x610D;
    public static final int BA_CGI_GET_MAILTEST = 0x601C;
    public static final int BA_CGI_GET_PB_DAY = 0x6110;
    public static final int BA_CGI_GET_PB_MONTH = 0x6111;
    public static final int BA_CGI_GET_RTMP = 0x610B;
    public static final int BA_CGI_GET_SYSWIFI = 0x6035;
    public static final int BA_CGI_GET_USER_CONFIG = 0x610F;
    public static final int BA_CGI_GET_VIDEOSTREAM = 0x602E;
    public static final int BA_CGI_GET_VOICE_LANGUAGE = 0x60C7;
    public static final int BA_CGI_GET_WEB_TELNET_PARAM = 0x60E7;
    public static final int BA_CGI_IELOGIN = 0x601F;
    public static final int BA_CGI_IESET_IOS_PUSH = 0x60B4;
    public static final int BA_CGI_IPC_ALARM443_CTRL = 0x60BE;
    public static final int BA_CGI_P2P_FW_TRANSFRE_DATA = 0x60C2;
    public static final int BA_CGI_P2P_FW_TRANSFRE_END = 0x60C3;
    public static final int BA_CGI_P2P_FW_TRANSFRE_START = 0x60C1;
    public static final int BA_CGI_P2P_GET_FILE_MD5 = 0x60C5;
    public static final int BA_CGI_P2P_UPGRADE_CONFIRM = 0x60C4;
    public static final int BA_CGI_P2P_UPGRADE_FIRMWARE = 0x60C0;
    /**
     * Shares 0x60E6 with BA_CGI_SET_WEB_TELNET_PARAM below, so the two names cannot be told apart
     * by value.
     */
    public static final int BA_CGI_PHOTO_CONTENT = 0x60E6;
    public static final int BA_CGI_PHOTO_LIST = 0x60E5;
    public static final int BA_CGI_RESTORE = 0x602B;
    public static final int BA_CGI_SET_ADC_LIMIT = 0x60A8;
    public static final int BA_CGI_SET_ALARMLOGCLR = 0x6034;
    public static final int BA_CGI_SET_ALARM_TIME = 0x60EB;
    public static final int BA_CGI_SET_FTP = 0x602C;
    public static final int BA_CGI_SET_IIC = 0x6038;
    public static final int BA_CGI_SET_IOS_PUSH_STOP = 0x60B9;
    /**
     * Same value, 0x60BD, as BA_SET_ALARM_CAM_CODE_PARAM_KEY at the end.
     */
    public static final int BA_CGI_SET_IPC_ALARM_PARAMS = 0x60BD;
    public static final int BA_CGI_SET_IPC_ONVIF_PARAM = 0x60AC;
    public static final int BA_CGI_SET_IR = 0x600A;
    public static final int BA_CGI_SET_LED = 0x60EA;
    public static final int BA_CGI_SET_LOG = 0x600D;
    public static final int BA_CGI_SET_MOTO = 0x601B;
    public static final int BA_CGI_SET_RTMP = 0x610A;
    public static final int BA_CGI_SET_RTSP = 0x602D;
    public static final int BA_CGI_SET_SYSWIFI = 0x6036;
    public static final int BA_CGI_SET_VOICE_LANGUAGE = 0x60C6;
    public static final int BA_CGI_SET_WEB_TELNET_PARAM = 0x60E6;
    public static final int BA_CGI_SET_XG_PARAM = 0x60E4;
    public static final int BA_CGI_UPGRADE_APP = 0x602F;
    public static final int BA_CGI_UPGRADE_SYS = 0x6030;

    /**
     * These three reuse 0x60BD, 0x60BE and 0x60BF from BA_CGI_SET_IPC_ALARM_PARAMS,
     * BA_CGI_IPC_ALARM443_CTRL and BA_CGI_GET_IPC_ALARM443, so a handler receiving one of these
     * values also matches the other name.
     */
    public static final int BA_SET_ALARM_CAM_CODE_PARAM_KEY = 0x60BD;
    public static final int BA_SET_ALARM_CAM_PRESET_CTRL_PARAM_KEY = 0x60BE;
    public static final int BA_GET_ALARM_CAM_LIST_PARAM_KEY = 0x60BF;
}
