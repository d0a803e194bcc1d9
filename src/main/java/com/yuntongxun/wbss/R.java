package com.yuntongxun.wbss;

public final class R {
    private R() {}

    /*
     * Integer ids of two array resources, used in resource lookups.
     */
    public static final class array {
        public static int error_code = 2130903072;
        public static int text_bottom_bar = 2130903094;

        private array() {
        }
    }

    /*
     * Ids of custom attributes; R$styleable's arrays hold these same three values.
     */
    public static final class attr {
        public static int circle_color = 2130968931;
        public static int circle_radius = 2130968932;
        public static int menu01 = 2130969872;

        private attr() {
        }
    }

    /*
     * Integer ids of colour resources for this package. Code passes them to Android resource lookups
     * to get the actual colours. The fields are static but not final, so callers read the value at run
     * time instead of compiling the number in.
     */
    public static final class color {
        public static int bg_bar = 2131099708;
        public static int bg_button = 2131099710;
        public static int black = 2131099717;
        public static int blue = 2131099720;
        public static int file_upload_process_color = 2131100075;
        public static int file_upload_unprocess_color = 2131100076;
        public static int font_bar = 2131100141;
        public static int gray = 2131100162;
        public static int green = 2131100175;
        public static int red = 2131101037;
        public static int transparent = 2131101182;
        public static int white = 2131101225;

        private color() {
        }
    }


    public static final class dimen {
        public static int btn_height = 2131165414;
        public static int dialog_normal_width = 2131165558;
        public static int line_width = 2131165750;
        public static int margin_value = 2131166158;
        public static int text_large = 2131166571;
        public static int text_middle = 2131166574;
        public static int text_small = 2131166582;

        private dimen() {
        }
    }


