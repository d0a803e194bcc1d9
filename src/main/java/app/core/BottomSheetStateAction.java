/*
 * Stores a bottom sheet behavior and an int state. When the action runs, it passes that state to
 * the behavior's setState method.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Applies the stored value to the bottom sheet behavior when the action is performed.
 */
public final class BottomSheetStateAction implements ViewActionHandler {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, ViewActionHandler.ViewAction viewAction) {
        this.behavior.setState(this.state);
        // Always reports the action as handled, whatever view or action is passed.
        return true;
    }
}
