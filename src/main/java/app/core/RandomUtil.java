/*
 * Holds one process-wide Random instance that callers share instead of creating their own.
 */
package app.core;

import java.util.Random;

public final class RandomUtil {
    public static final Random RANDOM = new Random();
}
