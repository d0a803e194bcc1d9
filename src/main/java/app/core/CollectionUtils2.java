/*
 * Shared helpers that the shrinker merged into one class. The one instance (getInstance) is the
 * statistics listener that the pool settings hand to every pool; it records nothing. The static
 * helpers give the executors that camera and future callbacks run on, write log lines, and make
 * small checks for the HTTP, image, red-packet and push code.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class CollectionUtils2 {
    private static final CollectionUtils2 INSTANCE = new CollectionUtils2();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                MAIN_HANDLER.post(runnable);
            }
        }
    };

    /** The logger that the push SDK writes through, set when push starts. */
    public static volatile Logger4 pushLogger;

    private CollectionUtils2() {
    }

    public static CollectionUtils2 getInstance() {
        return INSTANCE;
    }

    /** Runs callbacks at once on the thread that completes the work. */
    public static TaskExecutor getExecutor() {
        return TaskExecutor.getInstance();
    }

    public static TaskExecutor executor() {
        return TaskExecutor.getInstance();
    }

    /** Runs callbacks on the main thread. */
    public static Executor getMainExecutor() {
        return MAIN_EXECUTOR;
    }

    public static void log(String tag, String msg) {
        Logger6.logVerboseTagged(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Logger6.logInfoTagged(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        Logger.logError(tag, msg, error);
    }

    /** Whether an HTTP method may carry a request body: all but GET and HEAD. */
    public static boolean permitsRequestBody(String method) {
        return !("GET".equals(method) || "HEAD".equals(method));
    }

    /** Whether the uri points into the media store (content://media/...). */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * A red packet's time for display: a time in milliseconds is shown as "yyyy-MM-dd HH:mm";
     * text that is already a date is shown as it is.
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(time)));
    }

    public static void registerLogger(Context context, Logger4 logger) {
        pushLogger = logger;
    }

    public static void setLogger(Context context, Logger4 logger) {
        pushLogger = logger;
    }
}
