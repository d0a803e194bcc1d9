/*
 * Pairs two classes into one value key whose equality and hash depend on both, in order, so (A, B)
 * and (B, A) are different keys.
 */
package app.core;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    /**
     * Leaves both fields null, but equals and hashCode dereference them, so both must be set
     * before the key is compared or hashed.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey that = (MultiClassKey) o;
        if (this.first.equals(that.first) && this.second.equals(that.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.first.hashCode();
        return (result * 31) + this.second.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
