/*
 * Sends java.util.logging-style messages to Android's log under the tag "EventBus", turning each
 * Level into an Android priority. Messages at Level.OFF are dropped by both log methods.
 */
package app.core;

import android.util.Log;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.util.logging.Level;

public final class EventBusLogger implements org.greenrobot.eventbus.Logger {
    public static final boolean ANDROID_LOG_AVAILABLE;

    static {
        // Set once, when the class loads, by looking up android.util.Log through reflection. It is
        // false when that class cannot be found.
        boolean ret = true;
        try {
            Class.forName("android.util.Log");
        } catch (ClassNotFoundException e) {
            ret = false;
        }
        ANDROID_LOG_AVAILABLE = ret;
    }

    /**
     * Maps by the Level's integer value: below 500 is VERBOSE, 500 to 799 is DEBUG, 800 to 899 is
     * INFO, 900 to 999 is WARN, and 1000 or more is ERROR. For example, CONFIG (700) gives DEBUG
     * and WARNING (900) gives WARN.
     */
    public static int toAndroidPriority(Level level) {
        int level1 = level.intValue();
        if (level1 < 800) {
            if (level1 < 500) {
                return android.util.Log.VERBOSE;
            }
            return android.util.Log.DEBUG;
        }
        if (level1 < 900) {
            return android.util.Log.INFO;
        }
        if (level1 < 1000) {
            return android.util.Log.WARN;
        }
        return android.util.Log.ERROR;
    }

    public EventBusLogger() {
    }

    @Override
    public void log(Level levelWhat, String what, Throwable thrown) {
        if (levelWhat != Level.OFF) {
            // The message and the throwable's stack trace text are joined by a newline into a
            // single log entry.
            android.util.Log.println(toAndroidPriority(levelWhat), "EventBus", EntityUtils.newBuilderWith(what, "\n")
                    .append(android.util.Log.getStackTraceString(thrown))
                    .toString());
        }
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            android.util.Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }
}
