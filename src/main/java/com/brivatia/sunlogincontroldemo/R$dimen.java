/*
 * Maps named dimension resources to integer identifiers. As in the other resource classes here,
 * the fields are static but not final, so they are read at run time.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$dimen {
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

    private R$dimen() {}
}
