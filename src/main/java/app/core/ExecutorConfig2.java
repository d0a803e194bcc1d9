/*
 * Executors that task listeners are called on.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorConfig2 {

    private ExecutorConfig2() {
    }

    /** Runs each command at once on the thread that hands it over. */
    public static final class ExecutorOptions implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
