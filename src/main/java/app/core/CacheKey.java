/*
 * Pairs a handler method with the object it is bound to. equals compares the target by identity
 * and the EventBus SubscriberMethod with equals. valid starts true and is volatile, so a change is
 * seen by other threads.
 */
package app.core;

import org.greenrobot.eventbus.SubscriberMethod;

public final class CacheKey {
    public final Object target;
    public final SubscriberMethod key;
    public volatile boolean valid;

    public CacheKey(Object obj, SubscriberMethod key) {
        this.target = obj;
        this.key = key;
        this.valid = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) obj;
        return (this.target == other.target) && this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals: equal subscriber methods hash alike;
        // identical targets always hash the same.
        int hashCode = target.hashCode();
        return this.key.hashCode() + hashCode;
    }
}
