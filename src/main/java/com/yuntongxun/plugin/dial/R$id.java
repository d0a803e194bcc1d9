/*
 * Holds view id resources as public static int fields that code reads by name when looking up
 * views. Because the fields are not final, they are read at runtime instead of being inlined,
 * cannot be used as switch case labels, and can be reassigned by any code. The private constructor
 * prevents instances, so the class only groups these statics.
 */
package com.yuntongxun.plugin.dial;

public final class R$id {
    public static int action_layout = 0x7f090082;
    public static int avatar = 0x7f0900e5;
    public static int backButton = 0x7f0900f0;
    public static int back_call = 0x7f0900f3;
    public static int call_log_list = 0x7f0901dd;
    public static int call_log_tv_network = 0x7f0901de;
    public static int choosecalltype = 0x7f09029e;
    public static int common_call = 0x7f0902d0;
    public static int deleteButton = 0x7f0904f0;
    public static int dialButton = 0x7f090551;
    public static int dialInput_layout = 0x7f090552;
    public static int dialTextView = 0x7f090553;
    public static int dial_input_numer_TXT = 0x7f090554;
    public static int dial_input_numer_TXT_hint = 0x7f090555;
    public static int dial_linearlayout = 0x7f090556;
    public static int dial_search_content_detail = 0x7f090557;
    public static int dial_search_list_item = 0x7f090558;
    public static int dial_up_keyboard = 0x7f090559;
    public static int dialpadAdditionalButtons = 0x7f09056b;
    public static int dialpad_view = 0x7f09056c;
    public static int direct_call = 0x7f090572;
    /**
     * Digit names from zero to nine appear in alphabetical order, not numeric order, so zero is
     * the last field.
     */
    public static int eight = 0x7f0905bd;
    public static int emptyText = 0x7f0905cd;
    public static int five = 0x7f090688;
    public static int fl_content = 0x7f0906a3;
    public static int four = 0x7f0906c7;
    public static int free_call = 0x7f0906d7;
    public static int hidden = 0x7f090757;
    public static int introduce = 0x7f090806;
    public static int introduce_back_call = 0x7f090807;
    public static int introduce_common_call = 0x7f090808;
    public static int introduce_direct_call = 0x7f090809;
    public static int introduce_free_call = 0x7f09080a;
    public static int ivArrow = 0x7f09085c;
    public static int iv_network = 0x7f09089c;
    public static int iv_type = 0x7f0908bd;
    public static int layout_list_item = 0x7f0908fd;
    public static int ll_introduce = 0x7f09099c;
    /**
     * Near-duplicate names exist, such as tvName and tv_name, tvPhone and tv_phone, and
     * tvContactedTimes and tv_contacted_times; each has its own value, so one cannot replace
     * another.
     */
    public static int nameTv = 0x7f090b3a;
    public static int name_and_summary = 0x7f090b3c;
    public static int nine = 0x7f090b77;
    public static int one = 0x7f090bb5;
    public static int pound = 0x7f090c57;
    public static int pull_refresh_list = 0x7f090c73;
    public static int recyclerView = 0x7f090caa;
    public static int search_contact_empty = 0x7f090d93;
    public static int seven = 0x7f090df0;
    public static int showKeybord = 0x7f090e0c;
    public static int six = 0x7f090e24;
    public static int star = 0x7f090e56;
    public static int stub_call_detail = 0x7f090e77;
    public static int three = 0x7f090ef7;
    public static int title = 0x7f090f13;
    public static int tvContactedTimes = 0x7f090f63;
    public static int tvName = 0x7f090f66;
    public static int tvPhone = 0x7f090f67;
    public static int tvPinyin = 0x7f090f68;
    public static int tv_all_count = 0x7f090f79;
    public static int tv_call_log_empty = 0x7f090f8b;
    public static int tv_contacted_times = 0x7f090fd3;
    public static int tv_date = 0x7f090fe9;
    public static int tv_localtion = 0x7f09103b;
    public static int tv_name = 0x7f091053;
    public static int tv_phone = 0x7f09106a;
    public static int two = 0x7f0910f0;
    public static int zero = 0x7f0913a4;

    private R$id() {
    }
}
