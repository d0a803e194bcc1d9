/*
 * Measures time elapsed since an earlier SystemClock.elapsedRealtimeNanos reading.
 */
package app.core;

import android.os.SystemClock;

public final class TimeUtils {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The nanosecond difference is multiplied by 1e-9, so a gap of 3,000,000,000 ns yields 3.0.
     */
    public static double elapsedSeconds(long prevElapsedNanos) {
        return (double) (SystemClock.elapsedRealtimeNanos() - prevElapsedNanos) * TimeUtils.NANOS_TO_SECONDS;
    }

    public static final double NANOS_TO_SECONDS = 1 / Math.pow(10.0, 9.0);

}
