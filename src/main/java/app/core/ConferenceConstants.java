/*
 * Holds conference constants: the six-character meeting password limit, a shared, mutable
 * static cache of meeting room list entries, conference types and third-party terminal codes, and
 * the feature switches of the conference screens.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

import java.util.ArrayList;
import java.util.List;

//会议的常量类
public class ConferenceConstants {
    public static final int CONFERENCE_SETTNG_PASSWORD_MAX_LENGTH = 6;//会议密码长度
    public static List<ConfRoomBookListBean> confRoomListCacheList = new ArrayList<>();//会议室列表


    /** 是否支持呼入 */
    public static boolean ALLOW_CALL_IN_COMING = false;
    /**是否支持呼出*/
    public static boolean ALLOW_OUT_CALL = false;
    /**是否使用即时发起会议*/
    public static boolean Can_Start_Early = false;

    public static final int MAX_CREATE_CONF_DURATION = 12;
    public static final int CONF_MIN_NUM = 1;
    public static final String LiveConf = "LiveConf";
    public static final String TRIPARTITE_CISCO = "010";
    public static final String TRIPARTITE_POLYCOM = "020";
    public static final String TRIPARTITE_AVAYA = "030";
    public static final String TRIPARTITE_HUAWEI = "040";
    public static final String TRIPARTITE_DOCKING_NUM = "0";
    public static final int VOIP_CONF = 16;
    public static final int GROUP_CONF = 17;
    public static final int NORMAL_CONF = 18;
    public static final int SAFE_CONF = 19;
    public static final int LIVE_CONF = 20;
    public static boolean SHOW_PRIVATE_ROOMS_TIPS = true;

    public static boolean SHOW_ENTERPRISE_CONF_ROOM = false;
    /***
     * 刷新会议列表标志
     */
    public static final String REFRESH_CONF_LIST_TAG = "CONFLIST";
    public static final String SafeConf = "SafeConf";
    public static boolean USE_CONF_ROOM = false;
    public static boolean OPEN_PUSH_CLICK_ACTION = true;
    public static boolean DEFAULT_USE_ENTERPRISE_CONF_ROOM = true;
    public static boolean USE_FREE_DISCUSS = false;
    public static boolean USE_RAISE_HANDS_SPEAK = false;
    public static boolean USE_REMARK = false;
    /** 是否显示简介 */
    public static boolean SHOW_CONF_SUMMARY = false;
    /***
     * 是否显示录制
     */
    public static boolean SHOW_CONF_RECORD = false;
    /**
     * 是否显示直播
     */
    public static boolean SHOW_CONF_LIVE = false;
    /**
     * 是否强制使用预约会议模式
     */
    public static boolean FORCE_USE_RESER_CONF = true;
    /**
     * 是否显示文件即时传输
     */
    public static boolean SHOW_CONF_IM = false;
    /***
     * 是否使用会议口令进行鉴权
     */
    public static boolean USE_CONF_PASSWORD = false;
    /**
     * 是否使用企业会议
     */
    public static boolean USE_ENTITY_MEETING = true;
    /***
     * 是否使用文件库配置
     */
    public static boolean SHOW_FILE_LIBRARY = false;

    /**
     * 是否显示会议插播消息
     */
    public static boolean SHOW_CONF_GROUP_MESSAGE = false;
    public static boolean SHOW_PARTICIPANT_STYTLE = true;
    public static boolean SHOW_JOIN_NAME = false;
    public static boolean SHOW_RE_START_CONF = false;

    public static boolean SHOW_DURATION_ROOT = true;

    /**
     * 是否开启硬件编码模式切换
     */
    public static boolean USE_HARD_WARE_MODE_SWITCH = true;

    /**
     * 是否支持WBSS分享问题
     */
    public static boolean USE_WBSS_SHARE = true;
    /**
     * 是否支持分享号码
     */
    public static boolean SHOW_SHARE_TEL = true;


    public static final String PLUGIN_SELECT_PHOTO_DATA = "plugin_select_photo_result";
    public static final String PLUGIN_SELECT_NETWORK_FILE_DATA = "plugin_select_network_file_result";
    public static final String PLUGIN_SELECT_FILE_DATA = "plugin_select_file_result";

    /***
     * WBSS文件选择时候再使用文件操作
     */
    public static boolean WBSS_SHARE_USE_FILE = false;


    /*** 是否支持WBSS操作权限锁 */
    public static boolean SHOW_WBSS_OPERATE_LOCK = false;
}
