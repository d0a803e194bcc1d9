/*
 * Holds the app name string resource id for this package.
 */
package com.yuntongxun.plugin.push;

public final class R$string {
    public static int app_name = 0x7f120184;

    private R$string() {
    }
}
