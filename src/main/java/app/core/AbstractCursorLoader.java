/*
 * Cursor provider base that reacts to audio state changes. When shouldNotify allows it, the cursor
 * is closed, the change is notified and a conversation list set as listener is told of the change.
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
            // A conversation list set as the listener recounts its unread messages.
            if(mOnCursorChangeListener instanceof ConversationFragment) {
                ((ConversationFragment) mOnCursorChangeListener).onConversationChanged();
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
