/*
 * Wraps any non-null object as a key whose equality and hash are those of the wrapped object.
 */
package app.core;

import java.security.MessageDigest;

public final class ObjectKey implements DigestUpdatable {
    public final Object value;

    public ObjectKey(Object object) {
        AppUtils.checkNotNullWithMessage(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest uses only the UTF-8 bytes of toString, so two unequal values with the same
        // string form produce the same digest.
        messageDigest.update(this.value.toString().getBytes(DigestUpdatable.UTF_8));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) other).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ObjectKey{object=");
        sb2.append(this.value);
        sb2.append('}');
        return sb2.toString();
    }
}
