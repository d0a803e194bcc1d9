package com.yuntongxun.wbss;

/**
 * Integer ids of drawable resources for this package, handed to Android calls that load images or
 * backgrounds. Each field holds only an id, never a bitmap. The fields are static and not final,
 * so a reference reads the current value at run time. The class keeps no state of its own and has
 * no methods beyond its private constructor.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
