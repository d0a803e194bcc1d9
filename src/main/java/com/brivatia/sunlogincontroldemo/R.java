package com.brivatia.sunlogincontroldemo;

public final class R {
    private R() {}

    /*
     * Holds integer identifiers for custom view attributes. The R$styleable arrays list these same
     * values, and their index constants locate each attribute's value when a view reads its styled
     * attributes.
     */
    public static final class attr {
        public static int finishBackground = 2130969311;
        public static int imgBackground = 2130969519;
        public static int max = 2130969851;
        public static int roundColor = 2130970189;
        public static int roundProgressColor = 2130970191;
        public static int roundWidth = 2130970196;
        public static int style = 2130970450;
        public static int textColor = 2130970672;
        public static int textPaddingLeft = 2130970691;
        public static int textPaddingTop = 2130970693;
        public static int textSize = 2130970696;

        private attr() {}
    }

    /*
     * Maps each named color resource to the integer identifier that resource lookups take in place of
     * the color value itself. The fields are static but not final, so they are not compile-time
     * constants. They are read at run time and cannot serve as switch case labels.
     */
    public static final class color {
        public static int CameraName = 2131099648;
        public static int bg_more_item_line = 2131099714;
        /**
         * This black is the color identifier 2131099717, while R$drawable.black is 2131231016. Passing
         * one where the other is expected names a different resource; gray, red, white and dark also
         * appear in both classes with different values.
         */
        public static int black = 2131099717;
        public static int c_666666 = 2131099798;
        public static int colorAccent = 2131099847;
        public static int colorPrimary = 2131099848;
        public static int colorPrimaryDark = 2131099849;
        public static int color_golden = 2131099854;
        public static int color_gray_normal = 2131099855;
        public static int color_white_normal = 2131099861;
        public static int dark = 2131100003;
        public static int desktop_menu_text_color = 2131100046;
        public static int g_content_color = 2131100148;
        public static int g_link_textcolor = 2131100149;
        public static int g_price_color = 2131100150;
        public static int g_text_textcolor1 = 2131100151;
        public static int g_text_textcolor2 = 2131100152;
        public static int g_text_textcolor3 = 2131100153;
        public static int g_titlebar_bg_color = 2131100154;
        public static int g_titlebar_bg_color1 = 2131100155;
        public static int g_titlebar_text_color = 2131100156;
        public static int g_titlebar_text_title_color = 2131100157;
        public static int g_titlebar_text_title_color2 = 2131100158;
        public static int getCaptch_clickable = 2131100160;
        public static int getCaptch_unclickable = 2131100161;
        public static int gray = 2131100162;
        public static int hostName = 2131100194;
        public static int paytype_client_wap_pressed_color = 2131101003;
        public static int red = 2131101037;
        public static int remotedesktop_optionbar_bg = 2131101046;
        public static int search = 2131101062;
        /**
         * Although its name starts with selector, this field is in the color class, so it must be
         * resolved as a color resource identifier.
         */
        public static int selector_remote_kebordctrl_textcolor = 2131101072;
        public static int translucence = 2131101179;
        public static int white = 2131101225;

        private color() {}
    }

    /*
     * Maps named dimension resources to integer identifiers. As in the other resource classes here,
     * the fields are static but not final, so they are read at run time.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165395;
        public static int activity_vertical_margin = 2131165396;
        public static int button_text_size = 2131165419;
        public static int g_button_height = 2131165698;
        public static int g_cell_height = 2131165699;
        public static int g_cell_split_height = 2131165700;
        public static int g_loading_view_height = 2131165701;
        public static int g_titlebar_gap = 2131165702;
        public static int g_titlebar_height = 2131165703;
        public static int g_titlebar_lr_width = 2131165704;
        public static int g_titlebar_title_rightmargin = 2131165705;
        public static int hostdetail_cell_height = 2131165713;
        public static int tabmore_cell_height = 2131166567;
        /**
         * This field is in the dimension class despite its name, so it must be resolved as a dimension
         * and not as a color.
         */
        public static int tabmore_textcolor = 2131166568;

