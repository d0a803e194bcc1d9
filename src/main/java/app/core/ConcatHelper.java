/*
 * String building for the conference log lines: a builder that already holds a label, a value
 * and a following label, and a one-call "label + value" debug log.
 */
package app.core;

public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static StringBuilder newBuilder(Object value, String label, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }

    public static void logConcat(String label, Object value, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }
}
