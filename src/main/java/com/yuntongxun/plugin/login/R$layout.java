/*
 * Names each layout of this package by an integer id, the value passed to setContentView or a
 * LayoutInflater to build a view tree; the views inside that tree are then found through R$id. The
 * fields are static and not final, and the private constructor blocks instances.
 */
package com.yuntongxun.plugin.login;

public final class R$layout {
    /**
     * The activity_ entries run in name order from 2131492897 to 2131493068 with uneven gaps.
     * activity_login, activity_login_fast, activity_login_pro and activity_logint are four
     * consecutive ids, 2131492979 to 2131492982, for four separate layouts.
     */
    public static int activity_about_us = 2131492897;
    public static int activity_account_info = 2131492898;
    public static int activity_auto_login = 2131492900;
    public static int activity_bind_invite_code = 2131492903;
    public static int activity_choose_status = 2131492917;
    public static int activity_common_setting = 2131492919;
    public static int activity_face_auth = 2131492950;
    public static int activity_feed_back_h5 = 2131492956;
    public static int activity_feedback = 2131492957;
    public static int activity_js_bridge = 2131492975;
    public static int activity_login = 2131492979;
    public static int activity_login_fast = 2131492980;
    public static int activity_login_pro = 2131492981;
    public static int activity_logint = 2131492982;
    public static int activity_modify_password = 2131492997;
    public static int activity_notification_test = 2131493009;
    public static int activity_password_input = 2131493016;
    public static int activity_password_lock = 2131493017;
    public static int activity_pcenter = 2131493018;
    public static int activity_permission = 2131493019;
    public static int activity_personal_emotion_list = 2131493022;
    public static int activity_phonenum_input = 2131493025;
    public static int activity_picture_gallery = 2131493026;
    public static int activity_recommendfrind = 2131493031;
    public static int activity_register = 2131493033;
    public static int activity_setting_dark_mode = 2131493050;
    public static int activity_setting_modify = 2131493051;
    public static int activity_setting_persion_info = 2131493052;
    public static int activity_setting_server_info = 2131493053;
    public static int activity_switch_language = 2131493056;
    public static int activity_verify_code = 2131493062;
    public static int activity_whats_new = 2131493068;
    public static int ccp_form_input_clear_et_view = 2131493122;
    public static int ccp_progress_bar = 2131493123;
    public static int ccp_progress_dialog = 2131493124;
    public static int ccp_progress_dialog_with_bg = 2131493125;
    public static int ccp_updater = 2131493132;
    public static int child_refresh_verify = 2131493180;
    public static int conversation_message_content = 2131493232;
    /**
     * conversation_message_icon here is a layout id, 2131493233. R$drawable has the same name at
     * 2131231554, and inflating with that drawable value does not yield this layout.
     */
    public static int conversation_message_icon = 2131493233;
    public static int dialog_face_auth_input_secret = 2131493285;
    public static int dialog_face_auth_secret_error = 2131493286;
    public static int fragment_picture_gallery = 2131493351;
    public static int gesturepassword_create = 2131493365;
    public static int gesturepassword_guide = 2131493366;
    public static int gesturepassword_unlock = 2131493367;
    public static int item_operate_layout = 2131493449;
    public static int item_personal_department = 2131493451;
    public static int item_personal_emotion_state = 2131493452;
    public static int layout_feedback_pic_item = 2131493500;
    public static int layout_language_item = 2131493520;
    public static int layout_modify_user_default_avatar = 2131493528;
    public static int layout_send_sms_modify_pwd = 2131493552;
    public static int layout_share_panel = 2131493553;
    /**
     * layout_update_tips and layout_update_tips2 (2131493563, 2131493564) are two separate
     * layouts, and the same holds for ytx_profile_header_layout and ytx_profile_header_layout2
     * (2131494233, 2131494234). The trailing 2 is just part of each name, and nothing here links
     * it to the other layout.
     */
    public static int layout_update_tips = 2131493563;
    public static int layout_update_tips2 = 2131493564;
    public static int login_sex_picker_menu_view = 2131493591;
    public static int login_v2_dialog_account_type = 2131493592;
    public static int logout_menu_view = 2131493593;
    public static int settings_activity = 2131493862;
    public static int shareboard_item = 2131493863;
    public static int view_change_header_icon = 2131493931;
    public static int view_personal_header = 2131493938;
    /**
     * The four whats_news_gallery layouts are sorted alphabetically, so four (2131493958), one
     * (2131493959), three (2131493960) and two (2131493961) are out of counting order. Code that
     * shows them as a sequence must list them from one to four by name, not by id or by the order
     * declared here.
     */
    public static int whats_news_gallery_four = 2131493958;
    public static int whats_news_gallery_one = 2131493959;
    public static int whats_news_gallery_three = 2131493960;
    public static int whats_news_gallery_two = 2131493961;
    public static int ytx_activity_login_pick_company = 2131494005;
    public static int ytx_activity_toggle_font_size = 2131494017;
    public static int ytx_item_pick_company = 2131494153;
    public static int ytx_profile_header_layout = 2131494233;
    public static int ytx_profile_header_layout2 = 2131494234;
    /**
     * ytx_view_login_password, ytx_view_login_phone and ytx_view_login_set_new_password close the
     * class at 2131494267 to 2131494269, the highest layout ids here.
     */
    public static int ytx_view_login_password = 2131494267;
    public static int ytx_view_login_phone = 2131494268;
    public static int ytx_view_login_set_new_password = 2131494269;

    private R$layout() {}
}
