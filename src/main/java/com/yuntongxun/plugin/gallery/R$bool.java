/*
 * Holds the resource ID of the isTablet boolean for lookup at run time.
 */
package com.yuntongxun.plugin.gallery;

public final class R$bool {
    public static int isTablet = 2131034114;

    private R$bool() {
    }
}
