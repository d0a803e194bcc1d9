/*
 * Scores a cache entry by passing its reference's key to the wrapped scorer; the context argument
 * is not stored.
 */
package app.core;

public final class DelegatingKeyComparator implements Scorer {
    public final Scorer delegate;

    public DelegatingKeyComparator(ScoringContext context, Scorer scorer) {
        delegate = scorer;
    }

    @Override
    public final int score(Object obj) {
        // Arguments that are not a CacheLoader.Entry throw ClassCastException.
        CacheLoader.Entry loadingValueReference = (CacheLoader.Entry) obj;
        Object key = loadingValueReference.reference.getKey();
        return delegate.score(key);
    }
}
