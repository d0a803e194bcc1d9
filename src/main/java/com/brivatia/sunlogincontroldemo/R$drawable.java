/*
 * Maps every drawable resource name to the integer identifier that image, background and icon
 * lookups take. Values rise in the same order as the names, sorted by character code, and the
 * values in this class do not overlap the color, view or layout values. A drawable field therefore
 * never equals a same-named field elsewhere. Fields are static and not final, so they cannot be
 * switch case labels, and a compared value must be read from the field.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$drawable {
    /**
     * android_ball through android_menu_voice_up_hot hold consecutive values from 2131230898 to
     * 2131230915. The run follows name order rather than any grouping, so code must name each
     * field instead of counting from the first.
     */
    public static int android_ball = 2131230898;
    public static int android_keyboard = 2131230899;
    public static int android_menu_back = 2131230900;
    public static int android_menu_down = 2131230901;
    public static int android_menu_home = 2131230902;
    public static int android_menu_keyboard = 2131230903;
    public static int android_menu_lock_screen = 2131230904;
    /**
     * The name android_menu_mune must be referenced exactly as declared.
     */
    public static int android_menu_mune = 2131230905;
    public static int android_menu_open_recording = 2131230906;
    public static int android_menu_restart = 2131230907;
    public static int android_menu_screenshot = 2131230908;
    public static int android_menu_shutdown = 2131230909;
    public static int android_menu_stop_recording = 2131230910;
    public static int android_menu_up = 2131230911;
    /**
     * Adding one to an identifier does not reach a related icon. android_menu_voice_down
     * (2131230912) plus one is 2131230913, which is android_menu_voice_down_hot, while
     * android_menu_voice_up is 2131230914.
     */
    public static int android_menu_voice_down = 2131230912;
    public static int android_menu_voice_down_hot = 2131230913;
    public static int android_menu_voice_up = 2131230914;
    public static int android_menu_voice_up_hot = 2131230915;
    /**
     * Values skip here from 2131230915 to 2131230951, so the numbering has gaps and cannot be
     * treated as a dense index into an array.
     */
    public static int background = 2131230951;
    public static int bg_current = 2131230973;
    public static int bg_current_radus = 2131230974;
    public static int bg_footer = 2131230979;
    public static int bg_repeat = 2131230998;
    /**
     * This black is the drawable identifier 2131231016, distinct from R$color.black at 2131099717.
     * A drawable lookup given the color field names a different resource.
     */
    public static int black = 2131231016;
    public static int btncancel = 2131231134;
    public static int cancel = 2131231189;
    public static int checkbox_select = 2131231354;
    public static int checkbox_selected = 2131231355;
    public static int checkbox_unselected = 2131231356;
    public static int cursor = 2131231567;
    public static int dark = 2131231579;
    /**
     * The four arrow entries sort as down, left, right, up, so their values 2131231593 to
     * 2131231596 follow alphabetical order, not clockwise order.
     */
    public static int desktop_arrow_down = 2131231593;
    public static int desktop_arrow_left = 2131231594;
    public static int desktop_arrow_right = 2131231595;
    public static int desktop_arrow_up = 2131231596;
    public static int desktop_control_normal = 2131231597;
    public static int desktop_control_selector = 2131231598;
    public static int desktop_control_touch = 2131231599;
    public static int desktop_menu_blackscreen_bg = 2131231600;
    /**
     * Each desktop_menu_ state image has a plain form and an _1 form with adjacent values, for
     * example bs_close_normal_bg at 2131231601 and bs_close_normal_bg_1 at 2131231602. Nothing in
     * this class selects between them.
     */
    public static int desktop_menu_bs_close_normal_bg = 2131231601;
    public static int desktop_menu_bs_close_normal_bg_1 = 2131231602;
    public static int desktop_menu_bs_close_pressed_bg = 2131231603;
    public static int desktop_menu_bs_close_pressed_bg_1 = 2131231604;
    public static int desktop_menu_bs_open_normal_bg = 2131231605;
    public static int desktop_menu_bs_open_normal_bg_1 = 2131231606;
    public static int desktop_menu_bs_open_pressed_bg = 2131231607;
    public static int desktop_menu_bs_open_pressed_bg_1 = 2131231608;
    public static int desktop_menu_exit_bg = 2131231609;
    public static int desktop_menu_exit_bg_1 = 2131231610;
    public static int desktop_menu_exit_normal_bg = 2131231611;
    public static int desktop_menu_exit_normal_bg_1 = 2131231612;
    public static int desktop_menu_exit_pressed_bg = 2131231613;
    public static int desktop_menu_exit_pressed_bg_1 = 2131231614;
    public static int desktop_menu_more_bg = 2131231615;
    public static int desktop_menu_more_motionpopup_pointer = 2131231616;
    public static int desktop_menu_more_normal_bg = 2131231617;
    public static int desktop_menu_more_normal_bg_1 = 2131231618;
    public static int desktop_menu_more_pressed_bg = 2131231619;
    public static int desktop_menu_more_pressed_bg_1 = 2131231620;
    public static int desktop_menu_mousetouch_bg = 2131231621;
    public static int desktop_menu_mousetouch_mouse_normal_bg = 2131231622;
    public static int desktop_menu_mousetouch_mouse_pressed_bg = 2131231623;
    public static int desktop_menu_mousetouch_touch_normal_bg = 2131231624;
    public static int desktop_menu_mousetouch_touch_pressed_bg = 2131231625;
    public static int desktop_menu_switchscreen_bg = 2131231626;
    public static int desktop_menu_switchscreen_normal = 2131231627;
    public static int desktop_menu_switchscreen_normal_1 = 2131231628;
    public static int desktop_menu_switchscreen_pressed = 2131231629;
    public static int desktop_menu_switchscreen_pressed_1 = 2131231630;
    public static int desktop_menu_voice_bg = 2131231631;
    public static int desktop_menu_voice_close_normal_bg = 2131231632;
    public static int desktop_menu_voice_close_normal_bg_1 = 2131231633;
    public static int desktop_menu_voice_close_pressed_bg = 2131231634;
    public static int desktop_menu_voice_close_pressed_bg_1 = 2131231635;
    public static int desktop_menu_voice_open_normal_bg = 2131231636;
    public static int desktop_menu_voice_open_normal_bg_1 = 2131231637;
    public static int desktop_menu_voice_open_pressed_bg = 2131231638;
    public static int desktop_menu_voice_open_pressed_bg_1 = 2131231639;
    public static int desktop_motionpopup_pointer_selected = 2131231640;
    public static int desktop_motionpopup_pointer_unselected = 2131231641;
    public static int desktop_option_ctrlaltdel_img = 2131231642;
    public static int desktop_option_gesture_img = 2131231643;
    public static int desktop_option_lockdesktop_img = 2131231644;
    public static int desktop_option_restart_img = 2131231645;
    public static int desktop_option_screen_closemouse = 2131231646;
    /**
     * This drawable identifier shares its name with R$id.desktop_option_screen_lock (2131297611).
     * The two live in different classes with different values, so a view lookup needs the R$id
     * field.
     */
    public static int desktop_option_screen_lock = 2131231647;
    public static int desktop_option_screen_lock_img = 2131231648;
    /**
     * The spelling nomal recurs here and in the shape_ entries below, and references must match it
     * exactly as declared.
     */
    public static int desktop_option_screen_lock_nomal_img = 2131231649;
    public static int desktop_option_screen_lock_nomal_img_small = 2131231650;
    public static int desktop_option_screen_lock_pressed_img = 2131231651;
    public static int desktop_option_screen_openmouse = 2131231652;
    public static int desktop_option_screen_unlock = 2131231653;
    public static int desktop_option_screen_unlock_img = 2131231654;
    /**
     * Entries ending in _small are separate fields with their own values; for example
     * desktop_option_screen_unlock_img is 2131231654 and this small form is 2131231655.
     */
    public static int desktop_option_screen_unlock_img_small = 2131231655;
    public static int desktop_option_screen_unlock_nomal_img = 2131231656;
    public static int desktop_option_screen_unlock_pressed_img = 2131231657;
    public static int desktop_option_shutdown_img = 2131231658;
    public static int desktop_option_switchuser_img = 2131231659;
    public static int desktop_option_switchuser_img_small = 2131231660;
    public static int desktop_option_viewdesktop_img = 2131231661;
    public static int desktop_watch_selector = 2131231662;
    public static int desktop_winkey_more = 2131231663;
    public static int desktop_winkey_win = 2131231664;
    /**
     * The four keyboard key images (normal, pressed, selected, selected2) hold consecutive values.
     * Which one a key shows is decided outside this class.
     */
    public static int desktop_winkeyboard_key_normal = 2131231665;
    public static int desktop_winkeyboard_key_pressed = 2131231666;
    public static int desktop_winkeyboard_key_selected = 2131231667;
    public static int desktop_winkeyboard_key_selected2 = 2131231668;
    public static int dialog_loading = 2131231684;
    public static int dialog_loading_img = 2131231685;
    /**
     * The step from dialog_loading_img at 2131231685 to 2131232651 is a gap of 966 between
     * neighbouring fields, which again shows that values are not list positions.
     */
    public static int g_close_button_bg = 2131232651;
    public static int g_close_button_normal_bg = 2131232652;
    public static int g_close_button_pressed_bg = 2131232653;
    public static int g_dialog_background = 2131232654;
    public static int g_dialog_confirm_pressed = 2131232655;
    public static int g_dialog_left = 2131232656;
    public static int g_dialog_left_pressed = 2131232657;
    public static int g_dialog_right = 2131232658;
    public static int g_dialog_right_pressed = 2131232659;
    public static int g_dialog_title_icon = 2131232660;
    public static int g_ui_bg = 2131232661;
    public static int g_ui_bg1 = 2131232662;
    /**
     * gray, red and white also exist in R$color with other values; for gray, 2131232675 here
     * against 2131100162 there. The class a field comes from therefore decides which resource is
     * loaded.
     */
    public static int gray = 2131232675;
    public static int horizontal_screen = 2131232701;
    public static int icon_textfield_delete = 2131233058;
    public static int loading_bg = 2131233327;
    public static int lock_keyboard = 2131233337;
    public static int login_register_img = 2131233343;
    public static int login_register_normal_img = 2131233344;
    public static int login_register_pressed_img = 2131233345;
    public static int mouse_more = 2131233465;
    public static int open_keyboard = 2131233589;
    public static int red = 2131233738;
    /**
     * remote_desktop_finger is also an R$id name. This field, 2131233759, identifies an image,
     * while the view identifier is 2131299544.
     */
    public static int remote_desktop_finger = 2131233759;
    public static int remote_toolbar_header = 2131233760;
    public static int remote_toolbar_keyboard = 2131233761;
    /**
     * The selector_ entries are ordinary drawable identifiers. The prefix is part of the name
     * only, and this class records no link to other drawables.
     */
    public static int selector_android_menu_back = 2131233922;
    public static int selector_android_menu_btn_end_remote = 2131233923;
    public static int selector_android_menu_btn_end_remote_view = 2131233924;
    public static int selector_android_menu_btn_s = 2131233925;
    public static int selector_android_menu_btn_voice_down = 2131233926;
    public static int selector_android_menu_btn_voice_src_down = 2131233927;
    public static int selector_android_menu_btn_voice_src_up = 2131233928;
    public static int selector_android_menu_btn_voice_up = 2131233929;
    public static int selector_android_menu_home = 2131233930;
    public static int selector_android_menu_menu = 2131233931;
    public static int selector_ib_desktop_option_screenlock = 2131233945;
    public static int selector_ib_desktop_option_screenunlock = 2131233946;
    public static int selector_text_android_menu = 2131233953;
    /**
     * Each shape_ name ends in _nomal or a press form, and some also carry _view. For example,
     * shape_android_menu_back_nomal is 2131233965 and back_press is 2131233966. For end_remote the
     * _view forms interleave, so nomal_view (2131233968) comes before press (2131233969).
     */
    public static int shape_android_menu = 2131233964;
    public static int shape_android_menu_back_nomal = 2131233965;
    public static int shape_android_menu_back_press = 2131233966;
    public static int shape_android_menu_btn_end_remote_nomal = 2131233967;
    public static int shape_android_menu_btn_end_remote_nomal_view = 2131233968;
    public static int shape_android_menu_btn_end_remote_press = 2131233969;
    public static int shape_android_menu_btn_end_remote_press_view = 2131233970;
    public static int shape_android_menu_btn_s_nomal = 2131233971;
    public static int shape_android_menu_btn_s_pressed = 2131233972;
    public static int shape_android_menu_btn_voice_down_nomal = 2131233973;
    public static int shape_android_menu_btn_voice_down_press = 2131233974;
    public static int shape_android_menu_btn_voice_up_nomal = 2131233975;
    public static int shape_android_menu_btn_voice_up_press = 2131233976;
    public static int shape_android_menu_home_nomal = 2131233977;
    public static int shape_android_menu_home_press = 2131233978;
    public static int shape_android_menu_menu_nomal = 2131233979;
    public static int shape_android_menu_menu_press = 2131233980;
    public static int shape_pop_android = 2131234002;
    public static int small_mouse = 2131234053;
    public static int small_mouse_clicked = 2131234054;
    public static int tablerow_item = 2131234138;
    public static int tablerow_item_radus = 2131234139;
    public static int title_warring = 2131234168;
    public static int touch_motion = 2131234180;
    public static int touch_motion_cn = 2131234181;
    public static int transparent = 2131234189;
    public static int vertical_screen = 2131234293;
    public static int virtual_mouse = 2131234312;
    public static int virtual_mouse_cn = 2131234313;
    public static int watch_normal = 2131234385;
    public static int watch_touch = 2131234386;
    public static int white = 2131234408;
    public static int win_key_btn_selector = 2131234413;
    /**
     * withsound and withsounderror are adjacent at 2131234414 and 2131234415 and end the class, so
     * no drawable identifier here exceeds 2131234415.
     */
    public static int withsound = 2131234414;
    public static int withsounderror = 2131234415;

    private R$drawable() {}
}
