/*
 * Returns the calling thread's own Random from RandomThreadLocal, so threads never share one
 * instance.
 */
package app.core;

import java.util.Random;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal();

    @Override
    public final Random getImpl() {
        Object value = this.randomHolder.get();
        return (Random) value;
    }
}
