/*
 * Holds the integer IDs of the custom view attributes that the gallery's views declare.
 * R$styleable groups these IDs into arrays so that views can read them. The fields are public
 * static but not final, so they are not compile-time constants. Code that reads them gets their
 * value at run time, and any class in the process can reassign them.
 */
package com.yuntongxun.plugin.gallery;

public final class R$attr {
    /**
     * Every field here is copied into one of the R$styleable arrays when that class initializes,
     * except cropImageStyle, which no array includes. Within each array the entries keep the
     * alphabetical and ascending numeric order used here.
     */
    public static int backgroundColor = 2130968698;
    public static int borderColor = 2130968771;
    public static int checkable = 2130968882;
    public static int checked = 2130968884;
    public static int checkedColor = 2130968887;
    public static int cropImageStyle = 2130969126;
    public static int crossColor = 2130969127;
    public static int crossType = 2130969128;
    public static int highlightColor = 2130969429;
    public static int layout_heightPercent = 2130969722;
    public static int layout_marginBottomPercent = 2130969726;
    public static int layout_marginEndPercent = 2130969727;
    public static int layout_marginLeftPercent = 2130969728;
    public static int layout_marginPercent = 2130969729;
    public static int layout_marginRightPercent = 2130969730;
    public static int layout_marginStartPercent = 2130969731;
    public static int layout_marginTopPercent = 2130969732;
    public static int layout_maxHeightPercent = 2130969733;
    public static int layout_maxWidthPercent = 2130969734;
    public static int layout_minHeightPercent = 2130969735;
    public static int layout_minWidthPercent = 2130969736;
    public static int layout_paddingBottomPercent = 2130969738;
    public static int layout_paddingLeftPercent = 2130969739;
    public static int layout_paddingPercent = 2130969740;
    public static int layout_paddingRightPercent = 2130969741;
    public static int layout_paddingTopPercent = 2130969742;
    public static int layout_textSizePercent = 2130969753;
    public static int layout_widthPercent = 2130969754;
    public static int number = 2130969980;
    public static int rippleBorderWidth = 2130970176;
    public static int rippleduration = 2130970181;
    public static int showCircle = 2130970306;
    public static int showHandles = 2130970312;
    public static int showThirds = 2130970318;
    public static int textSize = 2130970696;

    private R$attr() {
    }
}
