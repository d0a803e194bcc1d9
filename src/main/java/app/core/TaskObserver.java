/*
 * Adapts java.util.Observer to a typed callback: only ValueProvider arguments reach onTaskUpdate,
 * and null or other arguments are ignored.
 */
package app.core;

import java.util.Observable;
import java.util.Observer;

public abstract class TaskObserver implements Observer {
   public abstract void onTaskUpdate(ValueProvider value);

   @Override
   public final void update(Observable o, Object arg) {
      if (arg instanceof ValueProvider) {
         this.onTaskUpdate((ValueProvider)arg);
      }

   }
}
