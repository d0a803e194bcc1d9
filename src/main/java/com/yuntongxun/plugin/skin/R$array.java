/*
 * Resource identifier of the colors array that ColorChooserDialog loads as its palette.
 */
package com.yuntongxun.plugin.skin;

public final class R$array {

    public static int colors = 0x7f030018;

    private R$array() {
    }
}
