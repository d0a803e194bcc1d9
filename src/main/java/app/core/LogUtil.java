/*
 * Static logging helpers over the shared AppUtils2.typeTwoInstance. Each one first asks
 * isCompatibleVersion for its level (6 for the error methods, 5 for warnings, 2 for verbose and
 * d). Only then does it format the message and hand the level, a tag and the text to logUnknown or
 * logUnknownWithThrowable, so formatting is skipped when a level is off. The tag is the class's
 * simple name, or the caller's string in the String-tag overloads.
 */
package app.core;

public final class LogUtil {
    public static final AppUtils2 logger = AppUtils2.typeTwoInstance;

    public static void e(Class<?> cls, String message) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(6)) {
            String simpleName = cls.getSimpleName();
            AppUtils2.logUnknown(6, simpleName, message);
        }
    }

    public static void logVerboseWithArgs(Class<?> cls, String format, Object first, Object second) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(2)) {
            String simpleName = cls.getSimpleName();
            Object[] args = {first, second};
            // A null Locale makes String.format apply no localization; a pattern with more
            // specifiers than arguments throws.
            AppUtils2.logUnknown(2, simpleName, String.format(null, format, args));
        }
    }

    public static void logVerboseThreeArgs(Class<?> cls, String pattern, Object first, Object second, Object third) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(2)) {
            String format = String.format((java.util.Locale) null, pattern, first, second, third);
            if (appUtils2.isCompatibleVersion(2)) {
                AppUtils2.logUnknown(2, cls.getSimpleName(), format);
            }
        }
    }

    /**
     * This logs at level 2, the same level as the verbose helpers.
     */
    public static void d(Class cls, Object arg, String format) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(2)) {
            String simpleName = cls.getSimpleName();
            AppUtils2.logUnknown(2, simpleName, String.format((java.util.Locale) null, format, arg));
        }
    }

    public static void w(Class cls, String message, Exception exc) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(5)) {
            String simpleName = cls.getSimpleName();
            AppUtils2.logUnknownWithThrowable(5, simpleName, message, exc);
        }
    }

    /**
     * The first argument is used directly as the tag.
     */
    public static void w(String tag, String pattern, Object... args) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(5)) {
            String format = String.format(null, pattern, args);
            AppUtils2.logUnknown(5, tag, format);
        }
    }

    public static void e(Class<?> cls, String pattern, Object... args) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(6)) {
            String simpleName = cls.getSimpleName();
            String format = String.format(null, pattern, args);
            AppUtils2.logUnknown(6, simpleName, format);
        }
    }

    public static void e(String tag, String message, Throwable th) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(6)) {
            AppUtils2.logUnknownWithThrowable(6, tag, message, th);
        }
    }

    public static void logErrorFormatTag(String tag, String pattern, Object... args) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(6)) {
            String format = String.format(null, pattern, args);
            AppUtils2.logUnknown(6, tag, format);
        }
    }

    public static void logWarnFormat(Class<?> cls, String pattern, Object... args) {
        AppUtils2 appUtils2 = logger;
        if (appUtils2.isCompatibleVersion(5)) {
            String simpleName = cls.getSimpleName();
            String format = String.format(null, pattern, args);
            AppUtils2.logUnknown(5, simpleName, format);
        }
    }

    /**
     * Logs under DefaultLogSource's simple name through w, which checks the level again.
     */
    public static void logWarnException(Exception exc, String format, Object... args) {
        if (logger.isCompatibleVersion(5)) {
            w(DefaultLogSource.class, String.format(null, format, args), exc);
        }
    }

    /**
     * Appends the value and the closing text and returns the whole text, e.g. ("x='", "v", "'}")
     * gives "x='v'}".
     */
    public static String appendTwoStrings(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static final LogUtil INSTANCE = new LogUtil();

    public static void log(String msg) {
        Logger6.logDebug(msg);
    }

    public static void log(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logDebug(String msg) {
        Logger6.logDebug(msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logVerbose(String msg) {
        Logger6.logVerbose(msg);
    }

    /** A verbose line under the class's simple name, formatted with the count. */
    public static void logVerbose(Class<?> cls, int count, String format) {
        Logger6.logVerboseFormatted(cls.getSimpleName(), format, count);
    }

    public static void logVerboseTagged(String tag, String msg) {
        Logger6.logVerboseTagged(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger6.logInfoTagged(tag, msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        Logger6.logErrorTagged(tag, msg);
    }

    public static void logError(Class<?> cls, String msg) {
        Logger6.logErrorTagged(cls.getSimpleName(), msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Logger6.logException(tag, error, msg);
    }

    public static void logException(String tag, Throwable error, String msg) {
        Logger6.logException(tag, error, msg);
    }

    public static void logException(Throwable error, StringBuilder prefix, String tag) {
        Logger6.logErrorTagged(tag, prefix.append(error).toString());
    }

    public static void logExceptionMessage(String tag, StringBuilder prefix, Throwable error) {
        Logger6.logErrorTagged(tag, prefix.append(error == null ? null : error.getMessage()).toString());
    }

    public static void logFormat(String tag, String format, Object[] args) {
        Logger6.logDebugFormatted(tag, format, args);
    }

    /** Logs message + value under the tag. */
    public static void logConcat(String message, String value, String tag) {
        Logger6.logDebugTagged(tag, message + value);
    }

    public static String concat(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** (value - offset) * scale + base: with scale a fraction, the value that far from base towards value. */
    public static double mapRange(double value, double offset, double scale, double base) {
        return ((value - offset) * scale) + base;
    }
}
