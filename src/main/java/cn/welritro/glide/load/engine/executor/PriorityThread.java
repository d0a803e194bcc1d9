/*
 * A thread that lowers its own OS scheduling priority to background level before running its
 * runnable.
 */
package cn.welritro.glide.load.engine.executor;

public final class PriorityThread extends Thread {
    @Override
    public final void run() {
        // Background priority
        android.os.Process.setThreadPriority(10);
        super.run();
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
