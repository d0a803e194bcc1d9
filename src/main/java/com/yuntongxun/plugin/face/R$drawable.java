/*
 * Holds the integer resource ID this module uses to look up its drawable.
 */
package com.yuntongxun.plugin.face;

public final class R$drawable {
    public static int cycle_alpha = 2131231572;

    private R$drawable() {
    }
}
