/*
 * Groups attribute identifiers into one array per custom view, with index constants giving each
 * attribute's position. An array and its indices must therefore stay aligned.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$styleable {
    /**
     * Index RoundProgressBar_roundColor = 2 selects 2130970189, which equals R$attr.roundColor.
     */
    public static int[] RoundProgressBar = {2130969311, 2130969851, 2130970189, 2130970191, 2130970196, 2130970450};
    public static int RoundProgressBar_finishBackground = 0;
    public static int RoundProgressBar_max = 1;
    public static int RoundProgressBar_roundColor = 2;
    public static int RoundProgressBar_roundProgressColor = 3;
    public static int RoundProgressBar_roundWidth = 4;
    public static int RoundProgressBar_style = 5;
    /**
     * Index edittextview_textSize = 4 selects 2130970696, which equals R$attr.textSize.
     */
    public static int[] edittextview = {2130969519, 2130970672, 2130970691, 2130970693, 2130970696};
    public static int edittextview_imgBackground = 0;
    public static int edittextview_textColor = 1;
    public static int edittextview_textPaddingLeft = 2;
    public static int edittextview_textPaddingTop = 3;
    public static int edittextview_textSize = 4;

    private R$styleable() {}
}
