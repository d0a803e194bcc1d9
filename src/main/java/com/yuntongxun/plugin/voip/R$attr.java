/*
 * Integer ids of five custom attributes. R$styleable.VoipButton lists the same values in the same
 * order.
 */
package com.yuntongxun.plugin.voip;

public final class R$attr {
    public static int iconBackground = 2130969444;
    public static int iconBackgroundPressed = 2130969446;
    public static int iconRes = 2130969454;
    public static int iconResPressed = 2130969455;
    public static int iconTip = 2130969463;

    private R$attr() {}
}
