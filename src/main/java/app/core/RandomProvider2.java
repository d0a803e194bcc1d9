/*
 * Supplies the calling thread's ThreadLocalRandom, which belongs to that thread and shouldn't be
 * handed to other threads.
 */
package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider2 extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
