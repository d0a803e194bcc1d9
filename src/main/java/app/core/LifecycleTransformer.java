/*
 * Makes a stream stop once the held observable emits, through takeUntil. Two transformers are
 * equal, and hash alike, when they wrap equal observables.
 */
package app.core;

import io.reactivex.Observable;

public final class LifecycleTransformer<T> implements StreamTransformer<T, T> {
    public final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        // Rejecting null here lets transform, equals and hashCode use the field without checks.
        if (observable == null) {
            throw new NullPointerException("observable == null");
        }
        this.observable = observable;
    }

    @Override
    public final Observable<T> transform(Observable<T> observable) {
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
