/*
 * Runnable holding a SideSheetBehavior and a state. When run, it reads behavior.v and, if the
 * result is non-null, calls behavior.v with that view, the state and false.
 */
package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;
    public SideSheetSettleRunnable(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final void run() {
        SideSheetBehavior behavior = this.behavior;
        View view = (View)behavior.v.get();
        // When no view is available the runnable does nothing.
        if(view != null) {
            behavior.v(view, this.state, false);
        }
    }
}
