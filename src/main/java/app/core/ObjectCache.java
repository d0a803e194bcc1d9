/*
 * One process-wide map from string keys to arbitrary objects, shared statically.
 */
package app.core;

import java.util.HashMap;

public final class ObjectCache {
    public static final HashMap<String, Object> CACHE = new HashMap<>();
}
