/*
 * Cache key made of a required primary pair, an optional secondary pair and encode options. equals
 * and hashCode treat a null secondary key as a value of its own. Two keys match only when all
 * three parts are equal.
 */
package app.core;

public final class CacheKeyPair {
    public final IntPair2 primaryKey;
    public final IntPair2 secondaryKey;
    public final EncodeOptions options;

    public CacheKeyPair(IntPair2 primaryKey, IntPair2 secondaryKey, EncodeOptions options) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.options = options;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof CacheKeyPair) {
            CacheKeyPair cacheKeyPair = (CacheKeyPair) obj;
            if (this.primaryKey.equals(cacheKeyPair.primaryKey)) {
                IntPair2 otherSecondaryKey = cacheKeyPair.secondaryKey;
                IntPair2 ownSecondaryKey = this.secondaryKey;
                // The secondary keys match if both are null or if they are equal; primaryKey and
                // options must not be null here.
                if ((ownSecondaryKey == null ? otherSecondaryKey == null : ownSecondaryKey.equals(otherSecondaryKey)) && this.options.equals(cacheKeyPair.options)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.primaryKey.hashCode();
        IntPair2 intPair2 = this.secondaryKey;
        // A null secondary adds 0 to the XOR, so equal keys always hash alike. For example,
        // primary hash 6, no secondary and options hash 3 give 6^0^3 = 5.
        return hashCode ^ (intPair2 == null ? 0 : intPair2.hashCode()) ^ this.options.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.primaryKey);
        sb.append(" , ");
        sb.append(this.secondaryKey);
        sb.append(" : ");
        EncodeOptions encodeOptions = this.options;
        // Prints only the options' int value, or "null", not the whole options object.
        return sb.append(encodeOptions != null ? Integer.valueOf(encodeOptions.value) : "null").append(" ]").toString();
    }
}
