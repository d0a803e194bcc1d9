/*
 * Forwards every click, ignoring the view, to the static ConversationFragment.handleClick with the
 * listener given at construction.
 */
package app.core;

import android.view.View;

public final class DelegatingClickListener3 implements View.OnClickListener {
   final ConversationFragment listener;

   public DelegatingClickListener3(ConversationFragment listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(View v) {
      ConversationFragment.handleClick(listener);
   }
}
