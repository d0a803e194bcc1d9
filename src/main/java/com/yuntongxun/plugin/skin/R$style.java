/*
 * Style identifier used as the theme of the color chooser's AlertDialog.
 */
package com.yuntongxun.plugin.skin;

public final class R$style {

    public static int note_dialog = 0x7f1305a5;

    private R$style() {
    }
}
