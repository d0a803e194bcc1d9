package com.yuntongxun.plugin.login;

public final class R {
    private R() {}

    /*
     * Exposes animation resource ids as static int fields on a non-instantiable class.
     */
    public static final class anim {
        public static int interpolator_cycle = 2130772028;
        public static int shake_x = 2130772073;
        public static int whats_new_fade = 2130772083;

        private anim() {}
    }

    /*
     * Holds attribute resource ids that R$styleable gathers into arrays for reading view attributes.
     * The fields are static but not final, so they are read when the code runs and cannot serve as
     * switch case labels.
     */
    public static final class attr {
        /**
         * Values rise with name order. For example, arrowGreenUp is 2130968676 and arrowRedUp is
         * 2130968678.
         */
        public static int arrowGreenUp = 2130968676;
        public static int arrowRedUp = 2130968678;
        public static int aspect = 2130968680;
        public static int btnNormal = 2130968816;
        public static int btnTouched = 2130968817;
        public static int circleGreen = 2130968924;
        public static int circleNormal = 2130968926;
        public static int circleRed = 2130968929;
        public static int form_hint = 2130969366;
        public static int form_layout = 2130969367;
        public static int form_title = 2130969368;
        public static int iconBackgroundColor = 2130969445;
        public static int iconText = 2130969459;
        public static int iconTextColor = 2130969460;
        public static int incoming = 2130969521;
        public static int line = 2130969764;
        public static int messageText = 2130969875;
        public static int timestampText = 2130970752;

        private attr() {}
    }

    /*
     * Maps color names to integer resource ids that a caller passes to Android's resource lookup to
     * get the actual color. The class stores only ids, never color values, and its private constructor
     * keeps it from being instantiated.
     */
    public static final class color {
        /**
         * Like every field here, this number is an id, not a color value. Resolve it through the
         * resource system before use; drawing with 2131099801 directly would give a color unrelated to
         * the resource.
         */
        public static int c_993377ff = 2131099801;
        public static int color_hei_8 = 2131099856;
        public static int conversation_background = 2131099935;
        public static int form_hint_text_color = 2131100147;
        public static int gesture_background = 2131100159;
        /**
         * The login_v2 ids form one unbroken run from 2131100290 to 2131100307, but other groups, such
         * as the message ones from 2131100916 onward, jump. No id can be derived from another by
         * adding an offset.
         */
        public static int login_v2_accent = 2131100290;
        public static int login_v2_accent_pressed = 2131100291;
        public static int login_v2_bg = 2131100292;
        public static int login_v2_btn_end = 2131100293;
        public static int login_v2_btn_end_pressed = 2131100294;
        public static int login_v2_btn_start = 2131100295;
        public static int login_v2_btn_start_pressed = 2131100296;
        public static int login_v2_divider = 2131100297;
        public static int login_v2_focus = 2131100298;
        public static int login_v2_hint = 2131100299;
        public static int login_v2_input_fill = 2131100300;
        public static int login_v2_input_stroke = 2131100301;
        public static int login_v2_link = 2131100302;
        public static int login_v2_link_divider = 2131100303;
        public static int login_v2_pill_pressed = 2131100304;
        public static int login_v2_subtitle = 2131100305;
        public static int login_v2_text = 2131100306;
        public static int login_v2_title = 2131100307;
        public static int message_bubble_incoming = 2131100916;
        public static int message_bubble_outgoing = 2131100917;
        public static int message_icon_background_incoming = 2131100918;
        public static int message_icon_background_outgoing = 2131100919;
        public static int message_icon_text_incoming = 2131100920;
        public static int message_icon_text_outgoing = 2131100921;
        public static int message_text_incoming = 2131100922;
        public static int message_text_outgoing = 2131100923;
        public static int refresh_verify_color = 2131101045;
        public static int timestamp_text_incoming = 2131101168;
        public static int timestamp_text_outgoing = 2131101169;
        public static int ytx_switch_btn_off_color = 2131101376;
        public static int ytx_switch_btn_on_color = 2131101377;
        public static int zy_color_blue = 2131101397;

        private color() {}
    }

    /*
     * Lists dimension resource ids. Each int identifies a size stored as a resource and must be
     * resolved through the resource system, which returns the size for the current display, for
     * example in pixels through getDimensionPixelSize.
     */
    public static final class dimen {
        /**
         * Names beginning with capitals come first and hold the lowest values. FeedBackHeight is
         * 2131165224, while activity_horizontal_margin, the first lower-case name, is 2131165395. The
         * order follows the names' character codes, not their meaning.
         */
        public static int FeedBackHeight = 2131165224;
        public static int FixedTitleWidth = 2131165225;
        public static int MiniAvatarSize = 2131165250;
        public static int TitleTextSize = 2131165281;
        public static int YuntxBigTextSize = 2131165294;
        public static int YuntxCheckBoxMaxHeight = 2131165295;
        public static int YuntxLoginAvaterSize = 2131165302;
        public static int YuntxSmallTextSize = 2131165305;
        public static int YuntxSmallTextSize_v1 = 2131165306;
        public static int Yuntx_whats_new_fix_tip = 2131165307;
        public static int Yuntx_whats_new_max_height = 2131165308;
        public static int activity_horizontal_margin = 2131165395;
        public static int activity_vertical_margin = 2131165396;
        public static int conversation_bubble_width_snap = 2131165493;
        public static int conversation_message_contact_icon_text_size = 2131165494;
        public static int conversation_message_list_padding = 2131165495;
        public static int conversation_message_text_size = 2131165496;
        public static int conversation_status_text_size = 2131165497;
        /**
         * dp_72 is 2131165663 and dp_96 is 2131165673. These numbers are ids, and the size each yields
         * is whatever the resource holds, so only editing that resource changes the layout.
         */
        public static int dp_72 = 2131165663;
        public static int dp_96 = 2131165673;
        /**
         * These fifteen login_v2 entries are consecutive, 2131165754 through 2131165768. The message
         * group below skips from 2131166198 to 2131166200, so never step from one id to the next by
         * adding one.
         */
        public static int login_v2_btn_mt = 2131165754;
        public static int login_v2_ill_max_w = 2131165755;
        public static int login_v2_ill_mt = 2131165756;
        public static int login_v2_line_w = 2131165757;
        public static int login_v2_link_mt = 2131165758;
        public static int login_v2_logo_h = 2131165759;
        public static int login_v2_logo_w = 2131165760;
        public static int login_v2_pwd_mt = 2131165761;
        public static int login_v2_side = 2131165762;
        public static int login_v2_sub_mt = 2131165763;
        public static int login_v2_sub_size = 2131165764;
        public static int login_v2_title_lh = 2131165765;
        public static int login_v2_title_mt = 2131165766;
        public static int login_v2_title_size = 2131165767;
        public static int login_v2_top_gap = 2131165768;
        public static int message_bubble_arrow_width = 2131166198;
        public static int message_metadata_top_padding = 2131166200;
        public static int message_padding_default = 2131166201;
        public static int message_text_bottom_padding = 2131166202;
        public static int message_text_left_right_padding = 2131166203;
        public static int message_text_top_padding = 2131166204;
        public static int preview_pager_padding = 2131166449;
        public static int recommend_friend_erhe = 2131166453;
        public static int recommend_friend_ertop = 2131166454;
        public static int recommend_friend_erwid = 2131166455;
        public static int recommend_friend_sharehe = 2131166456;
        public static int recommend_friend_sharetop = 2131166457;
        public static int recommend_friend_sharewid = 2131166458;
        public static int recommend_friend_texttop = 2131166459;
        public static int screen_zoom_preview_app_icon_width = 2131166462;

        private dimen() {}
    }

    /*
     * Enumerates drawable resource ids, one static int per image or shape resource, which callers hand
     * to Android's resource lookups such as setImageResource or getDrawable to obtain the drawable
     * itself. The fields are public, static and not final, so their values are fetched when the code
     * runs rather than folded into callers, and any assignment to one changes every later lookup
     * through it. The private constructor stops instances, so all access goes through the class name.
     */
    public static final class drawable {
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

