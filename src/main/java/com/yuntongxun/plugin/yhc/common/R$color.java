/*
 * Lists the integer identifiers of color resources this module refers to, as public static ints
 * keyed by resource name. Each ID is handed to the platform's resource lookup, for example
 * Resources.getColor or ContextCompat.getColor, which returns the actual color. The number itself
 * is only an index and not an ARGB value, so passing a field straight to setBackgroundColor would
 * paint an unrelated color. Values rise with declaration order but skip numbers: actionsheet_red
 * is 2131099686 and alertdialog_line is 2131099688. Adding one to an ID therefore does not reach
 * the next color.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$color {
    public static int actionsheet_blue = 2131099684;
    public static int actionsheet_gray = 2131099685;
    public static int actionsheet_red = 2131099686;
    public static int alertdialog_line = 2131099688;
    public static int blue_guide = 2131099727;
    public static int bottomcolor = 2131099731;
    public static int color_line_color = 2131099857;
    public static int color_red = 2131099858;
    public static int default_track_color = 2131100006;
    public static int delay_time = 2131100007;
    public static int inside_color = 2131100215;
    /**
     * The nine ksw_md_ colors are consecutive, 2131100217 to 2131100225. A name lookup through
     * Resources.getIdentifier has to match each name exactly, because several names differ only in
     * a suffix such as _disable or _stroke_disable.
     */
    public static int ksw_md_back_color = 2131100217;
    public static int ksw_md_ripple_checked = 2131100218;
    public static int ksw_md_ripple_normal = 2131100219;
    public static int ksw_md_solid_checked = 2131100220;
    public static int ksw_md_solid_checked_disable = 2131100221;
    public static int ksw_md_solid_checked_stroke_disable = 2131100222;
    public static int ksw_md_solid_disable = 2131100223;
    public static int ksw_md_solid_normal = 2131100224;
    public static int ksw_md_solid_shadow = 2131100225;
    public static int light_orange = 2131100247;
    public static int provincial_mode_default_text = 2131101026;
    /**
     * The three round_corner_progress_bar_ colors are distinct IDs, 2131101051 to 2131101053, one
     * each for background, progress and secondary progress by name.
     */
    public static int round_corner_progress_bar_background_default = 2131101051;
    public static int round_corner_progress_bar_progress_default = 2131101052;
    public static int round_corner_progress_bar_secondary_progress_default = 2131101053;
    public static int splash_color = 2131101080;
    /**
     * umeng_socialize_divider appears both here (2131101196) and in R$style (2131953081). The
     * class a field is read from decides which resource type the value names, so the two are not
     * interchangeable.
     */
    public static int umeng_socialize_color_group = 2131101194;
    public static int umeng_socialize_comments_bg = 2131101195;
    public static int umeng_socialize_divider = 2131101196;
    public static int umeng_socialize_edit_bg = 2131101197;
    public static int umeng_socialize_grid_divider_line = 2131101198;
    public static int umeng_socialize_list_item_bgcolor = 2131101199;
    public static int umeng_socialize_list_item_textcolor = 2131101200;
    public static int umeng_socialize_shareactivity = 2131101201;
    public static int umeng_socialize_shareactivitydefault = 2131101202;
    public static int umeng_socialize_text_friends_list = 2131101203;
    public static int umeng_socialize_text_share_content = 2131101204;
    public static int umeng_socialize_text_time = 2131101205;
    public static int umeng_socialize_text_title = 2131101206;
    public static int umeng_socialize_text_ucenter = 2131101207;
    public static int umeng_socialize_ucenter_bg = 2131101208;
    public static int umeng_socialize_web_bg = 2131101209;
    public static int white_color_selector1 = 2131101232;
    /**
     * The yhc_ and ytx_ colors are separate resources even where their names overlap in meaning.
     * For example, yhc_divider_color (2131101264), yhc_base_divider_color (2131101251),
     * yhc_normal_divider_gray_color (2131101267) and yhc_action_sheet_divider_color (2131101247)
     * are four IDs, and changing one resource leaves the other three as they were.
     */
    public static int yhc_action_bar_color = 2131101245;
    public static int yhc_action_bar_title_black = 2131101246;
    public static int yhc_action_sheet_divider_color = 2131101247;
    public static int yhc_action_sheet_press_color = 2131101248;
    public static int yhc_background_color = 2131101250;
    public static int yhc_base_divider_color = 2131101251;
    public static int yhc_base_text_dark_color = 2131101252;
    public static int yhc_base_text_light_color = 2131101253;
    public static int yhc_base_text_middle_color = 2131101254;
    public static int yhc_color = 2131101255;
    public static int yhc_conf_main_color = 2131101262;
    public static int yhc_divider_color = 2131101264;
    public static int yhc_empty_page_font_color = 2131101265;
    public static int yhc_normal_divider_gray_color = 2131101267;
    public static int yhc_normal_font_gray_color = 2131101268;
    public static int yhc_normal_page_bg_color = 2131101269;
    /**
     * ytx_conf_main_color (2131101303) and yhc_conf_main_color (2131101262) differ only in prefix,
     * yet they name two different color resources.
     */
    public static int ytx_conf_main_color = 2131101303;
    public static int ytx_conf_setting_bg = 2131101304;
    public static int ytx_launcher_color = 2131101353;
    public static int ytx_launcher_main_color = 2131101354;

    /**
     * Private so the class cannot be instantiated; only its static fields are used.
     */
    private R$color() {
    }
}
