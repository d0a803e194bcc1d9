/*
 * Runs a task after recording how many milliseconds have passed since startTime, which callers set
 * beforehand.
 */
package app.core;

public abstract class ElapsedTimeTask implements Runnable {
    public abstract void execute();

    public long startTime;

    public long elapsedTime;

    @Override
    public final void run() {
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        execute();
    }
}
