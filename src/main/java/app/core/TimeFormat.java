/*
 * Formats an android.text.format.Time with a DateFormat pattern (e.g. "yyyy-MM-dd"), by the
 * moment the Time stands for.
 */
package app.core;

import android.text.format.DateFormat;
import android.text.format.Time;

public final class TimeFormat {

    private TimeFormat() {
    }

    public static CharSequence format(CharSequence pattern, Time time) {
        return DateFormat.format(pattern, time.toMillis(false));
    }
}
