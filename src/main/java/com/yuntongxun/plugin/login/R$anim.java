/*
 * Exposes animation resource ids as static int fields on a non-instantiable class.
 */
package com.yuntongxun.plugin.login;

public final class R$anim {
    public static int interpolator_cycle = 2130772028;
    public static int shake_x = 2130772073;
    public static int whats_new_fade = 2130772083;

    private R$anim() {}
}
