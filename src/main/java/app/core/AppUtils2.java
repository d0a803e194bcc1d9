/*
 * Shared helpers: a leveled logger (typeTwoInstance answers isCompatibleVersion for every level
 * at or above its minimum, and logUnknown writes a line at an android.util.Log priority) and
 * null-or-empty checks for texts, byte arrays and collections.
 */
package app.core;

import android.util.Log;

import java.util.Collection;

public final class AppUtils2 {
    /** The logger of LogUtil: lets debug (2, verbose) and above through. */
    public static final AppUtils2 typeTwoInstance = new AppUtils2(Log.VERBOSE);

    public final int minLevel;

    public AppUtils2(int minLevel) {
        this.minLevel = minLevel;
    }

    /**
     * Whether lines at this android.util.Log priority are written.
     */
    public boolean isCompatibleVersion(int level) {
        return level >= minLevel;
    }

    public static void logUnknown(int level, String tag, String msg) {
        Log.println(level, tag == null ? "AppUtils2" : tag, String.valueOf(msg));
    }

    public static void logUnknownWithThrowable(int level, String tag, String msg, Throwable th) {
        Log.println(level, tag == null ? "AppUtils2" : tag, msg + '\n' + Log.getStackTraceString(th));
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * The view with the id among the root's descendants (the root itself is not matched), as a
     * view binding looks its views up; null when the root is no group or none has the id.
     */
    public static android.view.View findViewByIdRecursive(int id, android.view.View root) {
        if (!(root instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
