/*
 * Integer IDs for two animation resources, looked up by field name.
 */
package com.yuntongxun.plugin.circle;

public final class R$anim
{

    public static int avatar_animation_right_in = 2130771983;
    public static int avatar_animation_right_out = 2130771984;

    private R$anim()
    {
    }
}
