/*
 * Abstract base for a subscriber that buffers received values and errors in lists and signals
 * termination through a one-shot latch.
 */
package app.core;

import io.reactivex.internal.util.VolatileSizeArrayList;

import java.util.concurrent.CountDownLatch;

public abstract class BufferedSubscriber<T, U extends BufferedSubscriber<T, U>> implements Disposable {
    public boolean timeout;
    public final VolatileSizeArrayList values;
    public final VolatileSizeArrayList errors;
    public final CountDownLatch done;
    public BufferedSubscriber() {
        this.values = new VolatileSizeArrayList();
        this.errors = new VolatileSizeArrayList();
        // A count of 1 means a single countDown releases every thread waiting on done.
        this.done = new CountDownLatch(1);
    }
}
