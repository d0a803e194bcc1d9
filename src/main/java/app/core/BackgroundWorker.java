/*
 * Base for a background worker that can notify Observers. It keeps a running flag that is read
 * under a private lock object, and subclasses supply getThreadName, onPrepare with a Looper, and
 * stopWork.
 */
package app.core;

import android.os.Looper;

import java.util.Observable;

public abstract class BackgroundWorker extends Observable {
    public volatile boolean running;
    public final byte[] lock;

    public BackgroundWorker() {
        this.running = false;
        this.lock = new byte[0];
    }

    public abstract int onPrepare(Looper looper);

    public abstract String getThreadName();

    public final boolean isRunning() {
        boolean running;
        byte[] lock = this.lock;
        synchronized (lock) {
            running = this.running;
        }
        return running;
    }

    public abstract void stopWork();

    /**
     * Observable declares setChanged and clearChanged protected. These final overrides make them
     * public, so outside code can mark or clear a change before notifyObservers.
     */
    @Override // java.util.Observable
    public final synchronized void clearChanged() {
        super.clearChanged();
    }

    @Override // java.util.Observable
    public final synchronized void setChanged() {
        super.setChanged();
    }
}
