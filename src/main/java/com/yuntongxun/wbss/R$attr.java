/*
 * Ids of custom attributes; R$styleable's arrays hold these same three values.
 */
package com.yuntongxun.wbss;

public final class R$attr {
    public static int circle_color = 2130968931;
    public static int circle_radius = 2130968932;
    public static int menu01 = 2130969872;

    private R$attr() {
    }
}
