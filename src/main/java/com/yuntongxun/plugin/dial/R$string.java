/*
 * Holds string resource ids as public static int fields that code reads by name when loading text.
 * The fields are not final, so each read happens at runtime and cannot serve as a switch case
 * label. The private constructor keeps the class from being instantiated.
 */
package com.yuntongxun.plugin.dial;

public final class R$string {
    /**
     * This has the same value as app_name in com.yuntongxun.plugin.dao.R$string, so both fields
     * refer to the same resource.
     */
    public static int app_name = 0x7f120184;
    public static int app_search = 0x7f1201b0;
    public static int call_record = 0x7f12022b;
    public static int dial_dialog_deleSingleCall_boday = 0x7f120481;
    public static int dial_emulator = 0x7f120482;
    public static int dial_local_number = 0x7f120483;
    public static int dial_offline_meeting_room = 0x7f120484;
    public static int find_friends_by_other_way = 0x7f120508;
    public static int input_filter = 0x7f120644;
    public static int main_tab_top = 0x7f12072a;
    public static int menu_item_add_contact = 0x7f120756;
    public static int menu_item_call = 0x7f120757;
    public static int menu_item_del_record = 0x7f120758;
    public static int menu_item_view_contact = 0x7f12075a;
    public static int str_introduce_back_call = 0x7f120a40;
    public static int str_introduce_call = 0x7f120a41;
    public static int str_introduce_common_call = 0x7f120a42;
    public static int str_introduce_direct_call = 0x7f120a43;
    public static int str_introduce_free_call = 0x7f120a44;
    public static int talk_room_network_failed = 0x7f120b35;
    public static int tips_add2localcontact = 0x7f120b93;
    public static int ytx_answer_call = 0x7f120f93;
    public static int ytx_call_introduce = 0x7f120f9f;
    public static int ytx_dial_str_back_dial_mode = 0x7f120fef;
    public static int ytx_dial_str_common_dial = 0x7f120ff0;
    public static int ytx_dial_str_direct_dial_mode = 0x7f120ff1;
    public static int ytx_dial_str_free_dial_mode = 0x7f120ff2;
    public static int ytx_is_conferencing = 0x7f121039;
    public static int ytx_missed_call = 0x7f1210f4;
    public static int ytx_no_contact = 0x7f121125;
    public static int ytx_outgoing_call = 0x7f121138;

    private R$string() {
    }
}
