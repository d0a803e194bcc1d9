/*
 * Forwards any click on its view to ConversationFragment.handleClick for the listener given at
 * construction. The clicked view itself is not passed on.
 */
package app.core;

import android.view.View;

public final class DelegatingClickListener2 implements View.OnClickListener {
    private final ConversationFragment listener;

    public void onClick(View view) {
        ConversationFragment.handleClick(this.listener);
    }

    public DelegatingClickListener2(ConversationFragment listener) {
        super();
        this.listener = listener;
    }
}
