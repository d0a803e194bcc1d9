/*
 * Declares the start, stop and running-state contract that concrete workers implement.
 */
package app.core;

public abstract class Worker {

    public abstract boolean isRunning();

    public abstract void start();

    public abstract void stop();
}
