/*
 * The SDK's Java-side logger: tagged lines at five levels (verbose 0 .. error 4) with printf-style
 * arguments, written to logcat and, once setOutputPath names a file, appended to that file too.
 * setLevel drops lines below the given level.
 */
package com.yuntongxun.ecsdk.core.debug;

import android.os.Process;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ECLogger {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;

    private static final String PREFIX = "ECSDK.";
    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};
    private static volatile int level = LEVEL_VERBOSE;
    private static PrintStream output;

    /** Tag of a class: the SDK prefix and the class's simple name. */
    public static String getLogger(Class<?> clazz) {
        return PREFIX + clazz.getSimpleName();
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Appends every later line to the file at path, after a header naming the SDK version, the
     * account and the time. A file that can't be opened leaves logcat as the only output.
     */
    public static synchronized void setOutputPath(String path, String sdkVersion, String account) {
        if (output != null) {
            output.close();
            output = null;
        }
        if (path == null) {
            return;
        }
        try {
            PrintStream ps = new PrintStream(new FileOutputStream(path, true), true);
            ECLogHelper.initLogHeader(ps, sdkVersion, account, System.currentTimeMillis(), Process.myPid());
            output = ps;
        } catch (Exception e) {
            Log.e(PREFIX + "ECLogger", "can't open log file " + path, e);
        }
    }

    public static void v(String tag, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(LEVEL_WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(LEVEL_ERROR, tag, format, args);
    }

    /** Logs the message at error level followed by the throwable's stack trace. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format(format, args);
        log(LEVEL_ERROR, tag, (msg == null ? "" : msg) + "  " + Log.getStackTraceString(tr));
    }

    private static String format(String format, Object[] args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void log(int lv, String tag, String format, Object... args) {
        if (lv < level) {
            return;
        }
        String msg = format(format, args);
        if (msg == null) {
            msg = "null";
        }
        Log.println(Log.VERBOSE + lv, tag, msg);
        PrintStream ps = output;
        if (ps != null) {
            synchronized (ECLogger.class) {
                String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                ps.println(time + " " + LEVELS[Math.max(0, Math.min(4, lv))] + "/" + tag + ": " + msg);
            }
        }
    }
}