    public static final class drawable {
        /**
         * The values rise in the same order as the names sort, and no two fields share a value. A
         * lookup therefore always maps one name to one resource.
         */
        public static int add_circle_pic_icon = 2131230866;
        public static int add_wbss_icon = 2131230878;
        public static int bg_gray_corner = 2131230980;
        public static int bg_notice_item = 2131230989;
        public static int bg_page = 2131230990;
        /**
         * Names such as blank_icon, blank_icon_on and blank_selector come in groups. Each is still a
         * separate id, and nothing in this class links them; any link lives in the resources they
         * point to.
         */
        public static int blank_icon = 2131231017;
        public static int blank_icon_on = 2131231018;
        public static int blank_selector = 2131231019;
        public static int blue_conner_bg = 2131231021;
        public static int blue_icon_on = 2131231022;
        public static int blue_selector = 2131231023;
        public static int btn_doc_opera = 2131231093;
        public static int btn_doc_type = 2131231094;
        public static int btn_earse_mode = 2131231096;
        public static int btn_line_beeline = 2131231103;
        public static int btn_line_free = 2131231104;
        public static int btn_line_quad = 2131231105;
        public static int btn_line_tria = 2131231106;
        /**
         * The page button ids with the plain, _off and _on names are three separate ids. Passing the
         * wrong one loads a different image and raises no error.
         */
        public static int btn_page_left = 2131231113;
        public static int btn_page_left_off = 2131231114;
        public static int btn_page_left_on = 2131231115;
        public static int btn_page_right = 2131231116;
        public static int btn_page_right_off = 2131231117;
        public static int btn_page_right_on = 2131231118;
        public static int btn_pen_color = 2131231119;
        public static int btn_pen_shape = 2131231120;
        public static int btn_pen_style = 2131231121;
        public static int btn_wbss_clear = 2131231131;
        public static int btn_wbss_type = 2131231132;
        public static int bule_icon = 2131231135;
        public static int change_share_icon = 2131231201;
        public static int custom_shape = 2131231569;
        public static int default_file_upload_icon = 2131231581;
        public static int eraser_icon = 2131232602;
        public static int eraser_icon_on = 2131232603;
        public static int eraser_selector = 2131232604;
        public static int green_icon = 2131232677;
        public static int green_icon_on = 2131232678;
        public static int green_selector = 2131232680;
        /**
         * The ic_ and ic_no_ names form pairs of separate ids. Choosing which one to show for a given
         * state is left to the calling code.
         */
        public static int ic_brush = 2131232726;
        public static int ic_clear = 2131232754;
        public static int ic_curve = 2131232820;
        public static int ic_eraser = 2131232823;
        public static int ic_laser_pen = 2131232840;
        public static int ic_line = 2131232844;
        public static int ic_lock = 2131232848;
        public static int ic_no_brush = 2131232881;
        public static int ic_no_clear = 2131232882;
        public static int ic_no_curve = 2131232883;
        public static int ic_no_eraser = 2131232884;
        public static int ic_no_laser_pen = 2131232885;
        public static int ic_no_line = 2131232886;
        public static int ic_no_lock = 2131232887;
        public static int ic_no_oval = 2131232888;
        public static int ic_no_rectangle = 2131232889;
        public static int ic_no_redo = 2131232890;
        public static int ic_no_save = 2131232891;
        public static int ic_no_style = 2131232892;
        public static int ic_no_triangle = 2131232893;
        public static int ic_no_undo = 2131232894;
        public static int ic_oval = 2131232899;
        public static int ic_rectangle = 2131232916;
        public static int ic_redo = 2131232917;
        public static int ic_save = 2131232920;
        public static int ic_style = 2131232930;
        public static int ic_switch_file_enable = 2131232931;
        public static int ic_switch_file_no_enable = 2131232932;
        public static int ic_triangle = 2131232936;
        public static int ic_undo = 2131232938;
        public static int ischange = 2131233182;
        public static int laser_pen_icon = 2131233288;
        public static int laser_pen_icon_on = 2131233289;
        public static int laser_pen_selector = 2131233290;
        public static int lastpager_selector = 2131233291;
        public static int nextpager_selector = 2131233546;
        public static int orange_icon = 2131233594;
        public static int orange_icon_on = 2131233595;
        public static int orange_selector = 2131233596;
        public static int pen_icon = 2131233619;
        public static int pen_icon_on = 2131233620;
        public static int pen_selector = 2131233621;
        public static int pen_setting_icon = 2131233622;
        public static int pen_setting_icon_on = 2131233623;
        public static int pen_setting_selector = 2131233624;
        public static int pen_setting_size = 2131233625;
        /**
         * pen_size_add_icon here and R$id.pen_size_add_icon share a name but hold different numbers.
         * Each is valid only for its own resource type, so the two cannot be swapped.
         */
        public static int pen_size_add_icon = 2131233626;
        public static int pen_size_change_icon = 2131233627;
        public static int pen_size_icon = 2131233628;
        public static int pen_size_icon_on = 2131233629;
        public static int pen_size_reduce_icon = 2131233630;
        public static int pen_size_slide_icon = 2131233631;
        public static int popup_bg = 2131233676;
        public static int progress_style = 2131233719;
        /**
         * Fields are referenced by their exact spelling as written here.
         */
        public static int pruple_icon_on = 2131233723;
        public static int pruplr_icon = 2131233724;
        public static int pruplr_selector = 2131233725;
        public static int red_icon = 2131233745;
        public static int red_icon_on = 2131233746;
        public static int red_selector = 2131233747;
        public static int redo_icon = 2131233750;
        public static int seekbar_bg = 2131233908;
        public static int seekbar_progress_drawable = 2131233910;
        public static int selector_more_set = 2131233950;
        public static int switch_to_share_selector = 2131234117;
        public static int translucence_icon_off = 2131234185;
        public static int translucence_icon_off_normalcy = 2131234186;
        public static int translucence_icon_on = 2131234187;
        public static int translucence_icon_on_normalcy = 2131234188;
        public static int wbss_add_icon = 2131234387;
        public static int wbss_delete_icon = 2131234388;
        public static int wbss_more_set = 2131234390;
        public static int wbss_more_set_on = 2131234391;
        public static int wbss_none_icon = 2131234392;
        public static int white_icon = 2131234409;
        public static int white_icon_on = 2131234410;
        public static int white_selector = 2131234412;
        public static int yellow_icon = 2131234440;
        public static int yellow_icon_on = 2131234441;
        public static int yellow_selector = 2131234442;
        public static int ytx_btn_minus_icon_style = 2131234781;
        public static int ytx_btn_plus_icon_style = 2131234782;

        /**
         * A private constructor means the class is never instantiated, and its ids are used only
         * through static access.
         */
        private drawable() {
        }
    }


