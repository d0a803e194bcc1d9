/*
 * Index constants for reading VoipButton attributes from a TypedArray. VoipButton holds the
 * attribute ids in order, and each VoipButton_ constant is a position in that array. For example,
 * VoipButton_iconRes is 2, and VoipButton[2] equals R$attr.iconRes.
 */
package com.yuntongxun.plugin.voip;

public final class R$styleable {
    public static int VoipButton_iconBackground = 0;
    public static int VoipButton_iconBackgroundPressed = 1;
    public static int VoipButton_iconRes = 2;
    public static int VoipButton_iconResPressed = 3;
    public static int VoipButton_iconTip = 4;
    public static int[] VoipButton = {2130969444, 2130969446, 2130969454, 2130969455, 2130969463};

    private R$styleable() {}
}
