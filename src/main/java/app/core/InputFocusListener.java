/*
 * Mirrors a view's focus into InputFocusOwner and notifies it; on focus loss it also clears the
 * owner's selection and its pending-selection flag.
 */
package app.core;

import android.view.View;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputFocusOwner owner;

    public InputFocusListener(InputFocusOwner inputFocusOwner) {
        this.owner = inputFocusOwner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.owner.focused = hasFocus;
        this.owner.notifyFocusChanged();
        if (!hasFocus) {
            this.owner.updateSelection(false);
            this.owner.pendingSelection = false;
        }
    }
}
