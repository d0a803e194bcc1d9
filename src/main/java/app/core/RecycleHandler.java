/*
 * Recycles resources either at once or by posting a message with what = 1 to a main-looper
 * handler, whose callback casts the message object and calls recycle.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RecycleHandler {

    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public boolean isRecycling;

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Only what = 1 is handled; returning false leaves other messages to the Handler's own
            // handling.
            if (message.what != 1) {
                return false;
            }
            ((RecyclableResource) message.obj).recycle();
            return true;
        }
    }

    // Recycles right away unless a recycle is already running or posting is forced; then posts to the main thread
    public final synchronized void recycleOrPost(RecyclableResource<?> resource, boolean forcePost) {
        // isRecycling stops nesting: a recycle that calls back into recycleOrPost on the same
        // thread is posted instead of run inside the first one.
        if (this.isRecycling || forcePost) {
            this.handler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.isRecycling = true;
            resource.recycle();
            this.isRecycling = false;
        }
    }
}
