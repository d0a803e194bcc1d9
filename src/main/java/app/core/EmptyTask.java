/*
 * A Runnable whose run does nothing, for posting as a no-op.
 */
package app.core;

public final class EmptyTask implements Runnable {
    public EmptyTask() {

    }

    @Override
    public void run() {

    }
}
