/*
 * The static ThreadLocal is the only state. getOrCreateEventLoop builds a loop when none is stored
 * for the caller and returns the stored one on later calls.
 */
package app.core;

/**
 * Keeps one event loop per thread, created on first use.
 */
public final class EventLoopHolder {
    public static final ThreadLocal<TaskDispatchLoop> eventLoops
            = new ThreadLocal<>();

    public static TaskDispatchLoop getOrCreateEventLoop() {
        ThreadLocal<TaskDispatchLoop> threadLoops = EventLoopHolder.eventLoops;
        TaskDispatchLoop loop = threadLoops.get();
        if(loop == null) {
            // The thread passed in is the caller's own, which matches the ThreadLocal slot the
            // loop is stored in.
            loop = new kotlinx.coroutines.a(Thread.currentThread());
            threadLoops.set(loop);
        }

        return loop;
    }
}