        private drawable() {}
    }

    /*
     * Gives each view in this package's layouts an integer id, used with findViewById to fetch that
     * view from an inflated hierarchy, or compared with View.getId to tell views apart. A lookup
     * returns null when the current hierarchy holds no view with that id, so using an id from a layout
     * that is not on screen fails quietly rather than at compile time. The fields are not final, so
     * they cannot be switch case labels and must be compared with if and else. The class is never
     * instantiated.
     */
    public static final class id {
        public static int change = 2131296821;
        /**
         * The leading underscore sorts _login_form first, at 2131296324, far below login_form at
         * 2131298844. email_login_form (2131297728) is a third, distinct id, so each form must be
         * looked up by its exact name.
         */
        public static int _login_form = 2131296324;
        public static int about_us = 2131296325;
        public static int account = 2131296363;
        public static int advanceIv = 2131296420;
        public static int anim_img = 2131296433;
        public static int anim_img_parent_rl = 2131296434;
        public static int appNameTv = 2131296439;
        public static int audio = 2131296474;
        public static int avatar = 2131296485;
        public static int avatarLayout = 2131296486;
        public static int background = 2131296501;
        public static int bind_invite_code = 2131296522;
        public static int bind_invite_code_et = 2131296523;
        public static int bind_invite_submit_btn = 2131296524;
        public static int birth_tv = 2131296525;
        public static int boot_password = 2131296534;
        public static int btn_fast_login = 2131296590;
        public static int btn_login = 2131296632;
        public static int btn_ok = 2131296639;
        /**
         * Each status Layout id is followed at once by its Tv id, for example busyStatusLayout at
         * 2131296671 and busyStatusTv at 2131296672. The same holds for the leave, meeting, other and
         * trip entries, and each pair is still two separate views.
         */
        public static int busyStatusLayout = 2131296671;
        public static int busyStatusTv = 2131296672;
        public static int cancelTv = 2131296741;
        public static int ccp_alert_bottom_view = 2131296781;
        public static int ccp_alert_content_view = 2131296782;
        public static int ccp_progress_bar_progress = 2131296794;
        public static int ccp_progress_bar_tips = 2131296795;
        public static int ccp_progress_dialog_icon = 2131296796;
        public static int ccp_progress_dialog_msg = 2131296797;
        public static int clear = 2131296949;
        public static int common_parent_rl = 2131296978;
        public static int common_setting = 2131296981;
        public static int company_cb = 2131296983;
        public static int company_ll = 2131296984;
        public static int confirm_pwd = 2131297361;
        public static int confirm_sms = 2131297362;
        /**
         * Each host field has its port field one number up: connector_ip is 2131297364 and
         * connector_port is 2131297365, and the fileserver and lvs pairs match this. The pairing only
         * follows from ip sorting before port, and no code may rely on it.
         */
        public static int connector_ip = 2131297364;
        public static int connector_port = 2131297365;
        public static int contact_nameTv = 2131297385;
        public static int contact_numer = 2131297386;
        public static int conversation_icon = 2131297432;
        public static int copyrightTv = 2131297440;
        public static int country_area = 2131297447;
        public static int country_code = 2131297448;
        public static int cs_root_emotion = 2131297485;
        /**
         * delIcon (2131297511) and delete_iv (2131297526) are two ids, and nothing here ties them
         * together.
         */
        public static int delIcon = 2131297511;
        public static int delete_iv = 2131297526;
        public static int departmentRouter = 2131297533;
        public static int department_recyclerview = 2131297536;
        public static int desc = 2131297540;
        public static int divide_v = 2131297660;
        public static int duty = 2131297694;
        public static int edittext = 2131297724;
        public static int email_login_form = 2131297728;
        /**
         * enter here is 2131297767, a view id, while R$drawable.enter is 2131232594. Passing this
         * value where an image is expected does not load that drawable.
         */
        public static int enter = 2131297767;
        public static int enterprise_name = 2131297790;
        public static int erweima = 2131297813;
        public static int et_account = 2131297817;
        /**
         * The ten face_auth ids run consecutively from 2131297864 to 2131297873, followed by
         * face_certify_parent_ll at 2131297875. Look each one up by name, since the order comes from
         * sorting names, not from where views sit on a screen.
         */
        public static int face_auth_back_parent_ll = 2131297864;
        public static int face_auth_cycle_view = 2131297865;
        public static int face_auth_icon_img = 2131297866;
        public static int face_auth_input_password_et = 2131297867;
        public static int face_auth_repeat_tv = 2131297868;
        public static int face_auth_scan_view = 2131297869;
        public static int face_auth_secret_tv = 2131297870;
        public static int face_auth_spec_tv = 2131297871;
        public static int face_auth_status_tv = 2131297872;
        public static int face_auth_texture = 2131297873;
        public static int face_certify_parent_ll = 2131297875;
        public static int face_login_un_certify_close_ll = 2131297876;
        public static int face_login_un_certify_parent_ll = 2131297877;
        public static int face_mid_parent_rl = 2131297878;
        public static int favorite = 2131297886;
        public static int feedBack_content = 2131297887;
        public static int feed_back_log_img = 2131297888;
        public static int feed_back_words = 2131297889;
        public static int feedback = 2131297890;
        /**
         * female (2131297891) and male (2131298906) are distinct from tv_sex_female and tv_sex_male
         * further down (2131300509 and 2131300510). Code reading one pair reaches different views from
         * the other pair.
         */
        public static int female = 2131297891;
        public static int fileserver_ip = 2131297907;
        public static int fileserver_port = 2131297908;
        public static int fingerprint_lock = 2131297917;
        public static int fix_bottom_lv = 2131297929;
        public static int fontSizeItem = 2131297981;
        public static int forget_pwd = 2131297989;
        /**
         * four_tv (2131297992), one_tv (2131299254), three_tv (2131300088) and two_tv (2131300594) are
         * in no numeric order matching their names, and second_tv (2131299758) is yet another id. Keep
         * any ordered list of them explicit.
         */
        public static int four_tv = 2131297992;
        public static int frame = 2131297999;
        public static int fromGalleryTv = 2131298010;
        public static int gender = 2131298019;
        /**
         * The gesturepwd ids occupy one unbroken run, 2131298020 to 2131298043. Within it,
         * setting_preview_0 to setting_preview_8 are 2131298030 to 2131298038, but that spacing is
         * only what is declared here, so fetch each preview by its own field rather than by adding an
         * index to _0.
         */
        public static int gesturepwd_creat_gap1 = 2131298020;
        public static int gesturepwd_creat_gap2 = 2131298021;
        public static int gesturepwd_creat_gap3 = 2131298022;
        public static int gesturepwd_creat_gap4 = 2131298023;
        public static int gesturepwd_create_lockview = 2131298024;
        public static int gesturepwd_create_text = 2131298025;
        public static int gesturepwd_guide_btn = 2131298026;
        public static int gesturepwd_guide_text = 2131298027;
        public static int gesturepwd_root = 2131298028;
        public static int gesturepwd_setting_preview = 2131298029;
        public static int gesturepwd_setting_preview_0 = 2131298030;
        public static int gesturepwd_setting_preview_1 = 2131298031;
        public static int gesturepwd_setting_preview_2 = 2131298032;
        public static int gesturepwd_setting_preview_3 = 2131298033;
        public static int gesturepwd_setting_preview_4 = 2131298034;
        public static int gesturepwd_setting_preview_5 = 2131298035;
        public static int gesturepwd_setting_preview_6 = 2131298036;
        public static int gesturepwd_setting_preview_7 = 2131298037;
        public static int gesturepwd_setting_preview_8 = 2131298038;
        public static int gesturepwd_unlock_face = 2131298039;
        public static int gesturepwd_unlock_failtip = 2131298040;
        public static int gesturepwd_unlock_forget = 2131298041;
        public static int gesturepwd_unlock_lockview = 2131298042;
        public static int gesturepwd_unlock_text = 2131298043;
        public static int get_verify_code = 2131298045;
        public static int getupdateinfo = 2131298046;
        public static int good_autograph = 2131298061;
        public static int headSet = 2131298118;
        /**
         * image, imageGridView, image_bg_man, image_bg_man_1 and image_bg_man_2 are five separate ids.
         * The suffixed names are not derived from the base one.
         */
        public static int image = 2131298201;
        public static int imageGridView = 2131298203;
        public static int image_bg_man = 2131298209;
        public static int image_bg_man_1 = 2131298210;
        public static int image_bg_man_2 = 2131298211;
        public static int image_container = 2131298215;
        public static int img_emotion = 2131298243;
        public static int img_sex = 2131298261;
        public static int indicator = 2131298288;
        public static int input_password_cancel_tv = 2131298298;
        public static int input_password_ok_tv = 2131298299;
        public static int intro = 2131298309;
        public static int invite_code = 2131298318;
        public static int item_bottom_divider = 2131298346;
        public static int item_dark = 2131298352;
        public static int item_follow_system = 2131298355;
        public static int item_light = 2131298363;
        public static int iv_close = 2131298419;
        public static int iv_qr_code = 2131298471;
        public static int language_name_tv = 2131298521;
        public static int larger = 2131298522;
        public static int leaderName = 2131298584;
        public static int leaveStatusLayout = 2131298586;
        public static int leaveStatusTv = 2131298587;
        public static int limit = 2131298621;
        public static int ll_company = 2131298681;
        public static int ll_manual = 2131298725;
        public static int ll_sign = 2131298771;
        public static int ll_sms = 2131298772;
        public static int ll_user_name = 2131298795;
        public static int loading = 2131298811;
        public static int lockHeight = 2131298833;
        public static int lockWidth = 2131298834;
        /**
         * loginLoadFaceIv and loginLoadIv (2131298839, 2131298840) come before login_account_item
         * (2131298841) because upper-case letters sort before the underscore. Mixed naming styles
         * change the order but never the lookup, which needs the exact spelling.
         */
        public static int loginLoadFaceIv = 2131298839;
        public static int loginLoadIv = 2131298840;
        public static int login_account_item = 2131298841;
        public static int login_content = 2131298842;
        public static int login_face_tv = 2131298843;
        public static int login_form = 2131298844;
        public static int login_iv = 2131298845;
        public static int login_num_ll = 2131298846;
        public static int login_re = 2131298847;
        public static int logo = 2131298850;
        public static int logo_ll = 2131298851;
        public static int logout_button = 2131298854;
        public static int lvs_ip = 2131298859;
        public static int lvs_port = 2131298860;
        /**
         * The m-prefixed ids (2131298878 to 2131298892) are ordinary view ids like the others; the
         * prefix affects only their place in the sort.
         */
        public static int mDataProtectionTv = 2131298878;
        public static int mInstantMessageTv = 2131298882;
        public static int mPrivacyPolicySi = 2131298886;
        public static int mServiceAgreementSi = 2131298888;
        public static int mWorkTogetherTv = 2131298892;
        public static int main_layout = 2131298902;
        public static int male = 2131298906;
        public static int meetingStatusLayout = 2131298955;
        public static int meetingStatusTv = 2131298956;
        public static int menu_exit = 2131298999;
        public static int menu_logout = 2131299001;
        public static int message_content = 2131299003;
        public static int message_status = 2131299007;
        public static int message_text = 2131299008;
        public static int message_text_and_info = 2131299009;
        /**
         * message_view1, message_view2 and message_view4 are 2131299010, 2131299011 and 2131299012.
         * The numbers are consecutive while the suffixes are not, so the suffix cannot be used to
         * compute an id.
         */
        public static int message_view1 = 2131299010;
        public static int message_view2 = 2131299011;
        public static int message_view4 = 2131299012;
        public static int mobile = 2131299031;
        public static int modifyPassword = 2131299041;
        public static int modify_boot_password = 2131299042;
        public static int modify_pwd = 2131299043;
        public static int modify_text = 2131299044;
        public static int modifypwd_button = 2131299045;
        /**
         * new_pwd (2131299170), old_pwd (2131299250) and confirm_pwd (2131297361) belong to no common
         * run, and modify_pwd (2131299043) is a different id again. A form reading all three must look
         * up each by name.
         */
        public static int new_pwd = 2131299170;
        public static int next_tv = 2131299187;
        public static int nick = 2131299188;
        public static int nickname = 2131299189;
        public static int nickname_tv = 2131299190;
        public static int noStatusTv = 2131299196;
        public static int no_receive_verify = 2131299202;
        public static int notificationTestItem = 2131299212;
        public static int old_pwd = 2131299250;
        public static int one_tv = 2131299254;
        public static int operate_image = 2131299278;
        public static int operate_rl = 2131299279;
        public static int operate_title = 2131299280;
        public static int otherStatusLayout = 2131299293;
        public static int otherStatusTv = 2131299294;
        public static int pager = 2131299313;
        /**
         * password, password_et, password_lock and password_pv run from 2131299322 to 2131299325, then
         * password_tv is 2131299327. The shared prefix implies no shared view, and password_lock also
         * names a string in R$string with the value 2131888180.
         */
        public static int password = 2131299322;
        public static int password_et = 2131299323;
        public static int password_lock = 2131299324;
        public static int password_pv = 2131299325;
        public static int password_tv = 2131299327;
        public static int permissionItem = 2131299343;
        public static int permission_cell = 2131299344;
        public static int permission_miui = 2131299346;
        public static int permission_miui_des = 2131299347;
        public static int permission_service = 2131299350;
        public static int person_info_layout = 2131299351;
        public static int phone_et = 2131299357;
        public static int phone_label_tv = 2131299358;
        public static int phone_login_tv = 2131299359;
        public static int phone_pv = 2131299361;
        public static int phone_tv = 2131299362;
        public static int photo = 2131299364;
        public static int previous_login_num = 2131299423;
        public static int product_introduce = 2131299426;
        public static int re_send_sms = 2131299485;
        public static int recommend_friend_button = 2131299490;
        /**
         * recyclerView, recycler_view and recyclerview are three different ids: 2131299498, 2131299502
         * and 2131299505. A layout that declares one of them is found only through that exact field,
         * and a lookup with either of the other two returns null.
         */
        public static int recyclerView = 2131299498;
        public static int recycler_view = 2131299502;
        public static int recyclerview = 2131299505;
        /**
         * refreshVerifyCode (2131299516) and refreshVerifycode (2131299517) differ only in the case of
         * one letter. Java names are case sensitive, so these are separate ids, and mixing them up
         * gives a null lookup or the wrong view.
         */
        public static int refreshVerifyCode = 2131299516;
        public static int refreshVerifycode = 2131299517;
        /**
         * The register ids form one unbroken run, 2131299520 to 2131299532. Each input paired with a
         * clear or show field, for example register_pwd_et (2131299528) and register_pwd_show_cb
         * (2131299529), is still two independent views.
         */
        public static int register_get_sms_btn = 2131299520;
        public static int register_img_code_et = 2131299521;
        public static int register_invite_clear = 2131299522;
        public static int register_invite_code_et = 2131299523;
        public static int register_mobile_clear = 2131299524;
        public static int register_mobile_et = 2131299525;
        public static int register_pwd_confirm_et = 2131299526;
        public static int register_pwd_confirm_show_cb = 2131299527;
        public static int register_pwd_et = 2131299528;
        public static int register_pwd_show_cb = 2131299529;
        public static int register_sms_code_et = 2131299530;
        public static int register_submit_btn = 2131299531;
        public static int register_verify_code_view = 2131299532;
        public static int reset_btn = 2131299560;
        public static int reset_host_ip = 2131299561;
        public static int right_btn = 2131299586;
        public static int rl_emotion_state = 2131299617;
        public static int rx_environment_enable = 2131299693;
        public static int second_tv = 2131299758;
        public static int seek_bar = 2131299762;
        public static int select_language_icon = 2131299783;
        public static int send_test_notification = 2131299802;
        public static int server_app_id = 2131299804;
        public static int server_app_token = 2131299805;
        public static int server_wbss_app_id = 2131299807;
        public static int setting = 2131299814;
        public static int setting_exit = 2131299816;
        public static int setting_switch = 2131299817;
        /**
         * settings_appkey here is 2131299818, while R$string.settings_appkey is 2131888485. The view
         * id and the string id share only the name.
         */
        public static int settings_appkey = 2131299818;
        public static int settings_new_msg_shake = 2131299819;
        public static int settings_new_msg_sound = 2131299820;
        public static int settings_serverIP = 2131299821;
        public static int settings_token = 2131299822;
        public static int settings_update = 2131299823;
        public static int sex_rg = 2131299827;
        public static int shareboard_pltform_image = 2131299845;
        public static int shareboard_pltform_name = 2131299846;
        public static int show_cb = 2131299854;
        public static int show_notify = 2131299860;
        public static int show_notify_info = 2131299861;
        public static int show_notify_info_detail = 2131299862;
        public static int sign_in_button = 2131299867;
        public static int sign_in_face_button = 2131299868;
        public static int sign_re = 2131299869;
        /**
         * signature (2131299870) and signatureTv (2131299871) are adjacent only because their names
         * sort together. ytx_signature_tv (2131301246) is a third id.
         */
        public static int signature = 2131299870;
        public static int signatureTv = 2131299871;
        public static int smaller = 2131299886;
        public static int square = 2131299914;
        public static int staffNo = 2131299924;
        public static int switchLanguageItem = 2131299991;
        public static int switch_shense = 2131299995;
        public static int takePictureTv = 2131300030;
        public static int text_job_position = 2131300064;
        public static int three_tv = 2131300088;
        public static int title = 2131300115;
        public static int topLayout = 2131300152;
        public static int tripStatusLayout = 2131300187;
        public static int tripStatusTv = 2131300188;
        public static int try_audio_verify = 2131300189;
        public static int tv_add_emotion_state = 2131300213;
        public static int tv_content = 2131300308;
        public static int tv_country_area = 2131300311;
        public static int tv_department_header = 2131300336;
        public static int tv_emotion_name = 2131300353;
        public static int tv_emotion_state = 2131300354;
        public static int tv_follow_system_tip = 2131300374;
        public static int tv_forgetPwd = 2131300375;
        public static int tv_register = 2131300478;
        public static int tv_register_des = 2131300479;
        public static int tv_rongxin_useinfo = 2131300487;
        public static int tv_select_accout_type = 2131300498;
        public static int tv_sex_cancel = 2131300508;
        public static int tv_sex_female = 2131300509;
        public static int tv_sex_male = 2131300510;
        public static int tv_version = 2131300577;
        public static int two_tv = 2131300594;
        public static int type_cancel = 2131300612;
        public static int type_list = 2131300613;
        public static int update_info_tv = 2131300634;
        public static int update_tips_pb = 2131300636;
        public static int update_version_tv = 2131300637;
        public static int updatecontact = 2131300638;
        /**
         * verification_et, verifyCodeEt, verifyCodeLayout, verifyCodePic, verifyCodePiclayout,
         * verifyCodeView, verifyProgress, verifyProgress_hx, verify_code and verify_code_ll run from
         * 2131300677 to 2131300686 without a gap. Several differ only by a suffix, or by camel case
         * versus underscores, so copy names exactly when wiring a screen.
         */
        public static int verification_et = 2131300677;
        public static int verifyCodeEt = 2131300678;
        public static int verifyCodeLayout = 2131300679;
        public static int verifyCodePic = 2131300680;
        public static int verifyCodePiclayout = 2131300681;
        public static int verifyCodeView = 2131300682;
        public static int verifyProgress = 2131300683;
        public static int verifyProgress_hx = 2131300684;
        public static int verify_code = 2131300685;
        public static int verify_code_ll = 2131300686;
        public static int version_update = 2131300687;
        public static int vibrate = 2131300693;
        public static int view_top_bar = 2131300745;
        public static int wbss_server_ip = 2131300835;
        public static int webView = 2131300837;
        public static int web_gif = 2131300841;
        public static int welcome_page = 2131300854;
        public static int what_news_gallery = 2131300856;
        public static int whats_new_start_btn = 2131300857;
        /**
         * The ytx_ ids close the list, from 2131301008 up to ytx_whats_skip_id at 2131301275, the
         * highest view id in this class. ytx_positive_btn (2131301198) and ytx_negative_btn
         * (2131301165) are separate ids despite their matching names.
         */
        public static int ytx_alert_bottom_ll = 2131301008;
        public static int ytx_avatar_iv = 2131301032;
        public static int ytx_bottom_divide_rl = 2131301038;
        public static int ytx_btn_ll = 2131301041;
        public static int ytx_company_tv = 2131301055;
        public static int ytx_department_tv = 2131301064;
        public static int ytx_enter_iv = 2131301082;
        public static int ytx_name_ll = 2131301161;
        public static int ytx_name_tv = 2131301162;
        public static int ytx_negative_btn = 2131301165;
        public static int ytx_page_control = 2131301179;
        public static int ytx_pheader_line = 2131301183;
        public static int ytx_pheader_top_rl = 2131301184;
        public static int ytx_position_tv = 2131301197;
        public static int ytx_positive_btn = 2131301198;
        public static int ytx_resize_lv = 2131301216;
        public static int ytx_scrollView = 2131301222;
        public static int ytx_signature_tv = 2131301246;
        public static int ytx_status_bar_view = 2131301251;
        public static int ytx_whats_skip_id = 2131301275;

