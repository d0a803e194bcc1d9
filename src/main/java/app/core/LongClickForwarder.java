/*
 * Makes a long press on the view this listener is attached to act as a long press on the holder's
 * description text view.
 */
package app.core;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    final ReferenceMessageViewHolder owner;

    public LongClickForwarder(ReferenceMessageViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.owner.getDescTextView().performLongClick();
        // Returning true consumes the original long press, so the attached view runs no handling
        // of its own.
        return true;
    }
}
