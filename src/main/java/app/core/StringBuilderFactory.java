/*
 * Starts a StringBuilder with the given pieces already appended, for log lines that callers then
 * extend with append: create("a", "b", "c") holds "abc".
 */
package app.core;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder create(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(String.valueOf(first));
        sb.append(second);
        sb.append(third);
        return sb;
    }
}
