/*
 * Click listener that passes each click and its view to the static
 * ConversationFragment.handleClick with the listener it was built with.
 */
package app.core;

import android.view.View;

public final class ClickForwardListener implements View.OnClickListener {
  final ConversationFragment conversationListener;

  public ClickForwardListener(ConversationFragment conversationListener) {
    this.conversationListener = conversationListener;
  }

  @Override
  public void onClick(View view) {
    ConversationFragment.handleClick(this.conversationListener, view);
  }
}
