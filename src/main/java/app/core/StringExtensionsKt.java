/*
 * Null-checked string helpers for region matching, prefix testing and replacing every occurrence
 * of a substring, each with or without case sensitivity.
 */
package app.core;

public class StringExtensionsKt extends NumberParser {
    public static final boolean regionMatchesImpl(int thisOffset, boolean ignoreCase, int otherOffset, int length, String receiver, String other) {
        Preconditions.checkNotNullParameter(receiver, "<this>");
        Preconditions.checkNotNullParameter(other, "other");
        return !ignoreCase ? receiver.regionMatches(thisOffset, other, otherOffset, length) : receiver.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static String replaceWith(String receiver, String oldValue, String newValue, boolean ignoreCase) {
        Preconditions.checkNotNullParameter(receiver, "<this>");
        // Matches are found left to right and replaced text is never searched again; e.g.
        // replacing "a" with "o" in "banana" hits indexes 1, 3 and 5 and returns "bonono".
        int startIndex = kotlin.text.StringsKt.indexOf(receiver, oldValue, 0, ignoreCase);
        if (startIndex < 0) {
            return receiver;
        } else {
            int endIndex = oldValue.length();
            // searchStart is at least 1, so an empty oldValue still moves the search forward, and
            // the loop breaks once startIndex reaches the end.
            int searchStart = endIndex >= 1 ? endIndex : 1;
            int length = receiver.length() - endIndex;
            int bufferLength = newValue.length() + length;
            // A negative capacity means the int sum of the two lengths overflowed.
            if (bufferLength < 0) {
                throw new OutOfMemoryError();
            } else {
                StringBuilder buffer = new StringBuilder(bufferLength);
                int index = 0;

                do {
                    buffer = buffer.append(receiver, index, startIndex).append(newValue);
                    index = startIndex + endIndex;
                    if (startIndex >= receiver.length()) {
                        break;
                    }

                    startIndex = kotlin.text.StringsKt.indexOf(receiver, oldValue, startIndex + searchStart, ignoreCase);
                } while (startIndex > 0);

                String result = buffer.append(receiver, index, receiver.length()).toString();
                Preconditions.checkNotNullExpressionValue(result, "toString(...)");
                return result;
            }
        }
    }

    public static boolean startsWithPrefix(String receiver, String prefix) {
        Preconditions.checkNotNullParameter(receiver, "<this>");
        Preconditions.checkNotNullParameter(prefix, "prefix");
        return receiver.startsWith(prefix);
    }
}
