/*
 * Small shared helpers of the conference and list code. getItem reads a list from its end:
 * getItem(1, list) is the last element, getItem(2, list) the one before it.
 */
package app.core;

import java.util.List;

public final class ConfDebugLog {

    private ConfDebugLog() {
    }

    public static <T> T getItem(int fromEnd, List<T> list) {
        return list.get(list.size() - fromEnd);
    }
}
