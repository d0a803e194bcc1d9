package com.yuntongxun.wbss;

/**
 * Integer ids of views and other declared ids in this package's layouts. They are used with
 * lookups such as findViewById. A value identifies a view but holds none of its state. The fields
 * are static and not final, so they are read at run time.
 */
public final class R$id {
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
    private R$id() {
    }
}
