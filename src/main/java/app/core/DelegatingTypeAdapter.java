/*
 * Type adapter that defers to another adapter found by the JsonEngine for its type token. The
 * delegate is looked up on the first read or write and cached in a volatile field. Two threads
 * arriving together may both look it up; the last assignment is the one kept.
 */
package app.core;

import java.io.IOException;

public final class DelegatingTypeAdapter<T> extends ValueAdapter<T> {
    public volatile ValueAdapter<T> cachedDelegate;
    public final JsonEngine jsonSerializer;
    public final ConfBaseListener<T> typeToken;

    public DelegatingTypeAdapter(Exportable exportable, JsonDeserializable jsonDeserializable, JsonEngine jsonEngine, ConfBaseListener confBaseListener) {
        this.jsonSerializer = jsonEngine;
        this.typeToken = confBaseListener;
    }

    @Override
    public final T read(JsonTokenReader reader) throws IOException {
        ValueAdapter delegate = this.cachedDelegate;
        if (delegate == null) {
            // Looks the adapter up with null as the first argument and typeToken as the second.
            delegate = this.jsonSerializer.findAdapter(null, this.typeToken);
            this.cachedDelegate = delegate;
        }
        return (T) delegate.read(reader);
    }

    @Override
    public final void write(JsonTokenWriter writer, T value) throws IOException {
        // Uses the same lazy lookup as read, so whichever of the two is called first fills the
        // cache for both.
        ValueAdapter delegate = this.cachedDelegate;
        if (delegate == null) {
            delegate = this.jsonSerializer.findAdapter(null, this.typeToken);
            this.cachedDelegate = delegate;
        }
        delegate.write(writer, value);
    }

    public final class NullMarker {
    }
}
