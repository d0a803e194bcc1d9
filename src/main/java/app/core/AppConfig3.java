/*
 * Holds app-wide static settings: display flags for conference screens, a default server address,
 * and service URLs assembled from the host stored under "net_set_ip" (DEFAULT_IP when unset).
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

public class AppConfig3 {
    public static boolean ORIENTATION_LANDSCAPE = true;
    public static boolean CAN_IP_PORT_SET = true;
    public static final String DEFAULT_IP = "203.0.113.1";   //默认服务器ip 预留的一些default
    public static final String DEFAULT_PORT = "4010";           //默认服务器端口号 预留的一些default
    public final static String CONFIG_WBSS_IP = "config_wbss_ip";

    public static boolean SHOW_CONF_INFO = true;//true-显示会议信息
    public static boolean SHOW_RESOLUTION_FRAME_RATE = true;//true-显示帧率和分辨率
    public static boolean SHOW_AUDIO_SET = false;//true-显示：会议中心->音频设置选项  false-不显示
    public static boolean SHOW_CONF_LIVE = false;//true-显示：会议中心->组织的会议中的"直播"和"录制"选项
    public static String WBSS_IP = "203.0.113.2:5001";
    /**
     * Computed once when the class initializes, so BASE_URL and SKYDRIVE_UPLOAD_URL, which is
     * built on it, keep the host and port seen at that moment. DEFAULT_PORT is passed as the
     * fallback argument for the net_set_port lookup.
     */
    public static String BASE_URL = "https://" + AppMgr.getSharedPreferences().getString("net_set_ip", DEFAULT_IP) + ":" + AppMgr.getSharedPreferences().getString("net_set_port", DEFAULT_PORT) + "/";
    public static String SKYDRIVE_UPLOAD_URL = BASE_URL + "disk/file/upload?UserId=" + AppMgr.getUserId();
    /**
     * Unlike BASE_URL, this uses plain http and a fixed port instead of the stored one.
     */
    public static String LIVE_SHARE_URL = "http://" + AppMgr.getSharedPreferences().getString("net_set_ip", DEFAULT_IP) + ":4012/";
    /**
     * appKey 为应用创建之后的AppKey
     */
    public static String defaultAccessKey = "demo_access";


    /**
     * token 为应用创建之后令牌的token
     */
    public static String defaultsecretKey = "demo_secret";

    public static String defaultserverUrl = "http://test-server.example";

    public AppConfig3() {
    }
}