    public static final class id {
        /**
         * The values rise in the same order as the names sort, so each name maps to exactly one id.
         */
        public static int blank_btn = 2131296528;
        public static int blue_btn = 2131296531;
        public static int bottom_view = 2131296542;
        public static int bottombar = 2131296544;
        /**
         * botton_controller and botton_controller_land are distinct ids. A lookup by one never finds a
         * view that carries the other, and the same holds for every other _land pair here.
         */
        public static int botton_controller = 2131296545;
        public static int botton_controller_land = 2131296546;
        public static int btn_redo = 2131296648;
        public static int btn_undo = 2131296668;
        public static int change_wbss_tv = 2131296826;
        public static int circle_view = 2131296935;
        public static int content = 2131297399;
        public static int control_eraser = 2131297423;
        public static int control_laser_pen = 2131297425;
        public static int control_pen = 2131297426;
        public static int control_setting = 2131297428;
        public static int delete_tv = 2131297527;
        public static int et_pageindex = 2131297828;
        public static int file_upload_process = 2131297906;
        public static int fragment_menu = 2131297997;
        public static int glsurfaceview = 2131298058;
        public static int green_btn = 2131298068;
        public static int hsm_bottombar = 2131298154;
        public static int hsv_menu = 2131298155;
        public static int ib_last = 2131298164;
        public static int ib_minus = 2131298166;
        public static int ib_next = 2131298167;
        /**
         * ib_next_land and ib_next_land_copy are also distinct ids, so each needs its own lookup.
         */
        public static int ib_next_land = 2131298168;
        public static int ib_next_land_copy = 2131298169;
        public static int ib_plus = 2131298171;
        public static int image = 2131298201;
        public static int is_change = 2131298329;
        public static int iv_small_id = 2131298482;
        public static int iv_style_beeline = 2131298483;
        public static int iv_style_free = 2131298484;
        public static int iv_style_quad = 2131298485;
        public static int iv_style_tria = 2131298486;
        public static int iv_type_doc = 2131298494;
        public static int iv_type_wbss = 2131298496;
        public static int less = 2131298619;
        public static int ll_beeline = 2131298664;
        public static int ll_bottom = 2131298666;
        public static int ll_color_board_id = 2131298680;
        public static int ll_free = 2131298706;
        public static int ll_quad = 2131298756;
        public static int ll_seekBar = 2131298766;
        public static int ll_top = 2131298781;
        public static int ll_tria = 2131298787;
        public static int ll_type_doc = 2131298791;
        public static int ll_type_wbss = 2131298794;
        public static int lv_doc = 2131298857;
        public static int more_set = 2131299081;
        public static int orange_btn = 2131299286;
        public static int pb_line_width = 2131299331;
        public static int penSetting = 2131299336;
        public static int pen_size = 2131299337;
        /**
         * The numbers for pen_size_add_icon and pen_size_reduce_icon differ from the drawables of the
         * same names. Passing one of these to an image call instead of a view lookup resolves to the
         * wrong resource or to none.
         */
        public static int pen_size_add_icon = 2131299338;
        public static int pen_size_reduce_icon = 2131299339;
        public static int pi_show = 2131299365;
        public static int progress_horizontal = 2131299434;
        public static int pruplr_btn = 2131299439;
        public static int rc_navition_bar = 2131299479;
        public static int red_btn = 2131299508;
        public static int redo_tv = 2131299510;
        public static int rg_items = 2131299572;
        public static int rg_line_1 = 2131299573;
        public static int rg_line_2 = 2131299574;
        public static int rl_bottombar = 2131299602;
        public static int rl_cancle = 2131299603;
        public static int rl_group_bottom = 2131299623;
        public static int rl_pen_size = 2131299638;
        public static int rl_pensetting = 2131299639;
        public static int rl_sure = 2131299645;
        public static int rl_top = 2131299647;
        public static int select_line_shape_recycler = 2131299784;
        public static int select_wbss_recycler = 2131299788;
        public static int select_wbss_recycler_land = 2131299789;
        public static int toolbar = 2131300146;
        /**
         * top_controller here is a view id, while R$layout.top_controller is a separate number naming
         * a layout.
         */
        public static int top_controller = 2131300157;
        public static int top_controller_land = 2131300158;
        public static int top_view = 2131300165;
        public static int translucence_icon = 2131300183;
        public static int tv = 2131300194;
        public static int tv_back = 2131300226;
        public static int tv_cancle = 2131300248;
        public static int tv_count = 2131300309;
        public static int tv_goon = 2131300378;
        public static int tv_name = 2131300435;
        public static int tv_page = 2131300446;
        public static int tv_page_count = 2131300447;
        public static int tv_upload = 2131300570;
        public static int upload_tv = 2131300641;
        public static int verticalSeekBar = 2131300689;
        public static int view = 2131300726;
        public static int view_color = 2131300731;
        public static int white_btn = 2131300859;
        public static int yellow_btn = 2131300875;

