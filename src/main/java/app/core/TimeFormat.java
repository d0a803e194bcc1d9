/*
 * Formats an android.text.format.Time with a DateFormat pattern (e.g. "yyyy-MM-dd"), by the
 * moment the Time stands for; formats message times for lists (the time of day for today, month
 * and day for this year, the full date before) and durations in seconds as clock text.
 */
package app.core;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;

import java.util.Calendar;
import java.util.Locale;

public final class TimeFormat {

    private TimeFormat() {
    }

    public static CharSequence format(CharSequence pattern, Time time) {
        return DateFormat.format(pattern, time.toMillis(false));
    }

    /**
     * A message time in milliseconds as a list shows it: "HH:mm" today, "MM-dd HH:mm" earlier this
     * year, "yyyy-MM-dd" before that; 0 or less gives "".
     */
    public static String formatTime(long millis) {
        if (millis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return DateFormat.format(pattern, millis).toString();
    }

    public static String formatTime(Context context, long millis) {
        return formatTime(millis);
    }

    /** A duration in seconds as "HH:mm:ss": 3725 gives "01:02:05". */
    public static String formatTime(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A duration in seconds as "mm:ss", or "H:mm:ss" from an hour up: 125 gives "02:05". */
    public static String formatDuration(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}
