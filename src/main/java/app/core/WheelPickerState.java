/*
 * Has no behaviour of its own: code holding a reference reads and writes the fields directly.
 */
package app.core;

import com.bigkoo.pickerview.lib.WheelView;

/**
 * Holds the picker's wheel views and their display settings.
 */
public final class WheelPickerState<T> {

    public WheelView wheelYear;
    public WheelView wheelMonth;
    public WheelView wheelDay;
    public int textSize;
    public boolean cyclic;
    public int itemsVisible;
    public float lineSpacing;
}
