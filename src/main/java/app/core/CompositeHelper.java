/*
 * Small shared helpers that callers use in place of inline code: string building (concatenating
 * values, starting a StringBuilder, interleaving two numbers with labels), linear interpolation
 * and its inverse for animations, a file-exists check, date formatting, a fragment transaction
 * starter and exception logging with a message prefix.
 */
package app.core;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CompositeHelper {

    private CompositeHelper() {
    }

    /** Starts a transaction on the manager; the second argument is the same manager. */
    public static FragmentTransaction beginFragmentTransaction(FragmentManager fragmentManager, FragmentManager same) {
        return fragmentManager.beginTransaction();
    }

    /** True when a non-empty path names an existing file or folder. */
    public static boolean fileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** (end - start) * fraction + base: with base == start, the value a fraction along start..end. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Same rule as lerp, used for single elements of float arrays. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return lerp(end, start, fraction, base);
    }

    /** (total - count * step) / divisor: what is left of total after count steps, divided. */
    public static float solveFactor(float count, float step, float total, float divisor) {
        return (total - count * step) / divisor;
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    /** The number first, then the text: (5, "月") gives "5月". */
    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder newBuilderWith(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder concatToBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** label1 + first + label2 + second + label3, left open for more appends. */
    public static StringBuilder buildInterleaved(int first, int second, String label1, String label2, String label3) {
        return new StringBuilder(label1).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder buildMessage(int first, int second, String label1, String label2, String label3) {
        return buildInterleaved(first, second, label1, label2, label3);
    }

    /** Drops trailing separators, so "a/b/" and "a/b" both give "a/b"; "/" stays "/". */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        String result = path;
        while (result.length() > 1 && result.endsWith(File.separator)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static String formatDateTime(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(String pattern, long millis) {
        return formatDateTime(pattern, new Date(millis));
    }

    /** Logs prefix + the exception's message as an error under tag. */
    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }

    /** Logs prefix + the exception's text, with the exception attached. */
    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e).toString(), e);
    }

    /** Logs prefix + the exception's full stack trace as lines. */
    public static void logExceptionLines(Throwable e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(Log.getStackTraceString(e)).toString());
    }

    /** The text, the number, then the rest: ("a", 3, "b") is written as concatIntString(3, "a", "b") = "a3b". */
    public static String concatIntString(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** ((value - start) / divisor) + base. */
    public static float scaleOffset(float value, float start, float divisor, float base) {
        return ((value - start) / divisor) + base;
    }

    /** Puts two code-to-name pairs into the map. */
    public static void putKeyPair(int code, java.util.Map map, String name, int code2, String name2) {
        map.put(code, name);
        map.put(code2, name2);
    }

    /** A builder holding first then second, left open for more appends. */
    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder(String.valueOf(first)).append(second);
    }
}
