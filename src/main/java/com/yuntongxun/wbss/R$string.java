package com.yuntongxun.wbss;

/**
 * Integer ids of string resources in this package, resolved to text with calls such as getString.
 * A value is an id, not text, so comparing these numbers says nothing about the words they
 * produce. The fields are static and not final, so they are read at run time. The values rise with
 * the sorted names.
 */
public final class R$string {
    /**
     * These ids belong to this package's R$string. WXEntryActivity imports the R$string of another
     * package, and ids from the two classes cannot be swapped.
     */
    public static int app_name = 2131886468;
    public static int btn_cancle = 2131886587;
    public static int btn_ok = 2131886590;
    public static int click_tips = 2131886706;
    public static int cloud_disk_file = 2131886708;
    public static int conf_add_doc_lib = 2131886968;
    public static int conf_add_doc_lib_tip = 2131886969;
    public static int conf_add_lock = 2131886970;
    public static int conf_add_lock_tip = 2131886971;
    public static int conf_live_share = 2131887036;
    public static int conf_more_seting = 2131887073;
    public static int del_wbss_file_tips = 2131887222;
    public static int file = 2131887360;
    public static int file_upload = 2131887364;
    public static int file_upload_local = 2131887365;
    public static int file_url_input = 2131887366;
    public static int local_document = 2131887749;
    public static int local_image = 2131887750;
    public static int net_speed_delay = 2131888110;
    public static int net_speed_down_discard = 2131888111;
    public static int net_speed_down_rate = 2131888112;
    public static int net_speed_up_discard = 2131888113;
    public static int net_speed_up_rate = 2131888114;
    public static int page_cont = 2131888179;
    public static int provincial_mode_lock = 2131888298;
    public static int provincial_mode_lock_tip = 2131888299;
    public static int start_upload = 2131888538;
    public static int str_self_voice = 2131888813;
    public static int str_self_voice_tip = 2131888814;
    /**
     * The string_ names are separate ids alongside the wbss_ ones, for example string_brush and
     * wbss_brush. Neither is an alias of the other.
     */
    public static int string_brush = 2131888887;
    public static int string_brush_size = 2131888888;
    public static int string_clear = 2131888889;
    public static int string_close_callout_lock = 2131888890;
    public static int string_close_whiteboard = 2131888891;
    public static int string_curve = 2131888892;
    public static int string_eraser = 2131888893;
    public static int string_laser_pen = 2131888896;
    public static int string_line = 2131888897;
    public static int string_open_callout_lock = 2131888898;
    public static int string_oval = 2131888899;
    public static int string_rectangle = 2131888900;
    public static int string_redo = 2131888901;
    public static int string_save = 2131888902;
    public static int string_stop_share_wbss = 2131888903;
    public static int string_style = 2131888904;
    public static int string_switch_to_share = 2131888907;
    public static int string_triangle = 2131888908;
    public static int string_undo = 2131888909;
    public static int string_with_the_lock = 2131888910;
    public static int title_pages = 2131889057;
    public static int title_select_file = 2131889059;
    public static int title_uploading_file = 2131889063;
    /**
     * The toast_ names mark separate ids for success and failure texts. A caller picks one per
     * outcome, for example toast_upload_success or toast_upload_fail.
     */
    public static int toast_convert_fail = 2131889066;
    public static int toast_convert_success = 2131889067;
    public static int toast_createroom_fail = 2131889068;
    public static int toast_createroom_success = 2131889069;
    public static int toast_joinroom_fail = 2131889070;
    public static int toast_joinroom_success = 2131889071;
    public static int toast_kitout = 2131889072;
    public static int toast_no_content_recover = 2131889073;
    public static int toast_no_content_revoke = 2131889074;
    public static int toast_page_right = 2131889075;
    public static int toast_room_no_open = 2131889076;
    public static int toast_room_open = 2131889077;
    public static int toast_type_unsupport = 2131889078;
    public static int toast_upload_fail = 2131889079;
    public static int toast_upload_success = 2131889080;
    public static int tool_earse = 2131889082;
    public static int tool_pen = 2131889083;
    public static int uploading_documents = 2131889244;
    public static int wbss = 2131889339;
    public static int wbss_add_lock = 2131889340;
    public static int wbss_add_lock_tip = 2131889341;
    public static int wbss_brush = 2131889343;
    public static int wbss_conference_marked_locked = 2131889344;
    public static int wbss_conference_marked_unlocked = 2131889345;
    public static int wbss_eraser = 2131889346;
    public static int wbss_free_line = 2131889347;
    public static int wbss_hide_join_whiteboard_collaboration_room = 2131889348;
    public static int wbss_laser_pointer = 2131889349;
    public static int wbss_mark_add_lock = 2131889350;
    public static int wbss_mark_add_lock_tip = 2131889351;
    public static int wbss_name = 2131889352;
    public static int wbss_non_whiteboard_creator_cannot_switch = 2131889353;
    public static int wbss_quadrilateral = 2131889355;
    public static int wbss_room_number = 2131889356;
    public static int wbss_straight_line = 2131889357;
    public static int wbss_the_host_has_opened_the_whiteboard_room = 2131889358;
    public static int wbss_triangle = 2131889359;
    public static int yh_upload_file_ing = 2131889390;
    /**
     * The yhc_conf_ names are further ids with no link between them in this class.
     */
    public static int yhc_conf_compression_failed = 2131889430;
    public static int yhc_conf_delete_failed = 2131889433;
    public static int yhc_conf_delete_success = 2131889434;
    public static int yhc_conf_share_failed = 2131889460;
    public static int yhc_conf_share_lock = 2131889461;
    public static int yhc_conf_updata = 2131889467;
    public static int yhc_conf_updata_file_delete = 2131889468;
    public static int yhc_conf_updata_file_wait = 2131889469;
    public static int yhc_conf_upload_failed = 2131889470;
    public static int yhc_conf_whiteboard = 2131889472;
    public static int yhc_unknown_contact = 2131890037;
    public static int ytx_click_join_wbss_room = 2131890107;
    public static int ytx_new_wbss_select_limit = 2131890464;

    /**
     * The private constructor keeps the class to static ids only.
     */
    private R$string() {
    }
}