        private id() {}
    }

    /*
     * Names each layout of this package by an integer id, the value passed to setContentView or a
     * LayoutInflater to build a view tree; the views inside that tree are then found through R$id.
     */
    public static final class layout {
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

        private layout() {}
    }

    /*
     * Holds mipmap resource ids. app_update_tip_bg and setting repeat names found in R$drawable and
     * R$id with different values, for example 2131689474 here against R$drawable's 2131230939, so the
     * class named at the call site selects the resource.
     */
    public static final class mipmap {
        public static int about = 2131689472;
        public static int advice = 2131689473;
        public static int app_update_tip_bg = 2131689474;
        public static int arrow_disable = 2131689475;
        public static int arrow_press = 2131689476;
        public static int collection_icon = 2131689516;
        public static int face_fail_icon = 2131689518;
        public static int face_success_icon = 2131689519;
        public static int feedback_select = 2131689521;
        public static int feedback_un_select = 2131689522;
        public static int icon_touchid = 2131689558;
        public static int logo_bg = 2131689579;
        public static int photos_icon = 2131689593;
        public static int setting = 2131689602;
        public static int ytx_theme_icon_launcher = 2131689648;

        private mipmap() {}
    }

    /*
     * Maps each piece of text in this package to an integer id that callers resolve through Android's
     * resources, for example with getString or by passing the id to a view's setText, so the returned
     * text follows whatever configuration the resource system applies. The class stores ids only; the
     * text itself lives in resource files.
     */
    public static final class string {
        /**
         * Fields are listed in name order with values rising alongside, from app_accout at 2131886417
         * to ytx_wrong_pattern_password at 2131890673. The steps between neighbours vary, so no id may
         * be computed from another.
         */
        public static int app_accout = 2131886417;
        /**
         * app_copyright, ytx_str_setting_copyright and ytx_str_splash_copyright are three different
         * ids (2131886434, 2131890605, 2131890609), and the text each returns depends only on its own
         * resource.
         */
        public static int app_copyright = 2131886434;
        public static int app_data_protection = 2131886435;
        public static int app_download_finish = 2131886440;
        public static int app_downloading = 2131886442;
        public static int app_email = 2131886443;
        public static int app_instant_messaging = 2131886452;
        public static int app_job_number = 2131886454;
        public static int app_make_communication_more_convenient = 2131886459;
        public static int app_make_information_safer = 2131886460;
        public static int app_make_work_more_efficient = 2131886461;
        public static int app_phone = 2131886496;
        public static int app_server_config = 2131886516;
        public static int app_server_view = 2131886517;
        public static int app_set = 2131886518;
        public static int app_title_setting_persioninfo = 2131886532;
        public static int app_user_name = 2131886536;
        public static int app_version = 2131886538;
        public static int app_work_together = 2131886543;
        /**
         * cancel_download (2131886638) and update_cancel (2131889235) are separate ids even though
         * both names contain cancel, so changing one text leaves the other as it was.
         */
        public static int cancel_download = 2131886638;
        public static int clear_chat = 2131886702;
        public static int clear_msg_success = 2131886704;
        /**
         * The eighteen config_ ids form one unbroken run from 2131887154 to 2131887171, for example
         * config_appid at 2131887154 and config_appid_hint at 2131887155. The consecutive values come
         * only from name sorting.
         */
        public static int config_appid = 2131887154;
        public static int config_appid_hint = 2131887155;
        public static int config_apptoken = 2131887156;
        public static int config_apptoken_hint = 2131887157;
        public static int config_connector_ip = 2131887158;
        public static int config_connector_port_hint = 2131887159;
        public static int config_fileserver_hint = 2131887160;
        public static int config_fileserver_ip = 2131887161;
        public static int config_ip_format_hint = 2131887162;
        public static int config_lvs_ip = 2131887163;
        public static int config_lvs_port_hint = 2131887164;
        public static int config_selected = 2131887165;
        public static int config_serverinfo_ok = 2131887166;
        public static int config_title = 2131887167;
        public static int config_wbss_appid = 2131887168;
        public static int config_wbss_appid_hint = 2131887169;
        public static int config_wbss_format_hint = 2131887170;
        public static int config_wbss_ip = 2131887171;
        public static int confirm_btn_text = 2131887173;
        public static int demo_current_version = 2131887226;
        public static int department_name = 2131887227;
        public static int dialog_ok_button = 2131887241;
        public static int dialog_ok_skip = 2131887242;
        public static int download_failed = 2131887264;
        public static int download_the_update = 2131887265;
        /**
         * enterprise_name here is a string id, 2131887297, while R$id.enterprise_name is the view id
         * 2131297790. Calling getString with the view id does not return this text.
         */
        public static int enterprise_name = 2131887297;
        public static int face_auth_attendance_ing = 2131887315;
        public static int face_auth_camera_spec = 2131887316;
        public static int face_auth_login_fail = 2131887317;
        public static int face_auth_login_re_recogniztion = 2131887318;
        public static int face_auth_login_secret = 2131887319;
        public static int face_auth_login_success = 2131887320;
        /**
         * face_auth_reg_status_0 to _9 run from 2131887321 to 2131887330, and the _spec_ set follows
         * from 2131887331 to 2131887340, because digits sort before s. The suffixes line up with
         * consecutive ids only because of how these fields are declared, so code choosing one by a
         * digit should index an array of these fields rather than add the digit to
         * face_auth_reg_status_0.
         */
        public static int face_auth_reg_status_0 = 2131887321;
        public static int face_auth_reg_status_1 = 2131887322;
        public static int face_auth_reg_status_2 = 2131887323;
        public static int face_auth_reg_status_3 = 2131887324;
        public static int face_auth_reg_status_4 = 2131887325;
        public static int face_auth_reg_status_5 = 2131887326;
        public static int face_auth_reg_status_6 = 2131887327;
        public static int face_auth_reg_status_7 = 2131887328;
        public static int face_auth_reg_status_8 = 2131887329;
        public static int face_auth_reg_status_9 = 2131887330;
        public static int face_auth_reg_status_spec_0 = 2131887331;
        public static int face_auth_reg_status_spec_1 = 2131887332;
        public static int face_auth_reg_status_spec_2 = 2131887333;
        public static int face_auth_reg_status_spec_3 = 2131887334;
        public static int face_auth_reg_status_spec_4 = 2131887335;
        public static int face_auth_reg_status_spec_5 = 2131887336;
        public static int face_auth_reg_status_spec_6 = 2131887337;
        public static int face_auth_reg_status_spec_7 = 2131887338;
        public static int face_auth_reg_status_spec_8 = 2131887339;
        public static int face_auth_reg_status_spec_9 = 2131887340;
        public static int face_auth_repeat = 2131887341;
        public static int face_auth_secret = 2131887342;
        public static int face_auth_status_fail = 2131887343;
        public static int face_auth_status_far = 2131887344;
        public static int face_auth_status_spec = 2131887345;
        public static int face_auth_status_success = 2131887346;
        /**
         * fingerprint_lock is 2131887369 here and 2131297917 in R$id. Use this one for text and that
         * one for the view.
         */
        public static int fingerprint_lock = 2131887369;
        /**
         * fmt_delcontactmsg_confirm, fmt_update and fmt_update_info sort before
         * fnt_del_all_contactmsg_confirm because m precedes n. The names are kept as they stand, and
         * the two prefixes are not interchangeable.
         */
        public static int fmt_delcontactmsg_confirm = 2131887377;
        public static int fmt_update = 2131887409;
        public static int fmt_update_info = 2131887410;
        public static int fnt_del_all_contactmsg_confirm = 2131887413;
        public static int font_size_make_larger_desc = 2131887414;
        public static int font_size_make_smaller_desc = 2131887415;
        public static int gesture_password_guide_creat_btn = 2131887422;
        public static int gesture_password_guide_text = 2131887423;
        public static int get_update_information_failed = 2131887424;
        /**
         * The input_ ids are not contiguous. input_mobile_error is 2131887687 but input_num_and_abc is
         * 2131887692, and input_psw_limit at 2131887697 is followed by input_sms_limit at 2131887700.
         */
        public static int input_mobile = 2131887686;
        public static int input_mobile_error = 2131887687;
        public static int input_num_and_abc = 2131887692;
        public static int input_psw_String = 2131887694;
        public static int input_psw_error = 2131887695;
        public static int input_psw_length = 2131887696;
        public static int input_psw_limit = 2131887697;
        public static int input_sms_limit = 2131887700;
        /**
         * The lockpattern_ and lockscreen_ ids form one run from 2131887765 to 2131887779, with the
         * lockpattern_ names first because p precedes s.
         */
        public static int lockpattern_confirm_button_text = 2131887765;
        public static int lockpattern_continue_button_text = 2131887766;
        public static int lockpattern_need_to_confirm = 2131887767;
        public static int lockpattern_need_to_unlock_wrong = 2131887768;
        public static int lockpattern_pattern_confirmed_header = 2131887769;
        public static int lockpattern_pattern_entered_header = 2131887770;
        public static int lockpattern_recording_incorrect_too_short = 2131887771;
        public static int lockpattern_recording_inprogress = 2131887772;
        public static int lockpattern_recording_intro_header = 2131887773;
        public static int lockpattern_retry_button_text = 2131887774;
        public static int lockpattern_settings_help_how_to_record = 2131887775;
        public static int lockscreen_access_pattern_cell_added = 2131887776;
        public static int lockscreen_access_pattern_cleared = 2131887777;
        public static int lockscreen_access_pattern_detected = 2131887778;
        public static int lockscreen_access_pattern_start = 2131887779;
        /**
         * The login_ group is the densest block here, using almost every value from 2131887783 to
         * 2131887849. The login_v2_ entries fall inside it at 2131887837 to 2131887845 because
         * login_v2 sorts between login_update_now and login_verification_code_must_be_filled, since 2
         * comes before e.
         */
        public static int login_account_exception = 2131887783;
        public static int login_authentication = 2131887784;
        public static int login_autologin = 2131887785;
        public static int login_circle_of_friends = 2131887786;
        public static int login_complete_registration = 2131887787;
        public static int login_config_changed = 2131887788;
        public static int login_connect_err_not_exit = 2131887789;
        public static int login_did_not_join_any_company = 2131887790;
        public static int login_download_the_corporate_address_book_successfully = 2131887791;
        public static int login_draw_pattern = 2131887792;
        public static int login_environment_switch_successfully = 2131887793;
        public static int login_face_registration = 2131887794;
        public static int login_face_unlock_successfully = 2131887795;
        public static int login_failed = 2131887796;
        public static int login_failed_to_download_corporate_address_book = 2131887797;
        public static int login_failed_to_load_personal_information = 2131887798;
        public static int login_fast_selected_account = 2131887799;
        public static int login_favorites = 2131887801;
        public static int login_file_does_not_exist = 2131887802;
        public static int login_gesture_fail_tip = 2131887803;
        public static int login_get_verification_code = 2131887804;
        public static int login_incorrect_username_or_password = 2131887805;
        public static int login_internal_application_error = 2131887807;
        public static int login_login = 2131887808;
        public static int login_login_face = 2131887809;
        public static int login_meeting_cancelled = 2131887810;
        public static int login_meeting_time_has_been_changed = 2131887811;
        public static int login_new_meeting = 2131887812;
        public static int login_no_history_config = 2131887813;
        public static int login_not_joined_the_company = 2131887814;
        /**
         * login_password_has_been_changed_please_log_in_again and login_passwordlogin are separate
         * ids, 2131887815 and 2131887816. The underscore sorts before letters, so the longer name
         * comes first.
         */
        public static int login_password_has_been_changed_please_log_in_again = 2131887815;
        public static int login_passwordlogin = 2131887816;
        public static int login_please_enter_the_correct_username = 2131887817;
        public static int login_posting = 2131887818;
        public static int login_posting_submit = 2131887819;
        public static int login_privacy_policy_text = 2131887820;
        public static int login_prompt_invite_code_hint = 2131887821;
        public static int login_prompt_invite_tips = 2131887822;
        public static int login_prompt_mobile_hint = 2131887823;
        public static int login_prompt_nickname = 2131887825;
        public static int login_reacquire = 2131887826;
        public static int login_redraw = 2131887827;
        public static int login_resend = 2131887828;
        public static int login_restore_default_avatar = 2131887829;
        public static int login_second = 2131887830;
        public static int login_service_agreement_text = 2131887831;
        public static int login_sms_verification_fail = 2131887832;
        public static int login_switch_account = 2131887833;
        public static int login_the_meeting_agenda_has_been_changed = 2131887834;
        public static int login_title_activity = 2131887835;
        public static int login_update_now = 2131887836;
        public static int login_v2_clear = 2131887837;
        public static int login_v2_forget_pwd = 2131887838;
        public static int login_v2_hide_pwd = 2131887839;
        public static int login_v2_hint_account = 2131887840;
        public static int login_v2_hint_password = 2131887841;
        public static int login_v2_hint_phone = 2131887842;
        public static int login_v2_pick_type = 2131887843;
        public static int login_v2_show_pwd = 2131887844;
        public static int login_v2_welcome = 2131887845;
        public static int login_verification_code_must_be_filled = 2131887846;
        public static int login_version_new_feature = 2131887847;
        public static int login_weichat = 2131887848;
        public static int login_wrong_source = 2131887849;
        public static int logout_menu_exit_hint = 2131887850;
        public static int logout_menu_logout_hint = 2131887851;
        /**
         * mobile_name, modify_boot_password and my_emotion_state sit at 2131887981, 2131887982 and
         * 2131888101. modify_boot_password shares its name with R$id.modify_boot_password
         * (2131299042), which is a view id.
         */
        public static int mobile_name = 2131887981;
        public static int modify_boot_password = 2131887982;
        public static int my_emotion_state = 2131888101;
        /**
         * The eleven notification_test_ ids run without a gap from 2131888134 to 2131888144.
         */
        public static int notification_test_app_disabled = 2131888134;
        public static int notification_test_channel = 2131888135;
        public static int notification_test_channel_disabled = 2131888136;
        public static int notification_test_content = 2131888137;
        public static int notification_test_content_title = 2131888138;
        public static int notification_test_entry = 2131888139;
        public static int notification_test_not_posted = 2131888140;
        public static int notification_test_permission_denied = 2131888141;
        public static int notification_test_send = 2131888142;
        public static int notification_test_sent = 2131888143;
        public static int notification_test_title = 2131888144;
        /**
         * password_lock here is a string at 2131888180. R$id.password_lock (2131299324) is the view
         * and R$drawable.app_password_lock is an image, so each call site must use the class that
         * matches what it loads.
         */
        public static int password_lock = 2131888180;
        /**
         * The pop_ ids skip 2131888278 between pop_common_ok_tv and pop_input_secret_content, so the
         * set cannot be walked by adding one from pop_common_cancel_tv.
         */
        public static int pop_common_cancel_tv = 2131888276;
        public static int pop_common_ok_tv = 2131888277;
        public static int pop_input_secret_content = 2131888279;
        public static int pop_input_secret_hint = 2131888280;
        public static int pop_input_secret_title = 2131888281;
        public static int pop_secret_error_content = 2131888282;
        public static int pop_secret_error_title = 2131888283;
        public static int pop_secret_error_try_again = 2131888284;
        /**
         * position_name (2131888288) and department_name (2131887227) are separate string ids with no
         * numeric link.
         */
        public static int position_name = 2131888288;
        public static int post_latest_version = 2131888290;
        public static int posting_logout = 2131888291;
        public static int preview_pager_content_description = 2131888296;
        public static int re_get_verify_code = 2131888324;
        public static int screen_zoom_conversation_icon_alex = 2131888422;
        public static int screen_zoom_conversation_icon_pete = 2131888423;
        /**
         * The screen_zoom_ ids run consecutively from 2131888422 to 2131888432. All four
         * conversation_message ids come before the four conversation_timestamp ids, so message 1
         * (2131888424) and timestamp 1 (2131888428) are four apart. Pair them by name, not by that
         * distance.
         */
        public static int screen_zoom_conversation_message_1 = 2131888424;
        public static int screen_zoom_conversation_message_2 = 2131888425;
        public static int screen_zoom_conversation_message_3 = 2131888426;
        public static int screen_zoom_conversation_message_4 = 2131888427;
        public static int screen_zoom_conversation_timestamp_1 = 2131888428;
        public static int screen_zoom_conversation_timestamp_2 = 2131888429;
        public static int screen_zoom_conversation_timestamp_3 = 2131888430;
        public static int screen_zoom_conversation_timestamp_4 = 2131888431;
        public static int screen_zoom_preview_title = 2131888432;
        /**
         * The setting_language entries (2131888481 to 2131888484) come before the settings_ entries
         * (from 2131888485) because the underscore after setting sorts before s. The two stems are
         * distinct sets of ids.
         */
        public static int setting_language = 2131888481;
        public static int setting_language_chinese = 2131888482;
        public static int setting_language_done = 2131888483;
        public static int setting_language_english = 2131888484;
        /**
         * settings_appkey here is the string id 2131888485, whereas R$id.settings_appkey is the view
         * id 2131299818. settings_birth at 2131888487 is followed by settings_close_app at 2131888489,
         * so this run also has a gap.
         */
        public static int settings_appkey = 2131888485;
        public static int settings_apptoken = 2131888486;
        public static int settings_birth = 2131888487;
        public static int settings_close_app = 2131888489;
        public static int settings_exit_title = 2131888490;
        public static int settings_logout = 2131888491;
        public static int settings_logout_warning_tip = 2131888492;
        public static int settings_new_msg_notification_shake = 2131888493;
        public static int settings_new_msg_notification_sound = 2131888494;
        public static int settings_server_address = 2131888495;
        public static int settings_switch_title = 2131888496;
        public static int settings_updater = 2131888497;
        /**
         * sharepreference_body (2131888500) and str_sharepreference (2131888824) are two ids kept
         * under the names as they stand, and neither is derived from the other.
         */
        public static int sharepreference_body = 2131888500;
        /**
         * The str_ group spans 2131888542 to 2131888882 and is the largest here. The str_dark_mode_
         * ids are consecutive from 2131888584 to 2131888590, while most other str_ neighbours are
         * spaced unevenly.
         */
        public static int str_about_us = 2131888542;
        public static int str_account = 2131888543;
        public static int str_account_info = 2131888544;
        public static int str_account_save = 2131888545;
        public static int str_affiliation_name = 2131888549;
        public static int str_approve = 2131888552;
        public static int str_audio = 2131888565;
        public static int str_avatar = 2131888567;
        public static int str_back_in = 2131888568;
        public static int str_bind_invite_code = 2131888569;
        public static int str_bind_invite_empty = 2131888570;
        public static int str_bind_invite_failed = 2131888571;
        public static int str_bind_invite_submitting = 2131888572;
        public static int str_bind_invite_success = 2131888573;
        public static int str_call_record = 2131888574;
        public static int str_commit_feedback = 2131888578;
        public static int str_common_setting = 2131888579;
        public static int str_confirm_pwd_label = 2131888580;
        public static int str_country_area = 2131888583;
        public static int str_dark_mode_dark = 2131888584;
        public static int str_dark_mode_follow_system = 2131888585;
        public static int str_dark_mode_follow_system_tip = 2131888586;
        public static int str_dark_mode_light = 2131888587;
        public static int str_dark_mode_manual = 2131888588;
        public static int str_dark_mode_state_off = 2131888589;
        public static int str_dark_mode_state_on = 2131888590;
        public static int str_deep_color_style = 2131888592;
        public static int str_deep_color_style_failed = 2131888593;
        public static int str_email = 2131888600;
        public static int str_erweima = 2131888603;
        public static int str_face_login = 2131888605;
        public static int str_face_un_join = 2131888606;
        public static int str_face_un_open = 2131888607;
        public static int str_favorite = 2131888608;
        public static int str_feed_back_hint = 2131888609;
        public static int str_feed_back_log_text = 2131888610;
        public static int str_feedback = 2131888611;
        public static int str_feedback_log_url = 2131888612;
        /**
         * str_female (2131888613) and str_male (2131888719) are far apart because female and male sort
         * apart. In R$id, by contrast, the view ids tv_sex_female and tv_sex_male are adjacent.
         */
        public static int str_female = 2131888613;
        public static int str_find_pwd = 2131888622;
        public static int str_font_size_title = 2131888623;
        public static int str_forget_psw = 2131888625;
        public static int str_forget_pwd_dialog_message = 2131888626;
        public static int str_gender = 2131888629;
        public static int str_get_code = 2131888630;
        public static int str_get_sms_failed = 2131888632;
        public static int str_good_autograph = 2131888638;
        public static int str_grade = 2131888639;
        public static int str_input_confirm_pwd = 2131888695;
        public static int str_input_confirm_pwd_hint = 2131888696;
        /**
         * str_input_new_pwd, str_input_new_pwd_hx and str_input_new_pwd_rx are three ids, 2131888697
         * to 2131888699. The suffixes are kept as they stand, and code choosing one must name it,
         * since nothing here links them.
         */
        public static int str_input_new_pwd = 2131888697;
        public static int str_input_new_pwd_hx = 2131888698;
        public static int str_input_new_pwd_rx = 2131888699;
        public static int str_input_old_pwd = 2131888700;
        public static int str_input_pwd_hint = 2131888701;
        public static int str_input_sms_code = 2131888702;
        public static int str_input_verify_code = 2131888703;
        public static int str_invite_code_hint = 2131888709;
        public static int str_invite_code_label = 2131888710;
        public static int str_male = 2131888719;
        public static int str_modify_pwd = 2131888726;
        public static int str_moment = 2131888727;
        public static int str_new_user_register = 2131888739;
        public static int str_nick = 2131888741;
        public static int str_nickname = 2131888742;
        public static int str_no_receive_verifycode = 2131888744;
        public static int str_not_logged_in = 2131888747;
        public static int str_password_lock = 2131888766;
        public static int str_photo = 2131888782;
        public static int str_product_introduce = 2131888784;
        public static int str_pwd_format_error = 2131888786;
        public static int str_pwd_not_match = 2131888787;
        public static int str_recommend_friend = 2131888788;
        public static int str_register = 2131888789;
        public static int str_register_des = 2131888790;
        public static int str_register_posting = 2131888791;
        public static int str_register_success = 2131888792;
        public static int str_register_tip = 2131888793;
        public static int str_resend_count = 2131888799;
        public static int str_rongxin_use = 2131888801;
        public static int str_rongxin_useinfo = 2131888802;
        public static int str_save = 2131888803;
        public static int str_send_verify_code = 2131888817;
        public static int str_sending_sms = 2131888818;
        public static int str_set_face = 2131888820;
        public static int str_set_new_pwd = 2131888821;
        public static int str_settings_mime = 2131888823;
        public static int str_sharepreference = 2131888824;
        public static int str_show_notify = 2131888826;
        public static int str_show_notify_info = 2131888827;
        public static int str_show_notify_info_detail = 2131888828;
        public static int str_signature = 2131888830;
        public static int str_sms_code_hint = 2131888832;
        public static int str_sms_code_label = 2131888833;
        public static int str_sms_send_success = 2131888834;
        public static int str_sms_verify_code = 2131888835;
        public static int str_submit = 2131888839;
        public static int str_switch_language = 2131888840;
        public static int str_try_audio_verify = 2131888848;
        /**
         * str_url_agreement is a string id like the rest (2131888855); whatever text it resolves to
         * lives in the resource, not in this class.
         */
        public static int str_url_agreement = 2131888855;
        public static int str_use_headset = 2131888858;
        public static int str_verify_code = 2131888859;
        public static int str_version_update = 2131888860;
        public static int str_vibrate = 2131888861;
        public static int str_welcome_page = 2131888868;
        /**
         * The eight str_whats_gallery_ ids follow name order (four, one, three, two), with desc before
         * title for each, from 2131888869 to 2131888876. A page in counting order maps to its texts
         * only through explicit field names; for example, page one uses 2131888871 and 2131888872.
         */
        public static int str_whats_gallery_four_desc = 2131888869;
        public static int str_whats_gallery_four_title = 2131888870;
        public static int str_whats_gallery_one_desc = 2131888871;
        public static int str_whats_gallery_one_title = 2131888872;
        public static int str_whats_gallery_three_desc = 2131888873;
        public static int str_whats_gallery_three_title = 2131888874;
        public static int str_whats_gallery_two_desc = 2131888875;
        public static int str_whats_gallery_two_title = 2131888876;
        public static int str_write_phonenum = 2131888879;
        public static int str_write_pic_verify_code = 2131888880;
        public static int str_write_pic_verify_code_hx = 2131888881;
        public static int str_write_verify_code = 2131888882;
        /**
         * The text_ group runs from 2131888950 to 2131888993. The five status names text_busy_status,
         * text_leave_status, text_meeting_status, text_no_status and text_trip_status are not
         * adjacent, so no table of statuses can be built by offset.
         */
        public static int text_account = 2131888950;
        public static int text_add_status = 2131888951;
        public static int text_background = 2131888952;
        public static int text_busy_status = 2131888955;
        public static int text_department = 2131888959;
        public static int text_from_gallery = 2131888961;
        public static int text_leader = 2131888964;
        public static int text_leave_status = 2131888965;
        public static int text_login_account = 2131888966;
        public static int text_meeting_status = 2131888971;
        public static int text_modify_password = 2131888973;
        public static int text_my_status = 2131888977;
        public static int text_name_pinyin = 2131888978;
        public static int text_no_status = 2131888979;
        public static int text_take_picture = 2131888988;
        public static int text_trip_status = 2131888990;
        public static int text_work_mate = 2131888993;
        /**
         * The tip_ ids run from 2131888999 to 2131889048 with gaps, for example 2131889001 then
         * 2131889003. The set and update messages near the end are consecutive from 2131889031 to
         * 2131889042.
         */
        public static int tip_confirm_password_wrong = 2131888999;
        public static int tip_empty_feedback = 2131889001;
        public static int tip_enter_pattern_password = 2131889003;
        public static int tip_enter_verify_code = 2131889004;
        public static int tip_feedback_fail = 2131889008;
        public static int tip_feedback_limit = 2131889009;
        public static int tip_feedback_success = 2131889010;
        public static int tip_get_sms_verification_code_success = 2131889011;
        /**
         * tip_input_graphic_verification_code, tip_input_password and tip_input_your_account are
         * 2131889016, 2131889017 and 2131889021. The jump of four before the last means the values
         * between belong to no field here.
         */
        public static int tip_input_graphic_verification_code = 2131889016;
        public static int tip_input_password = 2131889017;
        public static int tip_input_your_account = 2131889021;
        public static int tip_modify_pattern_password_success = 2131889024;
        public static int tip_not_enter_fingerprint = 2131889027;
        public static int tip_not_support_fingerprint_unlock = 2131889028;
        public static int tip_open_pattern_password_first = 2131889029;
        public static int tip_open_system_pattern_password_first = 2131889030;
        public static int tip_same_new_old_password = 2131889031;
        public static int tip_send_sms_verification_code_success = 2131889032;
        public static int tip_set_new_password_success = 2131889033;
        public static int tip_set_pattern_password_success = 2131889034;
        public static int tip_setting_language = 2131889035;
        public static int tip_update_enterprise_address_book_failed = 2131889036;
        public static int tip_update_enterprise_address_book_success = 2131889037;
        public static int tip_update_nick_failed = 2131889038;
        public static int tip_update_password_success = 2131889039;
        public static int tip_update_sex_failed = 2131889040;
        public static int tip_update_signature_failed = 2131889041;
        public static int tip_update_success = 2131889042;
        public static int tips_functions_notopen = 2131889044;
        public static int tips_update_enterprise = 2131889048;
        /**
         * The update_ ids from update_cancel to update_now (2131889235 to 2131889242) skip 2131889240,
         * between update_getting_updatepack and update_noupdate.
         */
        public static int update_cancel = 2131889235;
        public static int update_contact = 2131889236;
        public static int update_err_getinfo = 2131889237;
        public static int update_getting_updateinfo = 2131889238;
        public static int update_getting_updatepack = 2131889239;
        public static int update_noupdate = 2131889241;
        public static int update_now = 2131889242;
        /**
         * version (2131889251) is an ordinary string id, unrelated to R$id.version_update and to
         * R$string.app_version (2131886538).
         */
        public static int version = 2131889251;
        public static int whats_new_title = 2131889361;
        public static int whats_new_title_4 = 2131889362;
        public static int whatsnew_start = 2131889363;
        /**
         * The ytx_ strings are widely spaced, from 2131890108 to 2131890673. For example,
         * ytx_common_switch_un_check_desc at 2131890109 is followed by ytx_pattern_password_five_again
         * at 2131890491, and such jumps carry no meaning for callers.
         */
        public static int ytx_common_switch_check_desc = 2131890108;
        public static int ytx_common_switch_un_check_desc = 2131890109;
        public static int ytx_pattern_password_five_again = 2131890491;
        public static int ytx_pattern_password_length = 2131890492;
        /**
         * ytx_pbs_address_error and ytx_pbs_address_success (2131890494, 2131890495) are two ids, and
         * ytx_please_enter_pbs_address and its _hint (2131890510, 2131890511) are another two. The
         * shared pbs in their names links nothing in code.
         */
        public static int ytx_pbs_address_error = 2131890494;
        public static int ytx_pbs_address_success = 2131890495;
        public static int ytx_please_enter_pbs_address = 2131890510;
        public static int ytx_please_enter_pbs_address_hint = 2131890511;
        public static int ytx_select_business = 2131890553;
        public static int ytx_str_setting_copyright = 2131890605;
        public static int ytx_str_splash_copyright = 2131890609;
        public static int ytx_str_user_avater = 2131890610;
        public static int ytx_text_communication_easier = 2131890621;
        public static int ytx_text_login_phone = 2131890623;
        public static int ytx_text_other_login = 2131890625;
        public static int ytx_text_password = 2131890626;
        public static int ytx_text_pick_company = 2131890627;
        public static int ytx_text_send_verify_code = 2131890628;
        /**
         * ytx_wrong_pattern_password (2131890673) is the highest string id here. It is distinct from
         * login_gesture_fail_tip (2131887803) and from ytx_pattern_password_five_again.
         */
        public static int ytx_wrong_pattern_password = 2131890673;

