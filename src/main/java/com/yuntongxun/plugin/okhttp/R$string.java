/*
 * Holds the resource id of the app name string. The class cannot be instantiated.
 */
package com.yuntongxun.plugin.okhttp;

public final class R$string {
    private R$string() {
    }

    public static int app_name = 2131886468;
}
