/*
 * Small shared helpers of the conference and list code. getItem reads a list from its end:
 * getItem(1, list) is the last element, getItem(2, list) the one before it. appendIntAndChar ends
 * a toString text with a number and a closing character.
 */
package app.core;

import java.util.List;

public final class ConfDebugLog {

    private ConfDebugLog() {
    }

    public static <T> T getItem(int fromEnd, List<T> list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Appends the number and the closing character and returns the text, e.g. ("a=", 3, '}')
     * gives "a=3}".
     */
    public static String appendIntAndChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Drops count characters from the end, keeping the text from start: (5, 0, "a_thum") gives "a". */
    public static String trimSuffix(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** Ends the builder with the number and returns the text. */
    public static String append(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, char c) {
        return appendIntAndChar(sb, value, c);
    }

    public static String buildWithIntAndChar(StringBuilder sb, int value, char c) {
        return appendIntAndChar(sb, value, c);
    }

    public static String buildWithIntAndSuffix(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder sb, String text) {
        return sb.append(text).toString();
    }

    public static void logFlag(String label, String tag, boolean flag) {
        Logger6.logDebugTagged(tag, label + flag);
    }

    public static void logIndexed(int index, String label, String tag) {
        Logger6.logDebugTagged(tag, label + index);
    }

    public static void logWithInt(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logFormatted(StringBuilder sb, String value, String tag) {
        Logger6.logDebugTagged(tag, sb.append(value).toString());
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        Logger6.logDebugTagged(tag, sb.append(value).toString());
    }

    /** Logs a size with its label under tag, e.g. (40, "width is ", "T") logs "width is 40". */
    public static void logSize(int size, String label, String tag) {
        Logger6.logVerboseTagged(tag, label + size);
    }
}
