/*
 * Integer IDs for two array resources. The private constructor blocks instances.
 */
package com.yuntongxun.plugin.circle;

public final class R$array
{

    public static int month_list = 2130903082;
    public static int ytx_mingan_list = 2130903101;

    private R$array()
    {
    }
}
