/*
 * String resource ids for this module; ChatHistorySearchResultActivity uses transfer_file_name as
 * the title of the "~ytxfa" session.
 */
package com.yuntongxun.plugin.search;

public final class R$string {
    public static int app_name = 0x7f120184;
    public static int app_search = 0x7f1201b0;
    public static int chatting_already_isFreeze = 0x7f12024b;
    public static int transfer_file_name = 0x7f120bc6;
    public static int ytx_contain_member = 0x7f120fe2;
    public static int ytx_no_result_end = 0x7f12112a;
    public static int ytx_no_result_start = 0x7f12112b;

    private R$string() {
    }
}
