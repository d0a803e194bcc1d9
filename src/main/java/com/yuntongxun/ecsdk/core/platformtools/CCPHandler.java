/*
 * Wraps an ECInnerHandler and forwards the usual Handler operations (post, send, obtain and
 * remove) to it, while keeping its own record of posted tasks. As the inner handler's callback, it
 * receives onTaskAdded and onTaskRunEnd. These fill and prune a map from each posted Runnable to a
 * weak reference to its CCPHandlerThread wrapper, and removeCallbacks, removeCallbacksAndMessages
 * and dump read that map. Timing reports that arrive through onLog go to one static
 * InnerLogCallback shared by every instance. The static fetchFreeHandler methods return plain
 * Handlers that skip all of this tracking.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CompositeHelper;

public class CCPHandler implements ECInnerHandler.ECTaskHandlerCallback {
    private static final String TAG = ECLogger.getLogger(CCPHandler.class);
    private ECInnerHandler mHandler;

    public CCPHandler() {
        mHandler = new ECInnerHandler(this);

        // The check does not refuse construction on a looper whose thread is named initThread; it
        // only logs an error with the current stack so the caller can be found. The same check is
        // repeated in every constructor.
        if (getLooper().getThread().getName().equals("initThread")) {
            ECLogger.e(TAG,
                    "CCPHandler can not init handler with initThread looper, stack %s",
                    new DebuggerTrace());
        }
    }

    /**
     * Keys are the caller's original Runnables and values are weak references to their wrappers,
     * so the map never keeps a wrapper alive by itself and every reader must check ref.get() for
     * null. Posting the same Runnable again replaces its earlier entry.
     */
    private ConcurrentHashMap<Runnable, WeakReference<CCPHandlerThread>> hashMap = new ConcurrentHashMap<Runnable, WeakReference<CCPHandlerThread>>();

    public static String dump(Runnable r, boolean detail) {
        if (r == null) {
            return "";
        }
        if (r instanceof CCPHandlerThread) {
            return ((CCPHandlerThread) r).dump(detail);
        }
        return r.toString();
    }

    public final boolean hasMessages(int what) {
        return mHandler.hasMessages(what);
    }

    public final Message obtainMessage() {
        return mHandler.obtainMessage();
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return mHandler.postAtTime(r, uptimeMillis);
    }

    public final void removeCallbacks(Runnable r) {
        if (null == r) {
            return;
        }
        // The queue removal targets the recorded CCPHandlerThread, not r itself. When no live
        // wrapper is recorded, the queue is left untouched, but the map entry is still dropped
        // below.
        WeakReference<CCPHandlerThread> ref = hashMap.get(r);
        if (mHandler != null && ref != null && ref.get() != null) {
            mHandler.removeCallbacks(ref.get());
            ECLogger.d(TAG, "removeCallbacks %s ", r);
        }
        hashMap.remove(r);
    }

    public final void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public String dump(boolean detail) {
        StringBuilder buffer = new StringBuilder();
        // Works on a copy so the printed size and the entries walked come from the same moment,
        // even while tasks are being added or finishing.
        ConcurrentHashMap<Runnable, WeakReference<CCPHandlerThread>> maps = new ConcurrentHashMap<Runnable, WeakReference<CCPHandlerThread>>(
                hashMap);
        buffer.append("|CCPHandler tasks info size=" + maps.size());
        Iterator<WeakReference<CCPHandlerThread>> it = maps.values().iterator();
        if (null != it) {
            // The counter advances for every snapshot entry, including cleared references. With
            // three entries whose middle wrapper was collected, only entries 0 and 2 are printed.
            int i = 0;
            while (it.hasNext()) {
                WeakReference<CCPHandlerThread> ref = it.next();
                if (ref != null && ref.get() != null) {
                    CCPHandlerThread task = ref.get();
                    buffer.append(CompositeHelper.newBuilderWith(CompositeHelper.concatIntString(i, "[index = ", "|task=")).append(task.dump(detail)).append("]").toString());
                }
                i++;
            }
        }
        maps.clear();

        return buffer.toString();
    }

    public final boolean hasMessages(int what, Object object) {
        return mHandler.hasMessages(what, object);
    }

    public final Message obtainMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mHandler.postAtTime(r, token, uptimeMillis);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        if (null == r) {
            return;
        }
        WeakReference<CCPHandlerThread> ref = hashMap.get(r);
        if (ref != null && ref.get() != null) {
            // With a token, the wrapper is removed only when its token is that same object
            // (compared by identity, not equals). With a null token, the wrapper is removed
            // whatever its token. Either way the map entry for r is dropped.
            if (token != null) {
                CCPHandlerThread thread = ref.get();
                if (thread.token == token) {
                    mHandler.removeCallbacks(ref.get(), token);
                }
            } else {
                mHandler.removeCallbacks(ref.get(), token);
            }
        }
        hashMap.remove(r);
    }

    public final void removeMessages(int what, Object object) {
        mHandler.removeMessages(what, object);
    }

    public CCPHandler(Looper looper) {
        mHandler = new ECInnerHandler(looper, this);

        if (getLooper().getThread().getName().equals("initThread")) {
            ECLogger.e(TAG,
                    "CCPHandler can not init handler with initThread looper, stack %s",
                    new DebuggerTrace());
        }

    }

    /**
     * Returns an untracked android Handler: no wrapper, no map entry and no onLog reporting.
     */
    public static Handler fetchFreeHandler(Looper looper) {
        return new Handler(looper);
    }

    public CCPHandler(Looper looper, HandlerCallback callback) {
        mHandler = new ECInnerHandler(looper, callback, this);

        if (getLooper().getThread().getName().equals("initThread")) {
            ECLogger.e(TAG,
                    "CCPHandler can not init handler with initThread looper, stack %s",
                    new DebuggerTrace());
        }
    }

    public static Handler fetchFreeHandler(Looper looper, HandlerCallback callback) {
        return new Handler(looper, callback);
    }

    // Interface
    // ----------------------------------------------------------

    public interface HandlerCallback extends Handler.Callback {

    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return mHandler.obtainMessage(what, arg1, arg2);
    }

    public CCPHandler(HandlerCallback callback) {
        mHandler = new ECInnerHandler(callback, this);

        if (getLooper().getThread().getName().equals("initThread")) {
            ECLogger.e(TAG,
                    "CCPHandler can not init handler with initThread looper, stack %s",
                    new DebuggerTrace());
        }
    }

    public static Handler fetchFreeHandler(HandlerCallback callback) {
        return new Handler(callback);
    }

    public final Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return mHandler.obtainMessage(what, arg1, arg2, obj);
    }

    public final Message obtainMessage(int what, Object obj) {
        return mHandler.obtainMessage(what, obj);
    }

    public final void dump(Printer pw, String prefix) {
        mHandler.dump(pw, prefix);
    }

    /**
     * The callback is static, so setting it changes logging for all CCPHandler instances at once.
     */
    public static void setLogCallback(InnerLogCallback callback) {
        sLogCallback = callback;
    }

    public final Looper getLooper() {
        return mHandler.getLooper();
    }

    public String getMessageName(Message message) {
        return mHandler.getMessageName(message);
    }

    /**
     * 默认Handler 不实现消息的默认处理，请在 HandlerCallback 回调中实现消息的处理逻辑
     */
    @Override
    public void handleMessage(Message message) {

    }

    private static InnerLogCallback sLogCallback;

    public interface InnerLogCallback {
        boolean onLog(Message message, Runnable runnable, Thread thread,
                              long handlerTime, long cpuTime);
    }

    @Override
    public boolean onLog(Message message, Runnable runnable, Thread thread,
                               long handlerTime, long cpuTime) {
        // Returns false when no callback is set; otherwise it returns whatever the shared callback
        // returns.
        if (sLogCallback != null) {
            return sLogCallback.onLog(message, runnable, thread, handlerTime,
                    cpuTime);
        }
        return false;
    }

    /**
     * new Handler() binds to the calling thread's looper, so it must be called on a thread that
     * has one.
     */
    public static Handler fetchFreeHandler() {
        return new Handler();
    }

    @Override
    public void onTaskAdded(Runnable action, CCPHandlerThread task) {
        // put overwrites any earlier entry for the same action, so only the latest wrapper is
        // remembered.
        hashMap.put(action, new WeakReference<CCPHandlerThread>(task));
    }

    @Override
    public void onTaskRunEnd(Runnable runnable, CCPHandlerThread task) {
        WeakReference<CCPHandlerThread> ref = hashMap.get(runnable);
        // The entry is removed only if it still points to this exact wrapper. Example: r is posted
        // twice, so the map holds the second wrapper B; when the first wrapper A finishes,
        // ref.get() is B, not A, and the entry stays until B finishes.
        if (ref != null && ref.get() != null && ref.get() == task) {
            hashMap.remove(runnable);
        }
    }

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return mHandler.postAtFrontOfQueue(r);
    }

    public final boolean postAtFrontOfQueueV2(Runnable r) {
        // Message.obtain sets r as the callback of a message targeted at mHandler. An uptime of 0
        // is earlier than any real scheduled time, so the message sorts ahead of every queued one.
        final Message msg = android.os.Message.obtain(mHandler, r);
        return mHandler.sendMessageAtTime(msg, 0);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
        // For a null token, android Handler drops every callback and message, so the whole map is
        // cleared to match. Otherwise, only entries whose live wrapper carries the identical token
        // object are removed, and entries with collected wrappers remain.
        if (token == null) {
            hashMap.clear();
        } else {
            Iterator<Map.Entry<Runnable, WeakReference<CCPHandlerThread>>> iterator = hashMap.entrySet().iterator();
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<Runnable, WeakReference<CCPHandlerThread>> entry = iterator.next();
                if (entry != null) {
                    WeakReference<CCPHandlerThread> ref = entry.getValue();
                    if (ref != null && ref.get() != null && ref.get().token == token) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public final boolean sendEmptyMessage(int what) {
        return mHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return mHandler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return mHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Unlike the other send methods, this one is not final, so a subclass may override it. Only
     * calls made through CCPHandler reach the override.
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return mHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mHandler.sendMessageDelayed(msg, delayMillis);
    }

    @Override
    public String toString() {
        return "CCPHandler(" + this.getClass().getName() + ")";
    }

}