        private string() {}
    }

    /*
     * Lists style resource ids, which are applied by reference. Values rise with name order except
     * that CCPFormInputView_Transparent (2131951962) is listed after CCPFormInputViewCircle
     * (2131951963) but numbered below it, so the order declared here is not value order.
     */
    public static final class style {
        public static int CCPFormInputEditText = 2131951959;
        public static int CCPFormInputTitleTextView = 2131951960;
        public static int CCPFormInputView = 2131951961;
        public static int CCPFormInputViewCircle = 2131951963;
        public static int CCPFormInputView_Transparent = 2131951962;
        public static int CCPLineEditPass = 2131951965;
        public static int CCPSplit = 2131951976;
        /**
         * LoginV2BottomDialog is a style id, 2131952052, separate from the login_v2 drawables and
         * layouts.
         */
        public static int LoginV2BottomDialog = 2131952052;
        public static int RegisterFieldClear = 2131952120;
        public static int RegisterFieldDivider = 2131952121;
        public static int RegisterFieldEye = 2131952122;
        public static int RegisterFieldInput = 2131952123;
        public static int RegisterFieldLabel = 2131952124;
        public static int WhatsNewsStyle_Desc = 2131952588;
        public static int WhatsNewsStyle_Skip = 2131952589;
        public static int WhatsNewsStyle_Title = 2131952590;
        public static int ccptipsdialog = 2131953032;
        public static int loginCustomProgressBar = 2131953054;
        public static int mediumCustomProgressBar = 2131953056;

