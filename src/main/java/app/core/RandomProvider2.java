/*
 * Supplies the calling thread's ThreadLocalRandom, which belongs to that thread and shouldn't be
 * handed to other threads.
 */
package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider2 extends PlatformRandomBase {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