        /**
         * The private constructor keeps the class to static ids only.
         */
        private id() {
        }
    }


    public static final class layout {
        public static int activity_wbss_operate = 2131493066;
        /**
         * bottom_controller and bottom_controller_land are separate layout ids. Inflating one gives
         * only that layout's views.
         */
        public static int bottom_controller = 2131493108;
        public static int bottom_controller_land = 2131493109;
        public static int dialog_input_page_index = 2131493288;
        public static int fragment_new_wbss_show = 2131493347;
        public static int fragment_wbss_display = 2131493360;
        public static int fragment_wbss_show = 2131493361;
        public static int horizontal_scroll_menu = 2131493377;
        public static int item_document = 2131493430;
        public static int item_menu_color = 2131493441;
        public static int item_menu_style = 2131493442;
        public static int item_navition_bar = 2131493446;
        public static int item_wbss_file = 2131493462;
        public static int layout_bottom_control = 2131493468;
        /**
         * The _new_ layouts such as layout_new_pen_style_setting are independent ids alongside the
         * older-named ones, not aliases for them.
         */
        public static int layout_new_pen_style_setting = 2131493536;
        public static int layout_new_selected_wbss = 2131493537;
        public static int layout_page_index = 2131493539;
        public static int layout_pen_setting = 2131493540;
        public static int layout_pen_setting_land = 2131493541;
        public static int layout_selected_wbss = 2131493551;
        public static int menu_item = 2131493629;
        public static int new_bottom_controller = 2131493685;
        public static int switch_share_popup = 2131493884;
        public static int top_controller = 2131493895;
        public static int top_controller_land = 2131493896;
        public static int wbss_main = 2131493956;

        private layout() {
        }
    }


    public static final class menu {
        public static int menu_topbar_right = 2131623940;

        private menu() {
        }
    }


    public static final class mipmap {
        public static int btn_clear_sel = 2131689477;
        public static int btn_clear_unsel = 2131689478;
        public static int btn_color_sel = 2131689479;
        public static int btn_color_unsel = 2131689480;
        public static int btn_doc_sel = 2131689481;
        public static int btn_doc_unsel = 2131689482;
        public static int btn_earse_sel = 2131689485;
        public static int btn_earse_unsel = 2131689486;
        public static int btn_less_sel = 2131689487;
        public static int btn_minus_sel = 2131689488;
        public static int btn_minus_unsel = 2131689489;
        /**
         * btn_page_left and btn_page_right here hold different numbers from the R$drawable fields of
         * the same names. Each resolves only as its own resource type.
         */
        public static int btn_page_left = 2131689490;
        public static int btn_page_right = 2131689491;
        public static int btn_pen_sel = 2131689492;
        public static int btn_pen_unsel = 2131689493;
        public static int btn_penshape_sel = 2131689494;
        public static int btn_penshape_unsel = 2131689495;
        public static int btn_plus_sel = 2131689496;
        public static int btn_plus_unsel = 2131689497;
        public static int btn_recall = 2131689498;
        public static int btn_revoke = 2131689499;
        public static int btn_shape_beeline_sel = 2131689500;
        public static int btn_shape_beeline_unsel = 2131689501;
        public static int btn_shape_free_sel = 2131689502;
        public static int btn_shape_free_unsel = 2131689503;
        public static int btn_shape_quad_sel = 2131689504;
        public static int btn_shape_quad_unsel = 2131689505;
        public static int btn_shape_tria_sel = 2131689506;
        public static int btn_shape_tria_unsel = 2131689507;
        public static int btn_wbsstype_sel = 2131689508;
        public static int btn_wbsstype_unsel = 2131689509;
        /**
         * minimize_icon stands alone, with no matching _sel or _unsel partner.
         */
        public static int minimize_icon = 2131689586;

        private mipmap() {
        }
    }


    public static final class string {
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
        private string() {
        }
    }


    public static final class style {
        public static int showdialog = 2131953071;

        private style() {
        }
    }


    public static final class styleable {
        /**
         * With no initialiser, these two indexes default to 0, the first slot of their arrays.
         */
        public static int BottomBarMenu_menu01;
        public static int CircleView_circle_color;
        public static int CircleView_circle_radius = 1;
        public static int[] BottomBarMenu = {2130969872};
        public static int[] CircleView = {2130968931, 2130968932};

        private styleable() {
        }
    }
}
