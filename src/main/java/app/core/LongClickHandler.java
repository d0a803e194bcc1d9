/*
 * Long-click listener that passes its captured view holder and adapter to
 * ConversationAdapter2.ConversationViewHolder.handleLongClick.
 */
package app.core;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final ConversationAdapter2.ConversationViewHolder conversationViewHolder;
    public final ConversationAdapter2 conversationAdapter;
    public LongClickHandler(ConversationAdapter2.ConversationViewHolder conversationViewHolder, ConversationAdapter2 conversationAdapter) {
        this.conversationViewHolder = conversationViewHolder;
        this.conversationAdapter = conversationAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        ConversationAdapter2.ConversationViewHolder.handleLongClick(this.conversationViewHolder, this.conversationAdapter);
        // Returning true marks the long press as consumed, so the view does no long-click handling
        // of its own afterwards.
        return true;
    }
}
