/*
 * Collects Releasable objects in pendingList. When releaseTask runs, it swaps the two lists under
 * lock, calls release() on each swapped-out entry outside the lock, then clears that list.
 * Swapping lets new entries land in the empty buffer without waiting for the releases to finish.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ReleaseQueue extends ReleaseQueueBase {
    public ArrayList<ReleaseQueueBase.Releasable> pendingList;
    public ArrayList<ReleaseQueueBase.Releasable> releasingList;
    public final Handler mainHandler;
    public final Object lock;
    public final Runnable releaseTask;

    public ReleaseQueue() {
        lock = new Object();
        pendingList = new ArrayList<>();
        releasingList = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
        releaseTask = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // swapping buffers.
                    ArrayList<ReleaseQueueBase.Releasable> temp = releasingList;
                    releasingList = pendingList;
                    pendingList = temp;
                }

                final int size = releasingList.size();
                for (int i = 0; i < size; i++) {
                    releasingList.get(i).release();
                }
                releasingList.clear();
            }
        };
    }

    @Override
    public void unregister(ReleaseQueueBase.Releasable releasable) {
        synchronized (lock) {
            // Removes only entries not yet swapped out; one already in releasingList still gets
            // released.
            pendingList.remove(releasable);
        }
    }
}
