/*
 * Integer resource ids of one text size and three padding dimension resources, read by name.
 */
package com.yuntongxun.plugin.voip;

public final class R$dimen {
    public static int BiggerTextSize = 2131165195;
    public static int NormalPadding = 2131165260;
    public static int SmallPadding = 2131165273;
    public static int SmallestPadding = 2131165279;

    private R$dimen() {}
}
