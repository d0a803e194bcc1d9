/*
 * Holds the integer identifiers of animation resources, one public static field per animation, for
 * code that loads or applies these animations by ID.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$anim {
    public static int actionsheet_dialog_in = 2130771980;
    public static int actionsheet_dialog_out = 2130771981;
    public static int bottom_in = 2130771987;
    public static int bottom_out = 2130771988;
    public static int push_down_out = 2130772066;
    public static int push_top_in = 2130772067;
    public static int push_top_out = 2130772068;

    /**
     * The private constructor keeps the class from being instantiated, so callers only read the
     * static fields.
     */
    private R$anim() {
    }
}
