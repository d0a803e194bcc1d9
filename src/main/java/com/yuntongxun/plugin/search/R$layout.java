/*
 * Layout resource ids; ChatHistorySearchResultActivity returns activity_chat_record_search_result
 * from getLayoutId and FurtherSearchUI returns search_activity_search_ui.
 */
package com.yuntongxun.plugin.search;

public final class R$layout {
    public static int activity_chat_record_search_result = 0x7f0c0032;
    public static int activity_search_ui_im = 0x7f0c00b0;
    public static int search_activity_search_ui = 0x7f0c03dd;
    public static int ytx_layout_chat_history_result_item = 0x7f0c050d;
    public static int ytx_layout_chat_history_result_list_title = 0x7f0c050e;
    public static int ytx_layout_search_more = 0x7f0c0511;
    public static int ytx_layout_search_result_item = 0x7f0c0512;
    public static int ytx_layout_search_title = 0x7f0c0513;

    private R$layout() {
    }
}
