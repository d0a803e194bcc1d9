/*
 * Forwards every click, ignoring the view, to the static ConversationListener.handleClick with the
 * listener given at construction.
 */
package app.core;

import android.view.View;

public final class DelegatingClickListener3 implements View.OnClickListener {
   final ConversationListener listener;

   public DelegatingClickListener3(ConversationListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(View v) {
      ConversationListener.handleClick(listener);
   }
}
