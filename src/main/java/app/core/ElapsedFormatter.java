/*
 * Renders an elapsed time in milliseconds as clock text: "mm:ss" below one hour, "H:mm:ss" from
 * one hour up (hours are not capped); negative times count as zero. 65,000 gives "01:05" and
 * 3,725,000 gives "1:02:05".
 */
package app.core;

import java.util.Locale;

public final class ElapsedFormatter {

    public String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
