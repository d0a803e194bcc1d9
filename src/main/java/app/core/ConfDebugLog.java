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
}
