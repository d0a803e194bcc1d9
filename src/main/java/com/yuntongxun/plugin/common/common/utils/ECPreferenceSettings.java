/*
 * The app's settings keys: each constant names one entry of the shared preferences (getId) and
 * the value an unset entry stands for (getDefaultValue). The default's type is
 * the entry's type, which PreferenceStore checks before writing.
 */
package com.yuntongxun.plugin.common.common.utils;

public enum ECPreferenceSettings {

    SETTINGS_REGIST_ISACTIVE("com.yuntongxun.rongxin_regist_isactive", Boolean.FALSE),
    SETTINGS_KICKOFF("com.yuntongxun.rongxin_kickoff", Boolean.FALSE),
    SETTINGS_KICKOFF_TEXT("com.yuntongxun.rongxin_kickoff_text", ""),
    SETTINGS_FULLY_EXIT("com.yuntongxun.rongxin_fully_exit", Boolean.FALSE),
    SETTINGS_FIRST_USE("com.yuntongxun.rongxin_first_use", Boolean.TRUE),
    SETTINGS_USE_HEAD_SET("com.yuntongxun.rongxin_use_head_set", Boolean.FALSE),
    SETTINGS_NEW_MSG_SOUND("com.yuntongxun.rongxin_new_msg_sound", Boolean.TRUE),
    SETTINGS_NEW_MSG_SHAKE("com.yuntongxun.rongxin_new_msg_shake", Boolean.TRUE),
    SETTINGS_SHOW_NOTIFY("com.yuntongxun.rongxin_show_notify", Boolean.TRUE),
    SETTINGS_SHOW_NOTIFY_INFO("com.yuntongxun.rongxin_show_notify_info", Boolean.TRUE),
    SETTINGS_MUTE_SHOW_NOTIFY("com.yuntongxun.rongxin_mute_show_notify", Boolean.TRUE),
    SETTINGS_NO_DISTURB_MODE("com.yuntongxun.rongxin_no_disturb_mode", Boolean.FALSE),
    SETTINGS_NO_DISTURB_MODE_START_TIME("com.yuntongxun.rongxin_no_disturb_start", "22:00"),
    SETTINGS_NO_DISTURB_MODE_END_TIME("com.yuntongxun.rongxin_no_disturb_end", "08:00"),
    SETTINGS_SERVERIP("com.yuntongxun.rongxin_serverip", ""),
    SETTINGS_ISOPENHTTPS("com.yuntongxun.rongxin_isopenhttps", Boolean.TRUE),
    SETTINGS_ENVIRONMENT_ENABLE("com.yuntongxun.rongxin_environment_enable", Boolean.FALSE),
    SETTINGS_CONNECTOR_SERVERIP("com.yuntongxun.rongxin_connector_serverip", ""),
    SETTINGS_CONNECTOR_PORT("com.yuntongxun.rongxin_connector_port", 8085),
    SETTINGS_LVS_SERVERIP("com.yuntongxun.rongxin_lvs_serverip", ""),
    SETTINGS_LVS_PORT("com.yuntongxun.rongxin_lvs_port", 8888),
    SETTINGS_FILE_SERVERIP("com.yuntongxun.rongxin_file_serverip", ""),
    SETTINGS_FILE_PORT("com.yuntongxun.rongxin_file_port", 8090),
    SETTINGS_WBSS_SERVERIP("com.yuntongxun.rongxin_wbss_serverip", ""),
    SETTINGS_WBSS_APPKEY("com.yuntongxun.rongxin_wbss_appkey", ""),
    SETTINGS_WBSS_SWITCH_POSITION("com.yuntongxun.rongxin_wbss_switch_position", 0),
    SETTINGS_APPKEY("com.yuntongxun.rongxin_appkey", ""),
    SETTINGS_TOKEN("com.yuntongxun.rongxin_token", ""),
    ACCESSTOKEN_SAVE("com.yuntongxun.rongxin_accesstoken", ""),
    REFRESHTOKEN_SAVE("com.yuntongxun.rongxin_refreshtoken", ""),
    SETTING_AUTH_TAG("com.yuntongxun.rongxin_auth_tag", ""),
    SETTING_CHATTING_CONTACTID("com.yuntongxun.rongxin_chatting_contactid", ""),
    SETTINGS_APP_COMPANY_ID("com.yuntongxun.rongxin_app_company_id", ""),
    SETTINGS_APP_COMPANY_NAME("com.yuntongxun.rongxin_app_company_name", ""),
    SETTINGS_APP_STAFF_NO("com.yuntongxun.rongxin_app_staff_no", ""),
    SETTINGS_APP_BACKGROUND_TAG("com.yuntongxun.rongxin_app_background_tag", Boolean.FALSE),
    SETTINGS_LOGINED_USER_AVATAR("com.yuntongxun.rongxin_logined_user_avatar", ""),
    SETTINGS_LOGINED_USER_DEPART_ROUTEID("com.yuntongxun.rongxin_logined_user_depart_routeid", ""),
    SETTINGS_HISTORY_LOGINED_ACCOUNT("com.yuntongxun.rongxin_history_logined_account", ""),
    SETTINGS_HISTORY_LOGINED_TYPE("com.yuntongxun.rongxin_history_logined_type", ""),
    SETTINGS_GUIDE_SHOWN_VERSION("com.yuntongxun.rongxin_guide_shown_version", ""),
    SETTINGS_SEARCHMODE("com.yuntongxun.rongxin_searchmode", 0),
    SETTINGS_SHOW_MEMBER_NAME_GROUPS("com.yuntongxun.rongxin_show_member_name_groups", "[]"),
    SETTINGS_CROPIMAGE_OUTPUTPATH("com.yuntongxun.rongxin_cropimage_outputpath", ""),
    SETTINGS_OTHER_APP("com.yuntongxun.rongxin_other_app", Boolean.FALSE),
    SETTINGS_OTHER_APP_PACKAGE("com.yuntongxun.rongxin_other_app_package", ""),
    SETTINGS_PREVIEW_SELECTED("com.yuntongxun.rongxin_preview_selected", Boolean.FALSE),
    SETTINGS_WEBVIEW_SIZE("com.yuntongxun.rongxin_webview_size", 1),
    SETTINGS_LAYOUTSTATE("com.yuntongxun.rongxin_layoutstate", 0),
    SETTINGS_RESOLUTION("com.yuntongxun.rongxin_resolution", "640*480"),
    SETTINGS_ASPECT_RATION("com.yuntongxun.rongxin_aspect_ration", "CROP"),
    SETTINGS_CODEC("com.yuntongxun.rongxin_codec", ""),
    SETTINGS_CONF_NOTIFY("com.yuntongxun.rongxin_conf_notify", Boolean.TRUE),
    SETTINGS_CONF_REPORT("com.yuntongxun.rongxin_conf_report", Boolean.FALSE),
    SETTINGS_CONF_SSRC("com.yuntongxun.rongxin_conf_ssrc", Boolean.FALSE),
    SETTINGS_CONF_SELF_VOICE("com.yuntongxun.rongxin_conf_self_voice", Boolean.TRUE),
    SETTINGS_CONF_SELF_OPEN_VIDEO("com.yuntongxun.rongxin_conf_self_open_video", Boolean.FALSE),
    SETTINGS_CONF_OTHER_VOICE("com.yuntongxun.rongxin_conf_other_voice", Boolean.TRUE),
    SETTINGS_CONF_OTHER_OPEN_VIDEO("com.yuntongxun.rongxin_conf_other_open_video", Boolean.TRUE),
    SETTINGS_VIDEO_ASPECT_MODE_FIT("com.yuntongxun.rongxin_video_aspect_mode_fit", Boolean.FALSE),
    SETTINGS_VIDEO_SWITCH_CAMERA("com.yuntongxun.rongxin_video_switch_camera", Boolean.FALSE),
    SETTINGS_IS_SHOW_MONITOR("com.yuntongxun.rongxin_is_show_monitor", Boolean.FALSE),
    SETTINGS_IS_SHOW_TALK_OR_VIDEO_SMALLWINDOW("com.yuntongxun.rongxin_is_show_small_window", Boolean.FALSE),
    SETTINGS_DRAW_OTHER_APPS_TIPS("com.yuntongxun.rongxin_draw_other_apps_tips", Boolean.FALSE),
    APP_FONT_SIZE("com.yuntongxun.rongxin_app_font_size", 1.0F),
    APP_OLD_VERSION("com.yuntongxun.rongxin_app_old_version", 0),
    APP_PASSWORD_LOCK("com.yuntongxun.rongxin_app_password_lock", Boolean.FALSE),
    APP_FINGERPRINT_LOCK("com.yuntongxun.rongxin_app_fingerprint_lock", Boolean.FALSE),
    APP_PASSWORD_LOCK_FAILD_COUNT("com.yuntongxun.rongxin_app_password_lock_faild_count", 0),
    APP_PASSWORD_LOCK_FAILD_TIME("com.yuntongxun.rongxin_app_password_lock_faild_time", 0),
    APP_PASSWORD_LOCK_TIMEOUT_MS("com.yuntongxun.rongxin_app_password_lock_timeout_ms", 0L);

    private final String mId;
    private final Object mDefaultValue;

    ECPreferenceSettings(String id, Object defaultValue) {
        this.mId = id;
        this.mDefaultValue = defaultValue;
    }

    /** The key of this setting in the shared preferences. */
    public String getId() {
        return mId;
    }

    /** The value an unset entry stands for; its type is the entry's type. */
    public Object getDefaultValue() {
        return mDefaultValue;
    }
}
