/*
 * Keeps a process-wide list of page names in the order they were opened, held in static state.
 * push appends a page, pop removes it, and isDoubleTap reports whether a name equals the most
 * recently pushed page. All three ignore empty names.
 */
package app.core;

import java.util.LinkedList;

/**
 * Tracks opened page names to detect a repeated open of the last page.
 */

public class DoubleTapFilter {
    private static final String TAG = "RongXin.DoubleTapFilter";
    private static final LinkedList<String> clazzName = new LinkedList<>();

    public static void push(String pageName) {
        if (BackwardSupportUtil.isEmpty(pageName)) {
            return;
        }
        clazzName.addLast(pageName);
    }

    public static void pop(String lastPageName) {
        if (BackwardSupportUtil.isEmpty(lastPageName)) {
            return;
        }
        if (clazzName.isEmpty()) {
            Logger6.logVerboseTagged(TAG, "clazzName empty");
            return;
        }
        // The usual case removes the tail; otherwise the latest earlier copy is removed. Example:
        // with [A, B, A, C], pop("A") removes the second A, leaving [A, B, C].
        if (clazzName.getLast().equals(lastPageName)) {
            String last = clazzName.removeLast();
            Logger6.logVerboseTagged(TAG, "remove last " + last);
            return;
        }

        boolean remove = clazzName.removeLastOccurrence(lastPageName);
        Logger6.logVerboseTagged(TAG, "remove last occurrence " + lastPageName + " | " + remove);
        Logger6.logVerboseTagged(TAG, "clazzName size " + clazzName.size());
    }

    /**
     * Example: after push("A") and push("B"), isDoubleTap("B") is true and isDoubleTap("A") is
     * false.
     */
    public static boolean isDoubleTap(String name) {
        if (BackwardSupportUtil.isEmpty(name)) {
            return false;
        }
        if (clazzName.isEmpty()) {
            Logger6.logVerboseTagged(TAG, "ignoreDoubleClick empty");
            return false;
        }
        if (clazzName.getLast().equals(name)) {
            Logger6.logVerboseTagged(TAG, "isDoubleTap true");
            return true;
        }
        Logger6.logVerboseTagged(TAG, "ignoreDoubleClick " + name);
        return false;
    }

    public static void clearAll() {
        if (clazzName != null) {
            clazzName.clear();
        }
    }
}
