/*
 * Holds this module's drawable resource id for the head portrait.
 */
package com.yuntongxun.plugin.search;

public final class R$drawable {
    public static int personal_center_head_portrait = 0x7f080b65;

    private R$drawable() {
    }
}
