/*
 * Forwards any click on its view to ConversationListener.handleClick for the listener given at
 * construction. The clicked view itself is not passed on.
 */
package app.core;

import android.view.View;

public final class DelegatingClickListener2 implements View.OnClickListener {
    private final ConversationListener listener;

    public void onClick(View view) {
        ConversationListener.handleClick(this.listener);
    }

    public DelegatingClickListener2(ConversationListener listener) {
        super();
        this.listener = listener;
    }
}
