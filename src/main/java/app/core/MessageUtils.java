/*
 * Small static helpers for building strings, maps and sets.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;

public final class MessageUtils {
    /**
     * Prints the exception's stack trace as a side effect, then returns a builder seeded with msg.
     */
    public static StringBuilder newErrorBuilder(String msg, Exception e) {
        e.printStackTrace();
        return new StringBuilder(msg);
    }

    public static StringBuilder joinFields(String prefix, String base, String separator, int elapsed, String suffix) {
        // The order is prefix, elapsed, base, separator, suffix: joinFields("t=", "ms", ",", 5,
        // "x") gives t=5ms,x.
        return new StringBuilder(prefix).append(elapsed).append(base).append(separator).append(suffix);
    }

    /**
     * If k1 equals k2, v2 replaces v1 and the map holds one entry.
     */
    public static HashMap pairsToMap(String k1, String v1, String k2, String v2) {
        HashMap map = new HashMap();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * Duplicate strings collapse, so the set grows by at most four.
     */
    public static void addAll(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }
}
