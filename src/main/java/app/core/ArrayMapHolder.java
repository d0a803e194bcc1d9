/*
 * Wraps an Android ArrayMap in MapWrapper; create() supplies a fresh empty map.
 */
package app.core;

import android.util.ArrayMap;

public final class ArrayMapHolder extends MapWrapper {
    public static ArrayMapHolder create() {
        return new ArrayMapHolder(new ArrayMap());
    }

    public ArrayMapHolder(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
