/*
 * Receives a payment result string, stores it on the r16 owner and wakes one thread waiting on the
 * shared lock object.
 */
package app.core;

import com.alipay.sdk.app.APayEntranceActivity;

public final class PayResultCallback implements APayEntranceActivity.a {
    public final Object lock;
    public final r16 owner;

    public PayResultCallback(r16 r16, Object obj) {
        this.owner = r16;
        this.lock = obj;
    }

    @Override
    public final void a(String str) {
        // The result is stored before notify, so the woken thread can read it.
        this.owner.g = str;
        synchronized (this.lock) {
            try {
                // notify needs the lock's monitor, hence the synchronized block; any throwable is
                // logged using owner.e.
                this.lock.notify();
            } catch (Throwable th) {
                om5.d(this.owner.e, "biz", "BSAResultEx", th);
            }
        }
    }
}
