/*
 * Adapts a Runnable to ElapsedTimeTask by running it from execute.
 */
package app.core;

public final class RunnableTask extends ElapsedTimeTask {

    public final Runnable task;

    public RunnableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        task.run();
    }

}
