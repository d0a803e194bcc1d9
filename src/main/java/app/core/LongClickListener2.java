/*
 * Forwards a long press on any view to the holder's description text view, so both share one
 * long-click behaviour, and returning true consumes the event.
 */
package app.core;

import android.view.View;

public final class LongClickListener2 implements View.OnLongClickListener {

    final ReferenceMessageViewHolder holder;

    public LongClickListener2(ReferenceMessageViewHolder referenceMessageViewHolder) {
        holder = referenceMessageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.getDescTextView().performLongClick();
        return true;
    }
}
