package com.yuntongxun.wbss;

/**
 * Integer ids of layout resources in this package, passed to inflation calls to build view trees.
 * Each _land entry is its own id, separate from the entry without that suffix. Picking between
 * such a pair is done by whatever code inflates them, not by this class.
 */
public final class R$layout {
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

    private R$layout() {
    }
}
