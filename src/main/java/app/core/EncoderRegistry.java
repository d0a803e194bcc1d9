/*
 * Keeps class-to-encoder pairs in a list and returns the encoder of the first pair whose class
 * equals the requested class or is a supertype of it.
 */
package app.core;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final TokenCallback<T> encoder;

        public Entry(Class<T> dataClass, TokenCallback<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    public final synchronized <Z> TokenCallback<Z> getEncoder(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) this.entries.get(i);
            // The first match wins, so list order settles overlaps: an Object entry placed first
            // hides every later entry. Returns null when nothing matches.
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
