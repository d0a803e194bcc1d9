/*
 * Runs a Runnable on a named thread that sets its own Android process priority before the work
 * starts.
 */
package app.core;

public final class PriorityThread extends Thread {

    public PriorityThread(int i, String str, Runnable runnable) {
        super(runnable, str);
        priority = i;
    }

    @Override
    public final void run() {
        int i = priority;
        // A value of 5 leaves the priority as it is. Any other value is applied inside run(), so
        // it affects this new thread and not the thread that created it.
        if (i != 5) {
            android.os.Process.setThreadPriority(i);
        }
        super.run();
    }

    private final int priority;
}
