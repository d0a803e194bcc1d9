/*
 * A Runnable that, when run, posts its stored Task2 callback to its MessageWorker, on whichever
 * thread runs it.
 */
package app.core;

public final class DispatchRunnable4 implements Runnable {
    public final MessageWorker target;
    public final MessageWorker.Task2 callback;

    public DispatchRunnable4(MessageWorker target, MessageWorker.Task2 callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.target.post(this.callback);
    }
}
