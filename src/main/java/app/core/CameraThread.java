/*
 * Owns a lazily started camera handler thread. ensureThread starts one HandlerThread and its
 * Handler under lock, but only while openCount is positive, and post2 queues a Runnable on that
 * thread. (The codeword-grid role the class also had is left out: see removed-branches.md.)
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {

    public static CameraThread instance;

    // Kind 2 leaves the instance without a lock (see the constructor).
    public final int kind;

    /**
     * The monitor for ensureThread and post2.
     */
    public Object lock;
    /**
     * Must be positive before a thread may start.
     */
    public int openCount;
    /**
     * The Handler, which stays null until the first ensureThread.
     */
    public Object handler;
    /**
     * The HandlerThread.
     */
    public Object thread;

    public CameraThread(int kind) {
        this.kind = kind;
        // Kind 2 skips this setup, leaving lock null and openCount zero; every other kind gets a
        // fresh monitor.
        switch (kind) {
            case 2:
                return;
            default:
                this.openCount = 0;
                this.lock = new Object();
                return;
        }
    }

    public void ensureThread() {	
        synchronized (this.lock) {
            if(this.handler == null) {
                // An instance that is not open refuses to start a thread.
                if(this.openCount <= 0) {
                	throw new IllegalStateException("YTXCameraThread" + " is not open");
                }			
    			// The thread must be started before getLooper, which waits for a started thread's
    			// looper; the handler is then created once and reused.
    			thread = new HandlerThread("YTXCameraThread");
             	((HandlerThread)this.thread).start();
        		this.handler = new Handler(((HandlerThread)this.thread).getLooper());
            }
    	}
    }

    public void post2(Runnable runnable) {
    	synchronized (this.lock) {
            // Java monitors are reentrant, so ensureThread can take the same lock again; holding
            // the lock keeps two callers from creating the handler twice.
            this.ensureThread();
            ((Handler)this.handler).post(runnable);
    	}
    }
}
