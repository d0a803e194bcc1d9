/*
 * The message of a period text that failed to parse at a position: too short when the failure is
 * at the end, else malformed from the failing character on.
 */
package app.core;

public final class ParseErrorFormatter {

    private ParseErrorFormatter() {
    }

    public static String format(int errorPos, String text) {
        int sampleLen = errorPos + 32;
        String sampleText = text.length() <= sampleLen + 3 ? text : text.substring(0, sampleLen) + "...";
        if (errorPos <= 0) {
            return "Invalid format: \"" + sampleText + '"';
        }
        if (errorPos >= text.length()) {
            return "Invalid format: \"" + sampleText + "\" is too short";
        }
        return "Invalid format: \"" + sampleText + "\" is malformed at \"" + sampleText.substring(errorPos) + '"';
    }
}