        private dimen() {}
    }

    /*
     * Maps every drawable resource name to the integer identifier that image, background and icon
     * lookups take. Values rise in the same order as the names, sorted by character code, and the
     * values in this class do not overlap the color, view or layout values. A drawable field therefore
     * never equals a same-named field elsewhere. Fields are static and not final, so they cannot be
     * switch case labels, and a compared value must be read from the field.
     */
    public static final class drawable {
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

        private drawable() {}
    }

    /*
     * Maps each view identifier name to the integer that view lookups and layout references use to
     * find a view. Values ascend with the names, sorted by character code, and contain gaps. They do
     * not overlap the drawable, layout or other ranges in this package, so a view field never equals a
     * same-named field in another class. The fields are static but not final, so they cannot appear as
     * switch case labels; click handlers comparing identifiers need equality checks.
     */
    public static final class id {
        public static int desktop_menu_exit = 2131302979;
        public static int desktop_menu_keyboard = 2131302980;
        public static int desktop_menu_more = 2131302981;
        public static int guide_pictures = 2131302982;
        public static int keyboard_base = 2131302983;
        public static int keyboard_ctrl = 2131302984;
        public static int keyboard_fun = 2131302985;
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

        private id() {}
    }

    /*
     * Maps each layout name to the integer identifier that inflation calls take to build a view
     * hierarchy. As in the other resource classes, its fields are non-final statics read at run time.
     */
    public static final class layout {
        public static int activity_main = 2131492983;
        public static int activity_remote_desktop = 2131493034;
        public static int android_control_pop = 2131493101;
        public static int android_view_pop = 2131493102;
        public static int desktop_keyboard_base = 2131493259;
        public static int desktop_keyboard_ctrl = 2131493260;
        public static int desktop_keyboard_fun = 2131493261;
        public static int dialog_check = 2131493279;
        public static int dialog_loading_view = 2131493294;
        public static int motionsetting = 2131493633;
        public static int mouse_menu = 2131493634;
        /**
         * The mouse_menu_*_line entries sort as first, five, four, second, six, third. Values such as
         * 2131493635 for first and 2131493636 for five therefore do not follow line order.
         */
        public static int mouse_menu_first_line = 2131493635;
        public static int mouse_menu_five_line = 2131493636;
        public static int mouse_menu_four_line = 2131493637;
        public static int mouse_menu_second_line = 2131493638;
        public static int mouse_menu_six_line = 2131493639;
        public static int mouse_menu_third_line = 2131493640;
        public static int operation = 2131493716;
        public static int remote_conversation = 2131493777;
        public static int remote_desktop_conversation_item = 2131493778;
        public static int remote_menu = 2131493779;
        public static int remote_menu_control = 2131493780;
        public static int remote_menu_watch = 2131493781;

        private layout() {}
    }

    /*
     * Holds the single launcher icon identifier in the mipmap resource group.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689530;

        private mipmap() {}
    }

    /*
     * Maps each string resource name to the integer identifier that text lookups take. The identifier
     * selects an entry, while the text returned comes from the resources active at run time, so one
     * field can yield different wording per locale. Fields are static and not final, so they cannot
     * serve as switch case labels.
     */
    public static final class string {
        public static int black_screen = 2131886562;
        /**
         * Several comm_ messages come in state pairs, such as comm_sound_off at 2131886881 and
         * comm_sound_on at 2131886882. Callers choose which one of the pair to show.
         */
        public static int comm_screen_lock_removed = 2131886863;
        public static int comm_screen_locked = 2131886864;
        public static int comm_screen_switch = 2131886865;
        public static int comm_sound_off = 2131886881;
        public static int comm_sound_on = 2131886882;
        public static int comm_turn_off_screen_rotation = 2131886902;
        public static int comm_turn_off_virtual_mouse = 2131886904;
        public static int comm_turn_on_screen_rotation = 2131886905;
        public static int comm_turn_on_virtual_mouse = 2131886906;
        public static int down_menu = 2131887263;
        public static int end_remote = 2131887288;
        public static int local_keyboard = 2131887751;
        public static int recording = 2131888334;
        public static int remote_android_screen_rotation = 2131888348;
        public static int remote_exit_control = 2131888350;
        public static int remotedesktop_tools_screen_recorder = 2131888351;
        public static int remotedesktop_tools_stop_screen_recorder = 2131888352;
        /**
         * restart and restart_sended, like shutdown and shutdown_sended, are adjacent but separate
         * identifiers, for example 2131888360 and 2131888361.
         */
        public static int restart = 2131888360;
        public static int restart_sended = 2131888361;
        public static int screen_switching = 2131888421;
        /**
         * The screenrecord_ and screenshot_ groups each have infos, place and place_internal_storage
         * entries. screenrecord_sdk_limit has no screenshot counterpart in this class.
         */
        public static int screenrecord_infos = 2131888433;
        public static int screenrecord_place = 2131888434;
        public static int screenrecord_place_internal_storage = 2131888435;
        public static int screenrecord_sdk_limit = 2131888436;
        public static int screenshot = 2131888437;
        public static int screenshot_infos = 2131888438;
        public static int screenshot_place = 2131888439;
        public static int screenshot_place_internal_storage = 2131888440;
        public static int shutdown = 2131888501;
        public static int shutdown_sended = 2131888502;
        public static int start_screen_recorder = 2131888537;
        public static int stop_screen_recorder = 2131888540;
        /**
         * The sun_ entries hold consecutive values from 2131888914 to 2131888935, and sunfl_close
         * follows at 2131888936.
         */
        public static int sun_back_desktop = 2131888914;
        public static int sun_choose_remote_session = 2131888915;
        public static int sun_close_window = 2131888916;
        public static int sun_cut = 2131888917;
        public static int sun_disconnect = 2131888918;
        public static int sun_explorer = 2131888919;
        public static int sun_gesture_guide = 2131888920;
        public static int sun_lock_desktop = 2131888921;
        public static int sun_lock_system = 2131888922;
        public static int sun_open_sound = 2131888923;
        public static int sun_reboot_host = 2131888924;
        public static int sun_run = 2131888925;
        public static int sun_select_all = 2131888926;
        public static int sun_show_desktop = 2131888927;
        public static int sun_start_menu = 2131888928;
        public static int sun_switch_remote_session = 2131888929;
        public static int sun_switch_screen = 2131888930;
        public static int sun_switch_window = 2131888931;
        public static int sun_switching_screen = 2131888932;
        public static int sun_switching_session = 2131888933;
        public static int sun_task_manager = 2131888934;
        public static int sun_window_screenshot = 2131888935;
        public static int sunfl_close = 2131888936;
        public static int switch_horizontal_screen = 2131888938;
        public static int switch_vertical_screen = 2131888939;
        /**
         * Values jump here from 2131888939 to 2131889234, so these identifiers do not form a compact
         * range that could index a table of strings.
         */
        public static int up_menu = 2131889234;
        public static int volume_minus = 2131889325;
        public static int volume_plus = 2131889326;

        private string() {}
    }

    /*
     * Maps each style or theme name to the integer identifier used when applying it to an activity,
     * dialog or view. Capitalized names sort first, so AppTheme through Theme_NoBackground_fullScreen
     * precede the lowercase ones.
     */
    public static final class style {
        public static int AppTheme = 2131951636;
        public static int CustomDialogTheme = 2131952012;
        public static int OrayImageButton = 2131952093;
        public static int Theme = 2131952359;
        /**
         * Theme and Theme_NoBackground_fullScreen are separate identifiers, 2131952359 and 2131952466.
         * Nothing in this class links the second to the first.
         */
        public static int Theme_NoBackground_fullScreen = 2131952466;
        public static int desktop_keyboard_fun_btn = 2131953044;
        public static int fragment_actionbar = 2131953047;
        public static int fragment_actionbar_rightbutton = 2131953048;
        public static int fragment_actionbar_title = 2131953049;
        public static int g_listitem_hostdesc_style = 2131953050;
        public static int g_listitem_hostname_style = 2131953051;
        public static int mouse_menu_line = 2131953057;
        public static int mouse_menu_text_linearlayout = 2131953058;
        public static int mouse_menu_textview_1 = 2131953059;
        public static int mouse_menu_textview_2 = 2131953060;
        public static int remote_desktop_menu_item = 2131953068;
        public static int smalltext = 2131953074;
        public static int smalltext_bold = 2131953075;
        public static int win_key_btn = 2131953086;

        private style() {}
    }

    /*
     * Groups attribute identifiers into one array per custom view, with index constants giving each
     * attribute's position. An array and its indices must therefore stay aligned.
     */
    public static final class styleable {
        /**
         * Index RoundProgressBar_roundColor = 2 selects 2130970189, which equals R$attr.roundColor.
         */
        public static int[] RoundProgressBar = {2130969311, 2130969851, 2130970189, 2130970191, 2130970196, 2130970450};
        public static int RoundProgressBar_finishBackground = 0;
        public static int RoundProgressBar_max = 1;
        public static int RoundProgressBar_roundColor = 2;
        public static int RoundProgressBar_roundProgressColor = 3;
        public static int RoundProgressBar_roundWidth = 4;
        public static int RoundProgressBar_style = 5;
        /**
         * Index edittextview_textSize = 4 selects 2130970696, which equals R$attr.textSize.
         */
        public static int[] edittextview = {2130969519, 2130970672, 2130970691, 2130970693, 2130970696};
        public static int edittextview_imgBackground = 0;
        public static int edittextview_textColor = 1;
        public static int edittextview_textPaddingLeft = 2;
        public static int edittextview_textPaddingTop = 3;
        public static int edittextview_textSize = 4;

        private styleable() {}
    }
}
