/*
 * Holds shared string keys and numeric mode codes for the running-conference screens, plus one
 * process-wide flag.
 */
package app.core;

public final class ConferenceConstants2 {

    /**
     * Every field is public static and not final, so any code can reassign it at runtime and all
     * readers see the change.
     */
    public static String CONF_LAYOUT_ID_KEY = "com.yuntongxun.conf.layout_mode";
    // 是否加入会议
    public static boolean IS_ENTER_CONF_ACTIVITY;
    public static String IS_CONF_CREATE = "confrunning_is_conf_create";
    public static String IS_UP_INVITE = "confrunning_is_up_invite";
    public static String CONF_IS_MIN_WIN = "confrunningactivity_is_min_win";
    public static String CONF_PASSWORD = "confrunningactivity_conf_password";
    public static String CONF_NAME = "confrunningactivity_conf_name";
    public static String CONF_BUNDLE_NAME = "confrunningactivity_conf_bundle_name";
    public static String CONF_MAX_MEMBERS = "confrunningactivity_conf_max_members";
    public static String CONF_DURATION = "confrunningactivity_conf_duration";
    public static String CONF_TYPE = "confrunningactivity_conftype";

    public static String CONF_JOIN_NAME = "confrunningactivity_join_name";

    /**
     * Voice and video mode codes; they must stay distinct from each other for comparisons to tell
     * the two modes apart.
     */
    public static int CONF_VOICE_MODEL = 0x00080002;
    /**
     * 视讯
     */
    public static int CONF_VIDEO_MODEL = 0x00080001;

    public static String CONF_OTHER_JOIN_STATE = "confrunningactivity_other_join_state";
    public static String CONF_SELF_JOIN_STATE = "confrunningactivity_self_join_state";

    public static String CONF_IS_CREATEOR = "confrunningactivity_is_creator";


}
