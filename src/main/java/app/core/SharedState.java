/*
 * Exposes a process-wide volatile SharedState slot and one shared ReentrantLock.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class SharedState {
    public static volatile SharedState instance;
    public static final ReentrantLock lock = new ReentrantLock();

    public final class Marker2 {
    }
}
