/*
 * Wraps a Runnable so that a single run can be measured. The constructor derives a task name and
 * records the token, handler, owning thread and creation time. run() times the wrapped task in
 * wall-clock milliseconds and in thread CPU nanoseconds, then, if a ThreadCallback is present,
 * calls onComplete and then printLog. dump formats the recorded fields for diagnostics.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.os.Debug;
import android.os.Handler;

import app.core.CompositeHelper;

/**
 * 内部Handler 用于统计消息处理耗时消息日志
 * 
 */
public class CCPHandlerThread implements Runnable {

    public interface ThreadCallback {
        boolean printLog(Runnable runnable, Thread thread, long time,
                             long cpuTime);

        void onComplete(Runnable runnable, CCPHandlerThread thread);
    }

    final Runnable mRunnable;
    final String taskName;
    final Object token;
    final Handler mHandler;
    final Thread mThread;
    long addTime;
    long delayTime;
    long usedTime;
    long cpuTime;
    final ThreadCallback mInnerCallback;
    boolean started = false;
    int priority;
    String threadName;
    long threadId;
    private final static String mDetailLog = "taskName = %s|token = %s|handler = %s|threadName = %s|threadId = %d|"
            + "priority = %d|addTime = %d|delayTime = %d|usedTime = %d|cpuTime = %d|started = %b";

    private final static String mSimpleLog = "taskName = %s|addTime = %d|"
            + "delayTime = %d|usedTime = %d|cpuTime = %d|started = %b";

    public CCPHandlerThread(Runnable task, Object token, Handler handler,
            Thread thread, ThreadCallback callback) {

        mRunnable = task;
        // The name starts as the runnable's class name. When toString contains '|' after its first
        // character, the text after the first '|' is appended with an underscore. Example: a
        // toString of "Job|upload" gives the class name, "_" and "upload"; "|upload" leaves the
        // name unchanged because index 0 fails the check.
        String tmpName = mRunnable.getClass().getName();
        String desc = task.toString();
        if (!ECSDKUtils.isNullOrNil(desc)) {
            int index = desc.indexOf("|");
            if (index > 0) {
                tmpName = CompositeHelper.newBuilderWith(tmpName, "_").append(desc.substring(index+1)).toString();
            }
        }
        taskName = tmpName;
        this.token = token;
        mHandler = handler;
        mThread = thread;
        // Without a thread, threadName stays null and threadId and priority stay 0.
        if (null != mThread) {
            threadName = mThread.getName();
            threadId = mThread.getId();
            priority = mThread.getPriority();
        }
        mInnerCallback = callback;
        addTime = System.currentTimeMillis();
    }

    public String dump(boolean detail) {
        if (detail) {
            return String.format(mDetailLog, taskName, token, mHandler,
                    threadName, threadId, priority, addTime, delayTime,
                    usedTime, cpuTime, started);
        }

        return String.format(mSimpleLog, taskName, addTime, delayTime, usedTime,
                cpuTime, started);
    }

    @Override
    public void run() {

        // usedTime and cpuTime first hold start readings and only become durations after the task
        // returns. If the task throws, both keep their start values and no callback is called.
        usedTime = System.currentTimeMillis();
        cpuTime = Debug.threadCpuTimeNanos();
        // Set before the task runs, so a dump taken mid-run shows started = true.
        started = true;
        mRunnable.run();
        usedTime = System.currentTimeMillis() - usedTime;
        cpuTime = Debug.threadCpuTimeNanos() - cpuTime;
        if (mInnerCallback == null) {
            return;
        }
        // onComplete receives the inner runnable, while printLog receives this wrapper.
        mInnerCallback.onComplete(mRunnable, this);
        mInnerCallback.printLog(this, mThread, usedTime, cpuTime);
    }

}
