package com.yuntongxun.plugin.dial;

public final class R {
    private R() {}

    /*
     * Color resource ids as static int fields; the private constructor stops instantiation.
     */
    public static final class color {
        public static int ccp_list_textcolor_callmiss = 0x7f0600c1;
        public static int default_text = 0x7f060165;
        public static int highlight = 0x7f06021a;
        public static int normal_sub_text_color = 0x7f060541;

        private color() {
        }
    }

    /*
     * Dimension resource ids as static ints; no instance can be created outside the class.
     */
    public static final class dimen {
        public static int bladeview_fontsize = 0x7f0700db;
        public static int bladeview_popup_fontsize = 0x7f0700dc;
        public static int bladeview_popup_height = 0x7f0700dd;

        private dimen() {
        }
    }

    /*
     * Holds drawable resource ids as public static int fields that other code reads by name, for
     * example R$drawable.keyboard_01. The fields are not final, so they are not compile-time
     * constants: each read happens at runtime, they cannot be used as switch case labels, and any code
     * can reassign them. The private constructor means the class only holds these statics. Values rise
     * in the same order as the alphabetical names.
     */
    public static final class drawable {
        public static int icon_dial = 2131235603;
        public static int action_bar_icon_01_b_on = 0x7f08007b;
        public static int bomb_box_bg_left = 0x7f08013f;
        public static int bomb_box_bg_left_on = 0x7f080140;
        public static int bomb_box_bg_right = 0x7f080141;
        public static int bomb_box_bg_right_on = 0x7f080142;
        public static int call_in_icon = 0x7f0801c5;
        public static int call_miss_icon = 0x7f0801c7;
        public static int call_out_icon = 0x7f0801c8;
        public static int call_type_choose_dialog_bg = 0x7f0801c9;
        public static int call_type_choose_left_selector = 0x7f0801ca;
        public static int call_type_choose_right_selector = 0x7f0801cb;
        public static int dial_btn_delete_normal = 0x7f0803ba;
        public static int dial_btn_delete_pressed = 0x7f0803bb;
        public static int dial_button_normal = 0x7f0803bc;
        public static int dial_delete_btn = 0x7f0803bd;
        /**
         * These names use a double underscore and two-digit numbers 00 to 11, plus a separate hidden
         * entry; references must match that spelling exactly.
         */
        public static int dialup_keyboard__button00 = 0x7f0803c6;
        public static int dialup_keyboard__button01 = 0x7f0803c8;
        public static int dialup_keyboard__button02 = 0x7f0803ca;
        public static int dialup_keyboard__button03 = 0x7f0803cc;
        public static int dialup_keyboard__button04 = 0x7f0803ce;
        public static int dialup_keyboard__button05 = 0x7f0803d0;
        public static int dialup_keyboard__button06 = 0x7f0803d2;
        public static int dialup_keyboard__button07 = 0x7f0803d4;
        public static int dialup_keyboard__button08 = 0x7f0803d6;
        public static int dialup_keyboard__button09 = 0x7f0803d8;
        public static int dialup_keyboard__button10 = 0x7f0803da;
        public static int dialup_keyboard__button11 = 0x7f0803dc;
        public static int dialup_keyboard__button_hidden = 0x7f0803de;
        /**
         * Each keyboard base name has a matching field with the _on suffix and its own value, so a
         * base field and its _on field are not interchangeable.
         */
        public static int keyboard_01 = 0x7f0809a9;
        public static int keyboard_01_on = 0x7f0809ab;
        public static int keyboard_02 = 0x7f0809ad;
        public static int keyboard_02_on = 0x7f0809af;
        public static int keyboard_03 = 0x7f0809b1;
        public static int keyboard_03_on = 0x7f0809b3;
        public static int keyboard_04 = 0x7f0809b5;
        public static int keyboard_04_on = 0x7f0809b7;
        public static int keyboard_05 = 0x7f0809b9;
        public static int keyboard_05_on = 0x7f0809bb;
        public static int keyboard_06 = 0x7f0809bd;
        public static int keyboard_06_on = 0x7f0809bf;
        public static int keyboard_07 = 0x7f0809c1;
        public static int keyboard_07_on = 0x7f0809c3;
        public static int keyboard_08 = 0x7f0809c5;
        public static int keyboard_08_on = 0x7f0809c7;
        public static int keyboard_09 = 0x7f0809c9;
        public static int keyboard_09_on = 0x7f0809cb;
        public static int keyboard_10 = 0x7f0809cd;
        public static int keyboard_10_on = 0x7f0809cf;
        public static int keyboard_11 = 0x7f0809d1;
        public static int keyboard_11_on = 0x7f0809d3;
        public static int keyboard_12 = 0x7f0809d5;
        public static int keyboard_12_on = 0x7f0809d7;
        public static int keyboard_call = 0x7f0809d9;
        public static int keyboard_call_on = 0x7f0809db;
        public static int keyboard_expanded_on = 0x7f0809dd;
        public static int keyboard_expanded_selector = 0x7f0809df;
        public static int keyboard_hidden = 0x7f0809e1;
        public static int keyboard_hidden_on = 0x7f0809e3;
        public static int keyboard_icon = 0x7f0809e5;
        public static int keyboard_icon_on = 0x7f0809e7;
        public static int keyboard_not_expanded = 0x7f0809e9;
        public static int keyboard_not_expanded_on = 0x7f0809eb;
        public static int keyboard_not_expanded_selector = 0x7f0809ed;
        public static int keyboard_phone_selector = 0x7f0809ef;
        public static int rb_call_pressed = 0x7f080bc3;
        public static int select_button_non_point = 0x7f080c7c;
        public static int title_rectangle_cambridgeblue = 0x7f080d77;

        /**
         * Being private, this constructor leaves the static fields as the only way in.
         */
        private drawable() {
        }
    }

    /*
     * Holds view id resources as public static int fields that code reads by name when looking up
     * views. Because the fields are not final, they are read at runtime instead of being inlined,
     * cannot be used as switch case labels, and can be reassigned by any code. The private constructor
     * prevents instances, so the class only groups these statics.
     */
    public static final class id {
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

        private id() {
        }
    }

    /*
     * Layout resource ids as static int fields read by name; because they are not final they are read
     * at runtime and cannot be case labels.
     */
    public static final class layout {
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

        private layout() {
        }
    }

    /*
     * Holds string resource ids as public static int fields that code reads by name when loading text.
     * The fields are not final, so each read happens at runtime and cannot serve as a switch case
     * label. The private constructor keeps the class from being instantiated.
     */
    public static final class string {
        /**
         * This has the same value as app_name in com.yuntongxun.plugin.dao.R.string, so both fields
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

        private string() {
        }
    }
}
