/*
 * Resource identifiers for three drawables, one of them a white check icon.
 */
package com.yuntongxun.plugin.skin;

public final class R$drawable {

    public static int hf_icon = 0x7f0807bc;

    public static int ic_check_white_24dp = 0x7f0807f1;

    public static int rx_icon = 0x7f080c4d;

    private R$drawable() {
    }
}
