/*
 * Holds drawable resource ids as public static int fields that other code reads by name, for
 * example R$drawable.keyboard_01. The fields are not final, so they are not compile-time
 * constants: each read happens at runtime, they cannot be used as switch case labels, and any code
 * can reassign them. The private constructor means the class only holds these statics. Values rise
 * in the same order as the alphabetical names.
 */
package com.yuntongxun.plugin.dial;

public final class R$drawable {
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
    private R$drawable() {
    }
}
