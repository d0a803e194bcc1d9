/*
 * Immutable holder of two values, either of which may be null, compared by value on both.
 */
package app.core;

import java.util.Objects;

public final class FlexPair<F, S> {
    public final F first;
    public final S second;

    public FlexPair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlexPair)) {
            return false;
        }
        FlexPair flexPair = (FlexPair) obj;
        // Objects.equals lets two null components count as equal.
        if (!Objects.equals(flexPair.first, this.first) || !Objects.equals(flexPair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = f == null ? 0 : f.hashCode();
        S s = this.second;
        // XOR of the component hashes with null as 0, so swapping first and second keeps the hash,
        // and a pair of equal values such as ("a","a") hashes to 0.
        return (s != null ? s.hashCode() : 0) ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
