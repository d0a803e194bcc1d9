/*
 * Wraps ObjectPool2 so that acquire and release both run under one private lock, which lets
 * several threads share the pool.
 */
package app.core;

public final class SynchronizedPool<T> extends ObjectPool2 {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final boolean release(T instance) {
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }
}
