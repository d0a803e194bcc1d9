/*
 * Makes a stream stop once the held observable emits, through takeUntil. Two transformers are
 * equal, and hash alike, when they wrap equal observables.
 */
package app.core;

public final class LifecycleTransformer<T> implements StreamTransformer<T, T> {
    public final Observable2<?> observable;

    public LifecycleTransformer(Observable2<?> observable) {
        // Rejecting null here lets transform, equals and hashCode use the field without checks.
        if (observable == null) {
            throw new NullPointerException("observable == null");
        }
        this.observable = observable;
    }

    @Override
    public final Observable2<T> transform(Observable2<T> observable) {
        return observable.takeUntil(this.observable);
    }

    public final boolean equals(Object other) {
        boolean same;
        if (this == other) {
            same = true;
        } else if (other != null && LifecycleTransformer.class == other.getClass()) {
            if (this.observable.equals(((LifecycleTransformer) other).observable)) {
                same = true;
            } else {
                same = false;
            }
        } else {
            same = false;
        }
        return same;
    }

    public final int hashCode() {
        return this.observable.hashCode();
    }

    public final String toString() {
        return "LifecycleTransformer{observable=" + this.observable + '}';
    }
}
