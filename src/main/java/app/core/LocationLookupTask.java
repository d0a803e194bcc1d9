/*
 * A Runnable that requeues the pending HTTP request for one location in a CallbackRegistry.
 */
package app.core;

public final class LocationLookupTask implements Runnable {
   final CallbackRegistry outer;
   final String location;

   public LocationLookupTask(CallbackRegistry outer, String location) {
      this.outer = outer;
      this.location = location;
   }

   @Override
   public final void run() {
      // Nothing happens if no entry is pending for this location, for example when it was already
      // handled.
      CallbackRegistry.PendingEntry entry = (CallbackRegistry.PendingEntry)CallbackRegistry.getEntries(this.outer).get(this.location);
      if (entry != null) {
         CallbackRegistry.HttpTask httpTask = entry.httpTask;
         // A fresh HttpTask is built with the old task's URL and callback and stored on the entry
         // before it is queued, so the entry always refers to the task that will run.
         entry.httpTask = this.outer.new HttpTask(CallbackRegistry.HttpTask.getTaskUrl(httpTask), CallbackRegistry.HttpTask.getTaskCallback(httpTask));
         CallbackRegistry.getPendingTasks(this.outer).add(entry.httpTask);
      }
   }
}
