/*
 * Callback2 whose behavior is fixed by kind. Kind 0 passes the value as an Intent to
 * FragmentActivity.n2 on the target. Any other kind treats the target as a FragmentManager and the
 * value as a FragmentEvent.
 */
package app.core;

import android.content.Intent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class FragmentResultConsumer implements Callback2 {
   public final int kind;
   public final Object target;

   public FragmentResultConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0:
            FragmentActivity.n2((FragmentActivity)this.target, (Intent)value);
            break;
         default:
            FragmentManager manager = (FragmentManager)this.target;
            FragmentEvent event = (FragmentEvent)value;
            // The payload is forwarded only when manager.K() returns true; otherwise the event is
            // dropped.
            if (manager.K()) {
               manager.m(event.payload, false);
            }
      }

   }
}
