/*
 * The Handler inside CCPHandler. Every Runnable posted through it is wrapped in a CCPHandlerThread
 * that times the run; the owner (ECTaskHandlerCallback) hears when a task is added and when it
 * ended, gets each timed run to log, and handles the plain messages.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ECInnerHandler extends Handler implements CCPHandlerThread.ThreadCallback {

    /** What the owning CCPHandler does for its inner handler. */
    public interface ECTaskHandlerCallback {
        void handleMessage(Message message);

        boolean onLog(Message message, Runnable runnable, Thread thread, long handlerTime, long cpuTime);

        void onTaskAdded(Runnable action, CCPHandlerThread task);

        void onTaskRunEnd(Runnable runnable, CCPHandlerThread task);
    }

    private final ECTaskHandlerCallback mTaskCallback;

    public ECInnerHandler(ECTaskHandlerCallback callback) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        mTaskCallback = callback;
    }

    public ECInnerHandler(Looper looper, ECTaskHandlerCallback callback) {
        super(looper);
        mTaskCallback = callback;
    }

    public ECInnerHandler(Looper looper, Handler.Callback handlerCallback, ECTaskHandlerCallback callback) {
        super(looper, handlerCallback);
        mTaskCallback = callback;
    }

    public ECInnerHandler(Handler.Callback handlerCallback, ECTaskHandlerCallback callback) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), handlerCallback);
        mTaskCallback = callback;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        Runnable action = msg.getCallback();
        if (action == null || action instanceof CCPHandlerThread) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
        CCPHandlerThread task = new CCPHandlerThread(action, msg.obj, this, getLooper().getThread(), this);
        Message wrapped = Message.obtain(this, task);
        wrapped.what = msg.what;
        wrapped.arg1 = msg.arg1;
        wrapped.arg2 = msg.arg2;
        wrapped.obj = msg.obj;
        if (mTaskCallback != null) {
            mTaskCallback.onTaskAdded(action, task);
        }
        return super.sendMessageAtTime(wrapped, uptimeMillis);
    }

    @Override
    public void handleMessage(Message msg) {
        if (mTaskCallback != null) {
            mTaskCallback.handleMessage(msg);
        }
    }

    @Override
    public boolean printLog(Runnable runnable, Thread thread, long time, long cpuTime) {
        return mTaskCallback != null && mTaskCallback.onLog(null, runnable, thread, time, cpuTime);
    }

    @Override
    public void onComplete(Runnable runnable, CCPHandlerThread thread) {
        if (mTaskCallback != null) {
            mTaskCallback.onTaskRunEnd(runnable, thread);
        }
    }
}
