/*
 * Cursor provider base that reacts to audio state changes. When shouldNotify allows it, the cursor
 * is closed, the change is notified and the conversation list host is told which message changed.
 */
package app.core;

import android.content.Context;

public abstract class AbstractCursorLoader<T> extends BaseCursorProvider<T> implements AudioStateListener {

    public AbstractCursorLoader(Context context, Object t) {
        super(context, t);
    }

    @Override
    public final void onAudioStateChanged(String messageId, boolean state) {
        if(shouldNotify(messageId, state)) {
            closeCursor();
            notifyChange(messageId, state);
            // The listener is cast to ConversationChangeListener to reach its host.
            if(mOnCursorChangeListener != null) {
                ConversationListHost.onConversationChanged(((ConversationChangeListener) mOnCursorChangeListener).host, messageId);
            }
        }
    }

    /**
     * The default accepts every change, so all audio state changes are acted on.
     */
    public boolean shouldNotify(String conversationID, boolean clear) {
        return true;
    }
}//end of class
