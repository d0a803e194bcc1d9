/*
 * Enumerates drawable resource ids, one static int per image or shape resource, which callers hand
 * to Android's resource lookups such as setImageResource or getDrawable to obtain the drawable
 * itself. The fields are public, static and not final, so their values are fetched when the code
 * runs rather than folded into callers, and any assignment to one changes every later lookup
 * through it. The private constructor stops instances, so all access goes through the class name.
 */
package com.yuntongxun.plugin.login;

public final class R$drawable {
    /**
     * Fields appear in name order and values climb with them, from 2131230840 here up to
     * ytx_theme_refresh_verify_code at 2131235201. The steps between neighbours vary, so a
     * position in this list says nothing about spacing.
     */
    public static int about_us_logo = 2131230840;
    public static int add_feedback_pic_icon = 2131230870;
    /**
     * A name and its _night twin are two separate ids, here 2131230876 and 2131230877. A lookup of
     * one never returns the other, so code that wants the second must name it and choose between
     * them itself.
     */
    public static int add_status_bg = 2131230876;
    public static int add_status_bg_night = 2131230877;
    public static int app_favorite_icon = 2131230918;
    public static int app_favorite_icon_night = 2131230919;
    public static int app_gesture_icon = 2131230922;
    public static int app_lock_icon = 2131230925;
    public static int app_password_lock = 2131230930;
    /**
     * The same name also exists in R$mipmap with the value 2131689474. The two ids point at
     * different resources, so the class used at the call site decides which one is loaded.
     */
    public static int app_update_tip_bg = 2131230939;
    public static int application_bg_welcome = 2131230943;
    public static int approve_icon = 2131230944;
    public static int bg_blue_btn = 2131230960;
    public static int bg_bottom_dialog = 2131230962;
    public static int bg_contactdetails = 2131230972;
    public static int bg_header = 2131230981;
    public static int bg_header_night = 2131230982;
    /**
     * Ids are matched exactly, so bg_person, bg_person_female and bg_person_male (2131230991,
     * 2131230992, 2131230994) are three distinct resources despite the shared start.
     */
    public static int bg_person = 2131230991;
    public static int bg_person_female = 2131230992;
    public static int bg_person_male = 2131230994;
    public static int btn_dropdown = 2131231095;
    /**
     * btn_edit, btn_edit_normal and btn_edit_pressed are three separate ids, 2131231097 to
     * 2131231099. This class records no relation between them beyond the shared prefix.
     */
    public static int btn_edit = 2131231097;
    public static int btn_edit_normal = 2131231098;
    public static int btn_edit_pressed = 2131231099;
    public static int common_setting = 2131231429;
    /**
     * conversation_message_icon also names a layout in R$layout (2131493233). This drawable id,
     * 2131231554, is the one to pass where an image is expected.
     */
    public static int conversation_message_icon = 2131231554;
    public static int cycle_alpha = 2131231572;
    public static int delete_icon = 2131231586;
    public static int detail_comp = 2131231669;
    public static int detail_comp_night = 2131231670;
    public static int edit_icon = 2131231720;
    public static int edit_icon_on = 2131231721;
    /**
     * enter is 2131232594, while edit_icon_on just above it is 2131231721; large jumps like this
     * are normal here. The same name in R$id (2131297767) identifies a view, not this drawable, so
     * the two values are never interchangeable.
     */
    public static int enter = 2131232594;
    public static int enter_icon = 2131232596;
    public static int enter_icon_on = 2131232597;
    public static int enter_icon_style = 2131232598;
    public static int face_close = 2131232609;
    public static int gesture_create_grid_bg = 2131232663;
    public static int gesture_guide_pic = 2131232664;
    public static int gesture_pattern_item_bg = 2131232665;
    public static int gesture_pattern_selected = 2131232666;
    public static int gesture_pattern_selected_wrong = 2131232667;
    /**
     * ic_ names are sorted with their _night partners directly after, for example ic_about_us at
     * 2131232703 and ic_about_us_night at 2131232704. The pairing holds only for entries that have
     * a _night name; several, like ic_busy_status, stand alone.
     */
    public static int ic_about_us = 2131232703;
    public static int ic_about_us_night = 2131232704;
    public static int ic_actionbar_emotion_update = 2131232705;
    public static int ic_add_status = 2131232706;
    public static int ic_add_status_night = 2131232707;
    public static int ic_advance_recognize = 2131232708;
    public static int ic_advance_recognize_night = 2131232709;
    public static int ic_arrow_left_close = 2131232718;
    public static int ic_busy_status = 2131232728;
    public static int ic_collection = 2131232759;
    public static int ic_collection_night = 2131232760;
    public static int ic_feedback = 2131232825;
    public static int ic_feedback_night = 2131232826;
    public static int ic_font_size_16dp = 2131232827;
    public static int ic_font_size_24dp = 2131232828;
    public static int ic_leave_status = 2131232843;
    public static int ic_load_more = 2131232845;
    public static int ic_meeting_status = 2131232856;
    public static int ic_person_business = 2131232902;
    public static int ic_profile_header_gray = 2131232908;
    public static int ic_qr_code = 2131232911;
    public static int ic_qr_code_night = 2131232912;
    public static int ic_settings = 2131232926;
    public static int ic_touch_id = 2131232934;
    public static int ic_touch_id_night = 2131232935;
    public static int ic_trip_status = 2131232937;
    public static int ic_work_mate = 2131232941;
    public static int ic_work_mate_night = 2131232942;
    public static int icon_arrow_back = 2131232950;
    public static int icon_call_change_disable = 2131232959;
    public static int icon_contract_delete_friend = 2131232977;
    /**
     * icon_login_logo (2131233022) and login_v2_logo (2131233360) are different ids. Swapping one
     * for the other at a call site shows a different image without any error.
     */
    public static int icon_login_logo = 2131233022;
    public static int icon_qr_code = 2131233038;
    public static int icon_signate = 2131233049;
    public static int icon_sms_change_disable = 2131233053;
    public static int icon_voicevideo_change_disable = 2131233069;
    public static int login_bg = 2131233340;
    public static int login_input_box_02 = 2131233342;
    /**
     * The login_v2 drawables form an unbroken run from 2131233346 to 2131233362. login_v2_bg here
     * is 2131233347, while R$color holds a different login_v2_bg at 2131100292.
     */
    public static int login_v2_arrow = 2131233346;
    public static int login_v2_bg = 2131233347;
    public static int login_v2_btn_bg = 2131233348;
    public static int login_v2_dialog_bg = 2131233349;
    public static int login_v2_eye_selector = 2131233350;
    public static int login_v2_ic_chevron = 2131233351;
    public static int login_v2_ic_clear = 2131233352;
    public static int login_v2_ic_eye_off = 2131233353;
    public static int login_v2_ic_eye_on = 2131233354;
    public static int login_v2_illustration = 2131233355;
    public static int login_v2_input_bg = 2131233356;
    public static int login_v2_item_bg = 2131233357;
    public static int login_v2_line_left = 2131233358;
    public static int login_v2_line_right = 2131233359;
    public static int login_v2_logo = 2131233360;
    public static int login_v2_pill_bg = 2131233361;
    public static int login_v2_wave = 2131233362;
    public static int man_icon_night = 2131233390;
    public static int menu_exit_icon = 2131233422;
    public static int menu_logout_icon = 2131233424;
    public static int msg_bubble_incoming = 2131233466;
    public static int msg_bubble_outgoing = 2131233467;
    /**
     * The op_ entries run consecutively from 2131233572 to 2131233588. They are listed by name, so
     * the numbered suffixes do not map to any array position.
     */
    public static int op_huawei = 2131233572;
    public static int op_meizu = 2131233573;
    public static int op_oppo1 = 2131233574;
    public static int op_oppo2 = 2131233575;
    public static int op_oppo3_rx = 2131233576;
    public static int op_sanxing1 = 2131233577;
    public static int op_sanxing2 = 2131233578;
    public static int op_sanxing3 = 2131233579;
    public static int op_sanxing4_rx = 2131233580;
    public static int op_sanxingservice1 = 2131233581;
    public static int op_sanxingservice2_rx = 2131233582;
    public static int op_vivo2 = 2131233583;
    public static int op_vivo3 = 2131233584;
    public static int op_vivo3_rx = 2131233585;
    public static int op_vivo4_rx = 2131233586;
    public static int op_xiaomi = 2131233587;
    public static int op_xiaomi2_rx = 2131233588;
    public static int password_lock_welcome_bg = 2131233617;
    public static int personal_center_about_us = 2131233633;
    public static int personal_center_bg = 2131233634;
    public static int personal_center_common_setting = 2131233635;
    public static int personal_center_feedback = 2131233636;
    public static int personal_center_icon_00 = 2131233638;
    public static int preview_seek_bar_outline = 2131233698;
    /**
     * The product_wizard_page ids sit in four consecutive runs: 01 to 04 at 2131233700 to
     * 2131233703, no_01 to no_03 at 2131233704 to 2131233706, point_01 to point_03 at 2131233707
     * to 2131233709, and txt_01 to txt_04 at 2131233710 to 2131233713. Code that picks a page must
     * name each id, since the counts differ between runs.
     */
    public static int product_wizard_page_01 = 2131233700;
    public static int product_wizard_page_02 = 2131233701;
    public static int product_wizard_page_03 = 2131233702;
    public static int product_wizard_page_04 = 2131233703;
    public static int product_wizard_page_no_01 = 2131233704;
    public static int product_wizard_page_no_02 = 2131233705;
    public static int product_wizard_page_no_03 = 2131233706;
    public static int product_wizard_page_point_01 = 2131233707;
    public static int product_wizard_page_point_02 = 2131233708;
    public static int product_wizard_page_point_03 = 2131233709;
    public static int product_wizard_page_txt_01 = 2131233710;
    public static int product_wizard_page_txt_02 = 2131233711;
    public static int product_wizard_page_txt_03 = 2131233712;
    public static int product_wizard_page_txt_04 = 2131233713;
    public static int progress_medium_holo = 2131233717;
    public static int scrollbar_handle_vertical = 2131233899;
    /**
     * Characters inside names such as select_5b92ff_white_color are part of the identifier only.
     * The field value is still an id, here 2131233912, and carries no data taken from the name.
     */
    public static int select_5b92ff_white_color = 2131233912;
    public static int select_5b92ff_white_color_night = 2131233913;
    public static int select_5b92ff_white_shape = 2131233914;
    public static int select_5b92ff_white_shape_night = 2131233915;
    public static int select_status_bg = 2131233920;
    public static int setting_photo = 2131233959;
    public static int shape_ff5b92ff_radius_8dp = 2131233998;
    public static int shape_ff5b92ff_radius_8dp_night = 2131233999;
    public static int shape_scan_img_bg = 2131234003;
    public static int shape_white_radius_8dp = 2131234014;
    public static int shape_white_radius_8dp_night = 2131234015;
    /**
     * share_button, share_logo and share_qr_code are 2131234016, 2131234022 and 2131234029, while
     * the shareboard entries begin at 2131234041. Names are compared character by character, and
     * the underscore sorts before b, so share_ comes before shareboard.
     */
    public static int share_button = 2131234016;
    public static int share_logo = 2131234022;
    public static int share_qr_code = 2131234029;
    public static int shareboard_favorite = 2131234041;
    public static int shareboard_item_background = 2131234042;
    public static int shareboard_wechat = 2131234043;
    public static int shareboard_wxcircle = 2131234044;
    public static int spinner_48_inner_holo = 2131234057;
    public static int spinner_48_outer_holo = 2131234058;
    public static int start_page_btn_style = 2131234069;
    public static int start_page_button = 2131234070;
    public static int start_page_button_on = 2131234071;
    public static int trans = 2131234182;
    public static int two_dimension_code_icon = 2131234260;
    public static int un_select_status_bg = 2131234280;
    public static int woman_icon_night = 2131234417;
    /**
     * The ytx_ group is the largest here, spanning 2131234728 to 2131235201. Pairs such as
     * ytx_ic_account_login_normal (2131234894) and ytx_ic_account_login_selected (2131234896) are
     * not adjacent, so no id is ever computed from its partner.
     */
    public static int ytx_account_login = 2131234728;
    public static int ytx_bg_circle_button = 2131234741;
    public static int ytx_bg_circle_update = 2131234744;
    public static int ytx_blue_btn_style_hx = 2131234765;
    public static int ytx_btn_shape_stroke_normal_bg = 2131234786;
    public static int ytx_btn_shape_stroke_pressed_bg = 2131234787;
    public static int ytx_btn_stroke_style = 2131234788;
    public static int ytx_btn_whats_next_style = 2131234793;
    public static int ytx_change = 2131234800;
    public static int ytx_company_selector = 2131234836;
    public static int ytx_edittext_line_view = 2131234862;
    public static int ytx_email_login = 2131234863;
    public static int ytx_ic_account = 2131234893;
    public static int ytx_ic_account_login_normal = 2131234894;
    public static int ytx_ic_account_login_selected = 2131234896;
    public static int ytx_ic_company_normal = 2131234902;
    public static int ytx_ic_company_select = 2131234903;
    public static int ytx_ic_delete = 2131234904;
    public static int ytx_ic_email = 2131234905;
    public static int ytx_ic_email_login_normal = 2131234906;
    public static int ytx_ic_email_login_selected = 2131234908;
    public static int ytx_ic_job_number_login_normal = 2131234910;
    public static int ytx_ic_job_number_login_selected = 2131234912;
    public static int ytx_ic_login = 2131234914;
    public static int ytx_ic_number = 2131234915;
    public static int ytx_ic_password_normal = 2131234916;
    public static int ytx_ic_password_select = 2131234917;
    public static int ytx_ic_phone = 2131234918;
    public static int ytx_ic_triangle = 2131234919;
    public static int ytx_input_bg_shape = 2131234929;
    public static int ytx_input_bg_shape_night = 2131234930;
    public static int ytx_job_number_login = 2131234935;
    public static int ytx_login_load = 2131235100;
    public static int ytx_login_load_progressbar = 2131235101;
    public static int ytx_page_indicator_whats = 2131235123;
    public static int ytx_page_indicator_whats_focused = 2131235124;
    public static int ytx_page_indicator_whats_unfocused = 2131235125;
    public static int ytx_password_selector = 2131235130;
    public static int ytx_pcenter_enter_style = 2131235136;
    public static int ytx_pcenter_shape = 2131235137;
    public static int ytx_profile_card_bg = 2131235155;
    public static int ytx_profile_card_bg_night = 2131235156;
    public static int ytx_shape_input_line = 2131235179;
    public static int ytx_show_detail_bg = 2131235182;
    public static int ytx_show_detail_bg_night = 2131235183;
    public static int ytx_sign_bg = 2131235185;
    public static int ytx_sign_bg_night = 2131235186;
    public static int ytx_square_border = 2131235191;
    public static int ytx_start_news = 2131235194;
    public static int ytx_theme_refresh_verify_code = 2131235201;

    private R$drawable() {}
}
