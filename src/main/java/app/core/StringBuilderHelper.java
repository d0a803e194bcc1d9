/*
 * Shared string-building steps for log lines and query strings: each starts a StringBuilder with
 * a label, puts the value after it and the next label after that, so that callers only append the
 * last value, e.g. create("a:", " b:", true) gives "a:true b:".
 */
package app.core;

public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    /** Appends text to the builder and returns the whole content. */
    public static String buildString(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** label, value, then the next label: newBuilder(1, "mode=", "===") gives "mode=1===". */
    public static StringBuilder newBuilder(int value, String label, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }

    /** label, value, then the next label. */
    public static StringBuilder create(String label, String nextLabel, boolean value) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }
}
