/*
 * Integer resource ids of the colorAccent, colorPrimary and colorPrimaryDark colour resources.
 */
package com.yuntongxun.plugin.voip;

public final class R$color {
    public static int colorAccent = 2131099847;
    public static int colorPrimary = 2131099848;
    public static int colorPrimaryDark = 2131099849;

    private R$color() {}
}
