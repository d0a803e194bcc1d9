/*
 * Styleable for IndicatorView: the array holds the four attribute ids of R$attr, and each
 * IndicatorView_ field is the index of its attribute in that array, so indicatorWidth is at 3.
 */
package com.yuntongxun.plugin.search;

public final class R$styleable {
    public static int IndicatorView_gravity = 0;
    public static int IndicatorView_indicatorColor = 1;
    public static int IndicatorView_indicatorColorSelected = 2;
    public static int IndicatorView_indicatorWidth = 3;
    public static int[] IndicatorView = {
            0x7f040332, 0x7f0403b6, 0x7f0403b7, 0x7f0403be
    };

    private R$styleable() {
    }
}
