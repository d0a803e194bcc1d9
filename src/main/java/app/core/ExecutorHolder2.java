/*
 * Two shared executors: one queues each task on the main thread through Glide's
 * Util.postOnUiThread, and the other runs it at once on the calling thread.
 */
package app.core;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

public final class ExecutorHolder2 {

    public static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable command) {
            // The command is posted to the main looper instead of running now, even when the
            // caller is already on the main thread.
            Util.postOnUiThread(command);
        }
    };

    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    };
}
