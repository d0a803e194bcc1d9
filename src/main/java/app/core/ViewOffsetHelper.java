/*
 * Keeps a view at a target vertical offset from a recorded layout position, cancelling any
 * horizontal drift.
 */
package app.core;

import android.view.View;



public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int targetOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Moves by the difference between the target and the current offset. With layoutTop 100,
        // current top 110 and target 20, it moves by 10, giving a top of 120.
        int topAndBottom = this.targetOffset - (this.view.getTop() - this.layoutTop);
        View view = this.view;
        view.offsetTopAndBottom(topAndBottom);
        // Returns the left edge exactly to layoutLeft.
        this.view.offsetLeftAndRight(0 - (this.view.getLeft() - this.layoutLeft));
    }

    public final boolean setTargetOffset(int offset) {
        // The same offset again changes nothing and returns false.
        if (this.targetOffset != offset) {
            this.targetOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
