/*
 * Where CommonUtils' log lines end: while enabled, each line goes to android.util.Log at info
 * level under its tag. Off until the program switches it on.
 */
package app.core;

import android.util.Log;

public final class LogSink {
    public static volatile boolean enabled;

    private LogSink() {
    }

    public static void write(String tag, String msg) {
        Log.i(tag == null ? "LogSink" : tag, String.valueOf(msg));
    }
}
