/*
 * Holds one integer resource id, read by field name.
 */
package com.yuntongxun.plugin.dao;

public final class R$string {
    public static int app_name = 0x7f120184;

    private R$string() {
    }
}
