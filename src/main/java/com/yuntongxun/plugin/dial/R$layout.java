/*
 * Layout resource ids as static int fields read by name; because they are not final they are read
 * at runtime and cannot be case labels.
 */
package com.yuntongxun.plugin.dial;

public final class R$layout {
    public static int activity_call_record = 0x7f0c002f;
    public static int dail_inputpad = 0x7f0c017a;
    public static int dial_listview = 0x7f0c0192;
    public static int dialpad = 0x7f0c01b4;
    public static int dialpad_additional_buttons = 0x7f0c01b5;
    public static int layout_call_type = 0x7f0c025f;
    public static int list_item_call_log = 0x7f0c02ce;
    public static int list_item_dial_search = 0x7f0c02cf;
    public static int tab_dial = 0x7f0c03ff;
    public static int ytx_activity_dial = 0x7f0c0471;

    private R$layout() {
    }
}
