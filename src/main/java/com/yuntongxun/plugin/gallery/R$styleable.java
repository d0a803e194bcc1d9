/*
 * Pairs each custom view's attribute array with index constants that give each attribute's
 * position in that array. A view passes an array such as CropImageView to the platform's
 * styled-attribute lookup and gets the values back in the same order. It then reads each value at
 * its index constant. The arrays are filled from R$attr when this class initializes, so later
 * changes to R$attr fields do not reach them.
 */
package com.yuntongxun.plugin.gallery;

public final class R$styleable {
    /**
     * Indexes 0 to 3 follow the array below. For example, CropImageView_showHandles is 2 and
     * CropImageView[2] is R$attr.showHandles, so position 2 of the returned values holds the
     * showHandles value.
     */
    public static int CropImageView_highlightColor = 0;
    public static int CropImageView_showCircle = 1;
    public static int CropImageView_showHandles = 2;
    public static int CropImageView_showThirds = 3;
    /**
     * Array order must match the index constants. Inserting an attribute in the middle of an array
     * shifts every following index. In every array here the IDs also run in ascending numeric
     * order.
     */
    public static int[] CropImageView = {R$attr.highlightColor, R$attr.showCircle, R$attr.showHandles, R$attr.showThirds};
    public static int PercentLayout_Layout_layout_heightPercent = 0;
    public static int PercentLayout_Layout_layout_marginBottomPercent = 1;
    public static int PercentLayout_Layout_layout_marginEndPercent = 2;
    public static int PercentLayout_Layout_layout_marginLeftPercent = 3;
    public static int PercentLayout_Layout_layout_marginPercent = 4;
    public static int PercentLayout_Layout_layout_marginRightPercent = 5;
    public static int PercentLayout_Layout_layout_marginStartPercent = 6;
    public static int PercentLayout_Layout_layout_marginTopPercent = 7;
    public static int PercentLayout_Layout_layout_maxHeightPercent = 8;
    public static int PercentLayout_Layout_layout_maxWidthPercent = 9;
    public static int PercentLayout_Layout_layout_minHeightPercent = 10;
    public static int PercentLayout_Layout_layout_minWidthPercent = 11;
    public static int PercentLayout_Layout_layout_paddingBottomPercent = 12;
    public static int PercentLayout_Layout_layout_paddingLeftPercent = 13;
    public static int PercentLayout_Layout_layout_paddingPercent = 14;
    public static int PercentLayout_Layout_layout_paddingRightPercent = 15;
    public static int PercentLayout_Layout_layout_paddingTopPercent = 16;
    public static int PercentLayout_Layout_layout_textSizePercent = 17;
    public static int PercentLayout_Layout_layout_widthPercent = 18;
    /**
     * This array has nineteen entries with indexes 0 to 18; layout_widthPercent is last, at 18.
     */
    public static int[] PercentLayout_Layout = {R$attr.layout_heightPercent, R$attr.layout_marginBottomPercent, R$attr.layout_marginEndPercent, R$attr.layout_marginLeftPercent, R$attr.layout_marginPercent, R$attr.layout_marginRightPercent, R$attr.layout_marginStartPercent, R$attr.layout_marginTopPercent, R$attr.layout_maxHeightPercent, R$attr.layout_maxWidthPercent, R$attr.layout_minHeightPercent, R$attr.layout_minWidthPercent, R$attr.layout_paddingBottomPercent, R$attr.layout_paddingLeftPercent, R$attr.layout_paddingPercent, R$attr.layout_paddingRightPercent, R$attr.layout_paddingTopPercent, R$attr.layout_textSizePercent, R$attr.layout_widthPercent};
    public static int RippleChoiceView_backgroundColor = 0;
    public static int RippleChoiceView_borderColor = 1;
    public static int RippleChoiceView_checkable = 2;
    public static int RippleChoiceView_checked = 3;
    public static int RippleChoiceView_checkedColor = 4;
    public static int RippleChoiceView_crossColor = 5;
    public static int RippleChoiceView_crossType = 6;
    public static int RippleChoiceView_number = 7;
    public static int RippleChoiceView_rippleBorderWidth = 8;
    public static int RippleChoiceView_rippleduration = 9;
    public static int RippleChoiceView_textSize = 10;
    /**
     * This array has eleven entries; RippleChoiceView_textSize is 10, the last position, and
     * points at R$attr.textSize.
     */
    public static int[] RippleChoiceView = {R$attr.backgroundColor, R$attr.borderColor, R$attr.checkable, R$attr.checked, R$attr.checkedColor, R$attr.crossColor, R$attr.crossType, R$attr.number, R$attr.rippleBorderWidth, R$attr.rippleduration, R$attr.textSize};

    private R$styleable() {
    }
}
