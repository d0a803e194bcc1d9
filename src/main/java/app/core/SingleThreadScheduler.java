/*
 * Scheduled executor with one shared instance kept in a nested holder class, which the JVM
 * initializes on first access to INSTANCE.
 */
package app.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor
{

    public static final int DEFAULT_STATE;

    static
    {
        DEFAULT_STATE = 0;
    }

    public SingleThreadScheduler(int i, RejectedExecutionHandler rejectedexecutionhandler)
    {
        super(i, rejectedexecutionhandler);
    }

    public static final class InstanceHolder
    {

        /**
         * One core thread; DiscardPolicy silently drops any task the executor rejects, for example
         * after shutdown.
         */
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler(1, new ThreadPoolExecutor.DiscardPolicy());
    }

}
