/*
 * A thread's Random is created on its first get, not up front.
 */
package app.core;

import java.util.Random;

// Gives every thread its own Random instance.
public final class RandomThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new Random();
    }
}
