/*
 * Click listener that passes each click and its view to the static
 * ConversationListener.handleClick with the listener it was built with.
 */
package app.core;

import android.view.View;

public final class ClickForwardListener implements View.OnClickListener {
  final ConversationListener conversationListener;

  public ClickForwardListener(ConversationListener conversationListener) {
    this.conversationListener = conversationListener;
  }

  @Override
  public void onClick(View view) {
    ConversationListener.handleClick(this.conversationListener, view);
  }
}
