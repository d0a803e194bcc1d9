/*
 * Two shared executors: one queues each task on the handler from HexChars.getMainHandler, and the
 * other runs it at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorHolder2 {

    public static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable command) {
            // post queues the command instead of running it now, even when the caller is already
            // on that handler's thread.
            HexChars.getMainHandler().post(command);
        }
    };

    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    };
}
