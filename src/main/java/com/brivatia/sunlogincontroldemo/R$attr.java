/*
 * Holds integer identifiers for custom view attributes. The R$styleable arrays list these same
 * values, and their index constants locate each attribute's value when a view reads its styled
 * attributes.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$attr {
    public static int finishBackground = 2130969311;
    public static int imgBackground = 2130969519;
    public static int max = 2130969851;
    public static int roundColor = 2130970189;
    public static int roundProgressColor = 2130970191;
    public static int roundWidth = 2130970196;
    public static int style = 2130970450;
    public static int textColor = 2130970672;
    public static int textPaddingLeft = 2130970691;
    public static int textPaddingTop = 2130970693;
    public static int textSize = 2130970696;

    private R$attr() {}
}
