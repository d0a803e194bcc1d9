/*
 * Layout identifier that ColorChooserDialog inflates as its dialog content.
 */
package com.yuntongxun.plugin.skin;

public final class R$layout {

    public static int dialog_color_chooser = 0x7f0c01a0;

    private R$layout() {
    }
}
