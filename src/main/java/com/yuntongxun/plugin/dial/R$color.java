/*
 * Color resource ids as static int fields; the private constructor stops instantiation.
 */
package com.yuntongxun.plugin.dial;

public final class R$color {
    public static int ccp_list_textcolor_callmiss = 0x7f0600c1;
    public static int default_text = 0x7f060165;
    public static int highlight = 0x7f06021a;
    public static int normal_sub_text_color = 0x7f060541;

    private R$color() {
    }
}
