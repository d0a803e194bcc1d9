/*
 * Maps each view identifier name to the integer that view lookups and layout references use to
 * find a view. Values ascend with the names, sorted by character code, and contain gaps. They do
 * not overlap the drawable, layout or other ranges in this package, so a view field never equals a
 * same-named field in another class. The fields are static but not final, so they cannot appear as
 * switch case labels; click handlers comparing identifiers need equality checks.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$id {
    /**
     * FILL and STROKE sort before ScrollView because ordering is by character code. T (84)
     * precedes c (99), so STROKE at 2131296303 comes before ScrollView at 2131296311.
     */
    public static int FILL = 2131296272;
    public static int STROKE = 2131296303;
    public static int ScrollView = 2131296311;
    public static int btnClose = 2131296557;
    public static int btn_addnew_channel = 2131296562;
    public static int btn_android_menu_btn_end_remote = 2131296563;
    public static int btn_android_menu_btn_end_remote_view = 2131296564;
    public static int btn_cancel = 2131296567;
    /**
     * The btn_clean_ fields for address, desktop session, forward session, remote port and voice
     * session hold 2131296571 to 2131296575. The ti_ fields further down name the same five
     * subjects at 2131300091 to 2131300095. Shared words do not link them, so each must be
     * referenced by its exact name, including btn_clean_dektop_session as declared.
     */
    public static int btn_clean_address = 2131296571;
    public static int btn_clean_dektop_session = 2131296572;
    public static int btn_clean_forward_session = 2131296573;
    public static int btn_clean_remote_port = 2131296574;
    public static int btn_clean_voice_session = 2131296575;
    public static int btn_conversation = 2131296583;
    public static int btn_delete_channel = 2131296586;
    public static int btn_forward_connect = 2131296595;
    public static int btn_forward_disconnect = 2131296596;
    public static int btn_id_alt = 2131296599;
    public static int btn_id_bottom = 2131296600;
    public static int btn_id_ctrl = 2131296601;
    public static int btn_id_del = 2131296602;
    public static int btn_id_end = 2131296603;
    public static int btn_id_esc = 2131296604;
    /**
     * Function key identifiers follow text order, not key order. btn_id_f1 is 2131296605, the next
     * value 2131296606 is btn_id_f10, and btn_id_f2 comes only after f12, at 2131296609. A loop
     * adding one to f1 therefore does not visit F2.
     */
    public static int btn_id_f1 = 2131296605;
    public static int btn_id_f10 = 2131296606;
    public static int btn_id_f11 = 2131296607;
    public static int btn_id_f12 = 2131296608;
    public static int btn_id_f2 = 2131296609;
    public static int btn_id_f3 = 2131296610;
    public static int btn_id_f4 = 2131296611;
    public static int btn_id_f5 = 2131296612;
    public static int btn_id_f6 = 2131296613;
    public static int btn_id_f7 = 2131296614;
    public static int btn_id_f8 = 2131296615;
    public static int btn_id_f9 = 2131296616;
    public static int btn_id_home = 2131296617;
    public static int btn_id_ins = 2131296618;
    public static int btn_id_left = 2131296619;
    public static int btn_id_more_one = 2131296620;
    public static int btn_id_pack_up = 2131296621;
    public static int btn_id_pgdn = 2131296622;
    public static int btn_id_pgup = 2131296623;
    public static int btn_id_right = 2131296624;
    public static int btn_id_shift = 2131296625;
    public static int btn_id_space = 2131296626;
    public static int btn_id_top = 2131296627;
    public static int btn_id_win = 2131296628;
    public static int btn_ok = 2131296639;
    public static int button_cancel = 2131296676;
    public static int button_disconnect = 2131296677;
    public static int button_login = 2131296678;
    public static int button_login_android = 2131296679;
    public static int button_ok = 2131296680;
    public static int change_remote_conversation = 2131296823;
    public static int close_remote_host = 2131296962;
    public static int container1 = 2131297398;
    public static int conversation = 2131297430;
    public static int conversation_0 = 2131297431;
    /**
     * desktop_keyboard_0 plus 3 is 2131297554, which happens to be desktop_keyboard_3, and 9 plus
     * 1 reaches desktop_keyboard_a. But b plus 1 is 2131297563, desktop_keyboard_base_view, and c
     * is 2131297565, so arithmetic on these identifiers breaks after b.
     */
    public static int desktop_keyboard_0 = 2131297551;
    public static int desktop_keyboard_1 = 2131297552;
    public static int desktop_keyboard_2 = 2131297553;
    public static int desktop_keyboard_3 = 2131297554;
    public static int desktop_keyboard_4 = 2131297555;
    public static int desktop_keyboard_5 = 2131297556;
    public static int desktop_keyboard_6 = 2131297557;
    public static int desktop_keyboard_7 = 2131297558;
    public static int desktop_keyboard_8 = 2131297559;
    public static int desktop_keyboard_9 = 2131297560;
    public static int desktop_keyboard_a = 2131297561;
    public static int desktop_keyboard_b = 2131297562;
    /**
     * The _view and _viewstub identifiers for base, ctrl and fun come in adjacent pairs, such as
     * base_view 2131297563 and base_viewstub 2131297564. They are distinct values, and code must
     * use the one assigned to the view it means to find.
     */
    public static int desktop_keyboard_base_view = 2131297563;
    public static int desktop_keyboard_base_viewstub = 2131297564;
    public static int desktop_keyboard_c = 2131297565;
    public static int desktop_keyboard_ctrl_view = 2131297566;
    public static int desktop_keyboard_ctrl_viewstub = 2131297567;
    public static int desktop_keyboard_d = 2131297568;
    public static int desktop_keyboard_del = 2131297569;
    public static int desktop_keyboard_e = 2131297570;
    public static int desktop_keyboard_f = 2131297571;
    public static int desktop_keyboard_fun_view = 2131297572;
    public static int desktop_keyboard_fun_viewstub = 2131297573;
    public static int desktop_keyboard_g = 2131297574;
    public static int desktop_keyboard_h = 2131297575;
    public static int desktop_keyboard_i = 2131297576;
    public static int desktop_keyboard_j = 2131297577;
    public static int desktop_keyboard_k = 2131297578;
    public static int desktop_keyboard_l = 2131297579;
    public static int desktop_keyboard_m = 2131297580;
    public static int desktop_keyboard_n = 2131297581;
    public static int desktop_keyboard_o = 2131297582;
    public static int desktop_keyboard_p = 2131297583;
    public static int desktop_keyboard_q = 2131297584;
    public static int desktop_keyboard_r = 2131297585;
    public static int desktop_keyboard_s = 2131297586;
    public static int desktop_keyboard_t = 2131297587;
    /**
     * desktop_keyboard_tab sorts between t and u, so 2131297588 sits between 2131297587 and
     * 2131297589, another break in the letter sequence.
     */
    public static int desktop_keyboard_tab = 2131297588;
    public static int desktop_keyboard_u = 2131297589;
    public static int desktop_keyboard_v = 2131297590;
    public static int desktop_keyboard_w = 2131297591;
    public static int desktop_keyboard_x = 2131297592;
    public static int desktop_keyboard_y = 2131297593;
    public static int desktop_keyboard_z = 2131297594;
    /**
     * The desktop_menu_ block mixes button, checkbox and viewgroup identifiers for each menu item.
     * desktop_menu_moucetouch_checkbox and desktop_menu_mousetouch_viewgroup differ in spelling
     * and must be referenced exactly as declared.
     */
    public static int desktop_menu = 2131297595;
    public static int desktop_menu_control = 2131297596;
    public static int desktop_menu_exit_button = 2131297597;
    public static int desktop_menu_exit_checkbox = 2131297598;
    public static int desktop_menu_exit_viewgroup = 2131297599;
    public static int desktop_menu_more_button = 2131297600;
    public static int desktop_menu_more_checkbox = 2131297601;
    public static int desktop_menu_more_viewgroup = 2131297602;
    public static int desktop_menu_moucetouch_checkbox = 2131297603;
    public static int desktop_menu_mousetouch_viewgroup = 2131297604;
    public static int desktop_menu_switchscreen_button = 2131297605;
    public static int desktop_menu_switchscreen_checkbox = 2131297606;
    public static int desktop_menu_switchscreen_viewgroup = 2131297607;
    public static int desktop_menu_voice_checkbox = 2131297608;
    public static int desktop_menu_voice_viewgroup = 2131297609;
    public static int desktop_menu_watch = 2131297610;
    public static int desktop_option_screen_lock = 2131297611;
    public static int desktop_option_switchuser = 2131297612;
    /**
     * dialog_check here is the view identifier 2131297628, while R$layout.dialog_check is the
     * layout 2131493279. The two are not interchangeable.
     */
    public static int dialog_check = 2131297628;
    /**
     * edit_text_adress and the two edit_text_seesion_ names must be referenced exactly as
     * declared. No field in this class holds 2131297718, which lies between them.
     */
    public static int edit_text_adress = 2131297717;
    public static int edit_text_seesion_desktop = 2131297719;
    public static int edit_text_seesion_sound = 2131297720;
    /**
     * The fl_android_menu_ identifiers run without gaps from 2131297932 to 2131297948.
     * open_recording, screenshot and switch_screen each also have a _view twin holding the next
     * value.
     */
    public static int fl_android_menu_back = 2131297932;
    public static int fl_android_menu_btn_voice_down = 2131297933;
    public static int fl_android_menu_btn_voice_up = 2131297934;
    public static int fl_android_menu_down = 2131297935;
    public static int fl_android_menu_home = 2131297936;
    public static int fl_android_menu_keyboard = 2131297937;
    public static int fl_android_menu_lock_screen = 2131297938;
    public static int fl_android_menu_mune = 2131297939;
    public static int fl_android_menu_open_recording = 2131297940;
    public static int fl_android_menu_open_recording_view = 2131297941;
    public static int fl_android_menu_restart = 2131297942;
    public static int fl_android_menu_screenshot = 2131297943;
    public static int fl_android_menu_screenshot_view = 2131297944;
    public static int fl_android_menu_shutdown = 2131297945;
    public static int fl_android_menu_switch_screen = 2131297946;
    public static int fl_android_menu_switch_screen_view = 2131297947;
    public static int fl_android_menu_up = 2131297948;
    public static int fl_desktop = 2131297956;
    public static int g_dialog_temp_line1 = 2131298015;
    public static int g_dialog_temp_line2 = 2131298016;
    public static int image_icon = 2131298221;
    /**
     * The iv_ and tv_ identifiers for recording and switch_screen also pair a plain form with a
     * _view form, for example iv_switch_screen 2131298488 and iv_switch_screen_view 2131298489.
     */
    public static int iv_android_menu_keyboard = 2131298399;
    public static int iv_android_menu_recording = 2131298400;
    public static int iv_android_menu_recording_view = 2131298401;
    public static int iv_switch_screen = 2131298488;
    public static int iv_switch_screen_view = 2131298489;
    public static int linearLayout_quality = 2131298631;
    /**
     * The eighteen ll_mouse_menu_ identifiers fill 2131298731 to 2131298748 in name order. Their
     * order in this class is alphabetical and says nothing about their position in a menu.
     */
    public static int ll_mouse_menu_check_all = 2131298731;
    public static int ll_mouse_menu_close_window = 2131298732;
    public static int ll_mouse_menu_copy = 2131298733;
    public static int ll_mouse_menu_ctrl_alt_del = 2131298734;
    public static int ll_mouse_menu_cut = 2131298735;
    public static int ll_mouse_menu_delete = 2131298736;
    public static int ll_mouse_menu_explorer = 2131298737;
    public static int ll_mouse_menu_lock_system = 2131298738;
    public static int ll_mouse_menu_paste = 2131298739;
    public static int ll_mouse_menu_return_desktop = 2131298740;
    public static int ll_mouse_menu_revoke = 2131298741;
    public static int ll_mouse_menu_run = 2131298742;
    public static int ll_mouse_menu_save = 2131298743;
    public static int ll_mouse_menu_screenshots = 2131298744;
    public static int ll_mouse_menu_search = 2131298745;
    public static int ll_mouse_menu_start_menu = 2131298746;
    public static int ll_mouse_menu_switch_window = 2131298747;
    public static int ll_mouse_menu_task_manager = 2131298748;
    public static int ll_pointers = 2131298755;
    public static int lock_remote_desktop = 2131298835;
    public static int operation_gesture_guide = 2131299281;
    public static int radio1 = 2131299469;
    public static int remote_conversation_listview = 2131299542;
    public static int remote_desktop_circle = 2131299543;
    /**
     * remote_desktop_finger is also an R$drawable name. This view identifier, 2131299544, differs
     * from the drawable's 2131233759.
     */
    public static int remote_desktop_finger = 2131299544;
    public static int remote_desktop_mouse = 2131299545;
    public static int remote_desktop_pop_viewgroup = 2131299546;
    public static int remote_desktop_showdesk_line = 2131299547;
    public static int remote_desktop_shutdown_line = 2131299548;
    public static int remote_desktop_toolbar_header = 2131299549;
    public static int remote_desktop_toolbar_keyboard = 2131299550;
    public static int remote_desktop_view = 2131299551;
    /**
     * Each remote_option_ control for close_mouse and lockscreen has a _textview companion holding
     * the next value; for close_mouse these are 2131299552 and 2131299553.
     */
    public static int remote_option_close_mouse = 2131299552;
    public static int remote_option_close_mouse_textview = 2131299553;
    public static int remote_option_container = 2131299554;
    public static int remote_option_lockscreen = 2131299555;
    public static int remote_option_lockscreen_textview = 2131299556;
    public static int restart_remote_host = 2131299563;
    public static int rl_destop_option_screen_viewgroup = 2131299616;
    public static int show_remote_desktop = 2131299864;
    public static int tableLayout1 = 2131300012;
    public static int text_message = 2131300066;
    public static int text_remote_port = 2131300067;
    /**
     * text_seesion_forward must be referenced as declared. No field in this class holds
     * 2131300068, which lies between text_remote_port and it.
     */
    public static int text_seesion_forward = 2131300069;
    public static int text_title = 2131300072;
    public static int ti_address = 2131300091;
    public static int ti_desktop_session = 2131300092;
    public static int ti_forward_session = 2131300093;
    public static int ti_remote_port = 2131300094;
    public static int ti_voice_session = 2131300095;
    public static int tipTextView = 2131300106;
    /**
     * title and title1 are related only by adjacency, at 2131300115 and 2131300116. The same holds
     * for view and view3 at 2131300726 and 2131300727; no view2 field exists.
     */
    public static int title = 2131300115;
    public static int title1 = 2131300116;
    public static int tv_android_recording_control = 2131300218;
    public static int tv_android_recording_view = 2131300219;
    public static int tv_desktop_menu_exit = 2131300342;
    public static int tv_desktop_menu_lockscreen = 2131300343;
    public static int tv_desktop_menu_more = 2131300344;
    public static int tv_desktop_menu_switchscreen = 2131300345;
    public static int tv_desktop_menu_voice = 2131300346;
    public static int tv_localaddress = 2131300410;
    public static int tv_remote_desktop_shortcuts = 2131300482;
    public static int tv_remote_desktop_shortcutsName = 2131300483;
    public static int tv_switch_screen = 2131300530;
    public static int tv_switch_screen_view = 2131300531;
    public static int tv_toast = 2131300550;
    public static int view = 2131300726;
    public static int view3 = 2131300727;
    /**
     * vp_motionsettiong is the last and largest identifier in this class, 2131300820, and its
     * spelling must be matched exactly.
     */
    public static int vp_motionsettiong = 2131300820;

    private R$id() {}
}
