/*
 * Routes app logging through the shared LogTrees.FOREST at verbose, debug, info, warn and error
 * levels, calling tag() on the forest right before each log call. The formatted variants hand the
 * forest a copy of the varargs. If formatting throws IllegalFormatException, they log the bad
 * format and arguments as a failure, then log the raw format string with no arguments so the
 * message still appears. initFileLogTree plants a file-backed tree in the same forest, at most
 * once.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.IllegalFormatException;

public final class Logger6 {
    /**
     * Same text as the literal that logDebug passes as its tag.
     */
    public static final String TAG = "=Fruit=";

    /**
     * Set only after a tree was created and planted, so a non-null value marks that the forest
     * already holds it and stops initFileLogTree from planting a second one.
     */
    private static FileLogTree fileLoggingTree;
    public static final Logger6 INSTANCE = new Logger6();

    private Logger6() {
    }

    /**
     * Uses an empty tag, which logVerboseFormatted on its normal path takes as a signal to log
     * without calling tag() first.
     */
    public static final void logVerbose(String message) {
        logVerboseTagged("", message);
    }

    public static final void logVerboseTagged(String tag, String msg) {
        logVerboseFormatted(tag, msg);
    }

    /** A verbose line with the throwable's stack trace after the message. */
    public static final void logVerboseThrowable(String tag, String msg, Throwable throwable) {
        String text = msg == null ? "" : msg;
        if (throwable != null) {
            text = text + "\n" + android.util.Log.getStackTraceString(throwable);
        }
        LogTrees.Forest forest = LogTrees.FOREST;
        forest.tag(tag);
        forest.verbose(text);
    }

    /**
     * With no args the format is logged as plain text; with args the array is copied before being
     * handed to the forest. For example, tag "" with no args goes straight to verbose(format),
     * while tag "Net" sets the tag first.
     */
    public static final void logVerboseFormatted(String tag, String format, Object... args) {
        try {
            if (args.length == 0) {
                if (tag.length() == 0) {
                    LogTrees.FOREST.verbose(format);
                    return;
                }
                LogTrees.Forest forest = LogTrees.FOREST;
                forest.tag(tag);
                forest.verbose(format);
                return;
            }
            if (tag.length() == 0) {
                LogTrees.FOREST.verbose(format, Arrays.copyOf(args, args.length));
                return;
            }
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            forest.verbose(format, Arrays.copyOf(args, args.length));
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            Object[] formatArgs = new Object[]{format, Arrays.toString(args)};
            forest.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            forest.tag(tag);
            forest.verbose(format);
        }
    }

    /**
     * Always tags with "=Fruit=", unlike logVerbose, which uses no tag.
     */
    public static final void logDebug(String message) {
        logDebugTagged("=Fruit=", message);
    }

    public static final void logDebugTagged(String tag, String msg) {
        logDebugFormatted(tag, msg);
    }

    public static final void logDebugFormatted(String tag, String format, Object... args) {
        try {
            if (args.length == 0) {
                LogTrees.Forest forest = LogTrees.FOREST;
                forest.tag(tag);
                forest.debug(format);
                return;
            }
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            forest.debug(format, Arrays.copyOf(args, args.length));
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            Object[] formatArgs = new Object[]{format, Arrays.toString(args)};
            forest.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            forest.tag(tag);
            forest.debug(format);
        }
    }

    public static final void logInfoTagged(String tag, String msg) {
        logInfoFormatted(tag, msg);
    }

    public static final void logInfoFormatted(String tag, String format, Object... args) {
        try {
            if (args.length == 0) {
                LogTrees.Forest forest = LogTrees.FOREST;
                forest.tag(tag);
                forest.info(format);
                return;
            }
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            forest.info(format, Arrays.copyOf(args, args.length));
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            Object[] formatArgs = new Object[]{format, Arrays.toString(args)};
            forest.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            forest.tag(tag);
            forest.info(format);
        }
    }

    /**
     * Synchronized so concurrent callers cannot both see a null field and plant two trees. If no
     * context is available yet, or create returns null, the field stays null and a later call
     * tries again.
     */
    public static final synchronized void initFileLogTree() {
        if (fileLoggingTree == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                FileLogTree fileTree = FileLogTree.Companion.create(context);
                if (fileTree != null) {
                    LogTrees.FOREST.plant(fileTree);
                    fileLoggingTree = fileTree;
                }
            }
        }
    }

    /**
     * Logs format with the throwable once: as plain text on the no-args path, and otherwise
     * formatted with the args.
     */
    public static final void logException(String tag, Throwable throwable, String format, Object... args) {
        LogTrees.Forest forest = LogTrees.FOREST;

        try {
            if (args.length == 0) {
                forest.tag(tag);
                forest.log(format, throwable);
                return;
            }
            forest.tag(tag);
            forest.log(format, throwable, Arrays.copyOf(args, args.length));
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest fallback = LogTrees.FOREST;
            fallback.tag(tag);
            Object[] formatArgs = new Object[]{format, Arrays.toString(args)};
            // If formatting fails, the fallback logs the error and then the throwable with the raw
            // format, without args.
            fallback.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            fallback.tag(tag);
            fallback.log(format, throwable);
        }
    }

    public static final void logWarn(String tag, String message) {
        // Kept only so the fallback message has the same "args: []" shape as in the other methods.
        Object[] args = new Object[0];

        try {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            forest.warn(message);
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            Object[] formatArgs = new Object[]{message, Arrays.toString(args)};
            forest.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            forest.tag(tag);
            forest.warn(message);
        }
    }

    public static final void logErrorTagged(String tag, String msg) {
        logErrorFormatted(tag, msg);
    }

    public static final void logErrorFormatted(String tag, String format, Object... args) {
        try {
            if (args.length == 0) {
                LogTrees.Forest forest = LogTrees.FOREST;
                forest.tag(tag);
                forest.error(format);
                return;
            }
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            forest.error(format, Arrays.copyOf(args, args.length));
        } catch (IllegalFormatException exceptions) {
            LogTrees.Forest forest = LogTrees.FOREST;
            forest.tag(tag);
            Object[] formatArgs = new Object[]{format, Arrays.toString(args)};
            forest.log("Invalid format string: %s, args: %s", exceptions, formatArgs);
            forest.tag(tag);
            forest.error(format);
        }
    }

    public static final void e(String tag, String msg) {
        logErrorTagged(tag, msg);
    }

    public static final void w(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static final void i(String tag, String msg) {
        logInfoTagged(tag, msg);
    }

    public static final void v(String tag, String msg) {
        logVerboseTagged(tag, msg);
    }

    public static final void d(String msg) {
        logDebug(msg);
    }

    public static final void debug(String tag, String msg) {
        logDebugTagged(tag, msg);
    }

    public static final void error(String tag, String format, Object... args) {
        logErrorFormatted(tag, format, args);
    }

    public static final void logMessage(String msg) {
        logDebug(msg);
    }

    public static final void iFormat(String tag, String format, Object... args) {
        logInfoFormatted(tag, format, args);
    }

    public static final void dFormat(String tag, String format, Object... args) {
        logDebugFormatted(tag, format, args);
    }

    /** A debug line built from a format, like dFormat. */
    public static final void printf(String tag, String format, Object... args) {
        logDebugFormatted(tag, format, args);
    }

    /** A warning built from a format; a bad format logs the raw text, as the other levels do. */
    public static final void wFormat(String tag, String format, Object... args) {
        String message;
        try {
            message = args.length == 0 ? format : String.format(format, args);
        } catch (java.util.IllegalFormatException e) {
            message = format;
        }
        logWarn(tag, message);
    }

    public static final void logExceptionFormatted(String tag, Throwable throwable, String format) {
        logException(tag, throwable, format);
    }

    /** True once the log file tree is planted (initFileLogTree found a context and a folder). */
    public static final synchronized boolean isFileLogging() {
        return fileLoggingTree != null;
    }
}
