/*
 * View ids for this module's layouts, looked up with findViewById by the search screens, such as
 * exit_btn, clear_btn, input_search_et, cancel_btn, recyclerView and ytx_empty_tv.
 */
package com.yuntongxun.plugin.search;

public final class R$id {
    public static int avatar = 0x7f0900e5;
    public static int bottom_layout = 0x7f090119;
    public static int cancel_btn = 0x7f0901e7;
    public static int clear_btn = 0x7f0902b6;
    public static int conversation_name_tv = 0x7f09049b;
    public static int description_tv = 0x7f090509;
    public static int divider = 0x7f09057d;
    public static int divider_line = 0x7f090583;
    public static int exit_btn = 0x7f09062d;
    public static int input_search_et = 0x7f0907fc;
    public static int name_tv = 0x7f090b40;
    public static int post_tv = 0x7f090c56;
    public static int recyclerView = 0x7f090caa;
    public static int root_view = 0x7f090d52;
    public static int search_layout = 0x7f090d9b;
    public static int search_more_tv = 0x7f090d9f;
    public static int search_result_title_tv = 0x7f090da4;
    public static int time_tv = 0x7f090f06;
    public static int ytx_empty_tv = 0x7f0912d9;

    /**
     * Private constructor, since the class only holds static ids and is never instantiated.
     */
    private R$id() {
    }
}
