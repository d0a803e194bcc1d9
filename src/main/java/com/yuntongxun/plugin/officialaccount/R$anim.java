/*
 * Holds the module's anim resource id as a static int.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$anim {
    public static int faded_out = 2130772017;

    private R$anim() {
    }
}
