/*
 * Wraps a DispatchTask as a Runnable with no callback, sets its name, group, policy, priority and
 * status fields, and submits it to the shared TaskDispatcher instance. The fields are set before
 * submit, so the dispatcher sees them already set.
 */
package app.core;

public final class BackgroundTask3<Result> extends BaseTask<Result> {


    public static void submitTask(DispatchTask task) {
        BackgroundTask3<Object> backgroundTask = new BackgroundTask3<>(task, null);
        backgroundTask.taskName = "at";
        backgroundTask.groupName = "dg";
        backgroundTask.dualPolicy = 0;
        backgroundTask.priority = 1;
        backgroundTask.status = 0;
        TaskDispatcher.INSTANCE.submit(backgroundTask);
    }


    public BackgroundTask3(Runnable runnable, Object callback) {
        super(runnable, callback);
    }

}
