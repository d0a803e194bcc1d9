package com.yuntongxun.wbss;

/**
 * Attribute arrays and the indexes into them, used with obtainStyledAttributes. Take
 * obtainStyledAttributes(attrs, CircleView): getX(CircleView_circle_radius) reads index 1, which
 * is the attribute 2130968932, the same value as R$attr.circle_radius.
 */
public final class R$styleable {
    /**
     * With no initialiser, these two indexes default to 0, the first slot of their arrays.
     */
    public static int BottomBarMenu_menu01;
    public static int CircleView_circle_color;
    public static int CircleView_circle_radius = 1;
    public static int[] BottomBarMenu = {2130969872};
    public static int[] CircleView = {2130968931, 2130968932};

    private R$styleable() {
    }
}
