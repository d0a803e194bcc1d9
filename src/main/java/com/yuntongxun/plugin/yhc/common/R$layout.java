/*
 * Names the integer IDs of layout XML resources; setContentView or LayoutInflater.inflate builds a
 * view tree from the matching file. main_top_bar and footer_view also exist in R$id with different
 * values: inflate with the value from this class, then find the view with the one from R$id.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$layout {
    public static int action_sheet_item = 2131492895;
    public static int activity_local_file_preview = 2131492977;
    public static int ccp_submenu_item = 2131493127;
    public static int common_view_top_bar = 2131493194;
    public static int common_webview = 2131493195;
    public static int custom_refresh_layout = 2131493236;
    public static int delay_sheet_dialog = 2131493243;
    public static int detaillist_item = 2131493262;
    public static int empty_view = 2131493309;
    public static int error_view = 2131493313;
    public static int footer_view = 2131493317;
    public static int item_conf_setting = 2131493425;
    public static int layout_round_corner_progress_bar = 2131493549;
    public static int layout_text_round_corner_progress_bar = 2131493562;
    public static int list_footer_layout = 2131493580;
    public static int load_more_view = 2131493585;
    public static int main_top_bar = 2131493611;
    public static int plugin_quick_view_load_more = 2131493745;
    public static int rx_webview = 2131493851;
    public static int tab_loading_area = 2131493891;
    /**
     * view_actionsheet and view_alertdialog are separate layouts, 2131493927 and 2131493929.
     */
    public static int view_actionsheet = 2131493927;
    public static int view_alertdialog = 2131493929;
    public static int yhc_action_option_view = 2131493971;
    public static int yhc_bottom_pop_layout = 2131493973;
    public static int yhc_conversation_search_holder = 2131493982;
    public static int yhc_layout_actionbar_search_view = 2131493985;
    public static int yhc_recycler_view_toolbar = 2131493989;

    /**
     * Private; the class is never instantiated.
     */
    private R$layout() {
    }
}
