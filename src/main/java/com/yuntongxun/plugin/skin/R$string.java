/*
 * String identifiers; color_chooser supplies the color dialog's title.
 */
package com.yuntongxun.plugin.skin;

public final class R$string {

    public static int app_name = 0x7f120184;

    public static int color_chooser = 0x7f120275;

    private R$string() {
    }
}
