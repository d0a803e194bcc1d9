/*
 * Holds the launcher icon id that showNotification decodes as the large icon.
 */
package com.yuntongxun.plugin.push;

public final class R$mipmap {
    public static int ytx_theme_icon_launcher = 0x7f0f00b0;

    private R$mipmap() {
    }
}