        private style() {}
    }

    /*
     * Groups attribute ids from R$attr into arrays that a custom view passes to
     * obtainStyledAttributes, with an index constant for each slot of the resulting TypedArray. Each
     * array lists its ids in ascending order, and each constant equals its attribute's position in
     * that array.
     */
    public static final class styleable {
        public static int[] ConversationMessageView = {attr.iconBackgroundColor, attr.iconText, attr.iconTextColor, attr.incoming, attr.messageText, attr.timestampText};
        public static int ConversationMessageView_iconBackgroundColor = 0;
        public static int ConversationMessageView_iconText = 1;
        public static int ConversationMessageView_iconTextColor = 2;
        public static int ConversationMessageView_incoming = 3;
        public static int ConversationMessageView_messageText = 4;
        public static int ConversationMessageView_timestampText = 5;
        /**
         * LockPatternView_line is 8 because attr.line (2130969764) is the ninth and largest entry.
         * Inserting an attribute earlier in the array would shift every later index, so the array and
         * its constants must change together.
         */
        public static int[] LockPatternView = {attr.arrowGreenUp, attr.arrowRedUp, attr.aspect, attr.btnNormal, attr.btnTouched, attr.circleGreen, attr.circleNormal, attr.circleRed, attr.line};
        public static int LockPatternView_arrowGreenUp = 0;
        public static int LockPatternView_arrowRedUp = 1;
        public static int LockPatternView_aspect = 2;
        public static int LockPatternView_btnNormal = 3;
        public static int LockPatternView_btnTouched = 4;
        public static int LockPatternView_circleGreen = 5;
        public static int LockPatternView_circleNormal = 6;
        public static int LockPatternView_circleRed = 7;
        public static int LockPatternView_line = 8;
        public static int[] form_input = {attr.form_hint, attr.form_layout, attr.form_title};
        public static int form_input_form_hint = 0;
        public static int form_input_form_layout = 1;
        public static int form_input_form_title = 2;

        private styleable() {}
    }
}
