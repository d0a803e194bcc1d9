/*
 * Attribute resource ids for this module; IndicatorView in R$styleable lists the same four values.
 */
package com.yuntongxun.plugin.search;

/**
 * 自定义属性
 *
 */
public final class R$attr {
    public static int gravity = 0x7f040332;
    public static int indicatorColor = 0x7f0403b6;
    public static int indicatorColorSelected = 0x7f0403b7;
    public static int indicatorWidth = 0x7f0403be;

    private R$attr() {
    }
}
