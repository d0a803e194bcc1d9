/*
 * Holds a list of TypedEntry pairs, each linking a Class to the FileEncoder that handles values of
 * that type.
 */
package app.core;

import java.util.ArrayList;

public final class TypedRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TypedEntry <T> {
        public final Class<T> type;
        public final FileEncoder<T> creator;

        public TypedEntry(Class<T> type, FileEncoder<T> creator) {
            this.type = type;
            this.creator = creator;
        }
    }
}
