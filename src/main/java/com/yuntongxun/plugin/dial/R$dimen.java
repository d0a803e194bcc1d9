/*
 * Dimension resource ids as static ints; no instance can be created outside the class.
 */
package com.yuntongxun.plugin.dial;

public final class R$dimen {
    public static int bladeview_fontsize = 0x7f0700db;
    public static int bladeview_popup_fontsize = 0x7f0700dc;
    public static int bladeview_popup_height = 0x7f0700dd;

    private R$dimen() {
    }
}
