/*
 * Each array lists R$attr IDs, and each field whose name joins an array's name and an attribute
 * name holds that attribute's index within the array.
 */
package com.yuntongxun.plugin.circle;

public final class R$styleable
{

    /**
     * This field has no initializer, so it is 0, the index of R$attr.duration (2130969213) in
     * ExpandableTextViewAttr. maxExpandLines is at index 1. The indexes must stay in step with the
     * order of the array entries.
     */
    public static int ExpandableTextViewAttr_duration;
    public static int ExpandableTextViewAttr_maxExpandLines = 1;
    public static int NineGridLayout_sapcing;
    public static int RatioImageView_ratio;
    public static int ExpandableTextViewAttr[] = {
        2130969213, 2130969857
    };
    public static int NineGridLayout[] = {
        2130970231
    };
    public static int RatioImageView[] = {
        2130970121
    };

    private R$styleable()
    {
    }
}
