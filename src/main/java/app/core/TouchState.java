/*
 * Holds per-touch scratch state for a sticky header helper, creating one HeaderRectCalculator and
 * one reusable Rect per instance.
 */
package app.core;

import android.graphics.Rect;

public final class TouchState {
    public final StickyHeaderHelper owner;
    public final HeaderRectCalculator buffer;
    public final Rect bounds;

    public TouchState(StickyHeaderHelper owner) {
        HeaderRectCalculator calculator = new HeaderRectCalculator();
        this.bounds = new Rect();
        this.owner = owner;
        this.buffer = calculator;
    }
}
