/*
 * Identifier that wraps a single value and delegates equality and hashing to it, so any Identifier
 * holding an equal value compares equal.
 */
package app.core;

import androidx.camera.core.impl.Identifier;

public final class ValueIdentifier extends Identifier {
    public final Object value;

    public ValueIdentifier(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Identifier subclass is compared through getValue. The value must be non-null here
        // and in hashCode.
        if (obj instanceof Identifier) {
            return this.value.equals(((Identifier) obj).getValue());
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
