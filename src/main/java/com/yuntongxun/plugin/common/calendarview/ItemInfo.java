/*
 * Per-cell drawing info the month grid hands to onDrawDay: the horizontal offset of the cell (the
 * distance the page is dragged while swiping months), the default mark colour for days whose mark
 * has no colour, and a flag a renderer may clear once the cell's selection fill was used.
 */
package com.yuntongxun.plugin.common.calendarview;

public final class ItemInfo {
    private int offsetX;
    private int defaultColor;
    public boolean isUsed;

    public int getOffsetX() {
        return offsetX;
    }

    void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }
}
