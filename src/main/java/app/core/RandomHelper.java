/*
 * Random numbers for the emoji rain: a factor in [0, 1) for emoji sizes and a value between two
 * bounds (in either order) for drift and fall speed. reset starts a fresh sequence for each rain.
 */
package app.core;

import java.util.Random;

public final class RandomHelper {
    private static Random sRandom = new Random();

    private RandomHelper() {
    }

    public static synchronized void reset() {
        sRandom = new Random();
    }

    public static synchronized float nextRandom() {
        return sRandom.nextFloat();
    }

    public static synchronized float randomBetween(float first, float second) {
        float min = Math.min(first, second);
        float max = Math.max(first, second);
        return min + (max - min) * sRandom.nextFloat();
    }
}
