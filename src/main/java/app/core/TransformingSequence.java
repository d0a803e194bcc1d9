/*
 * Lazily maps a source sequence through a transformer. Each call to iterator builds a new iterator
 * over the source, and the transformer is applied to an element only when next returns it. The
 * sequence is read-only.
 */
package app.core;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements ItemIterable<R> {
    public final kotlin.sequences.Sequence source;
    public final AppConfig2<T, R> transformer;

    public TransformingSequence(kotlin.sequences.Sequence sequence, AppConfig2 function1) {
        this.source = sequence;
        this.transformer = function1;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformingIterator();
    }

    private final class TransformingIterator implements Iterator<R>, Iterator2 {
        /**
         * Each iterator gets its own iterator over the source, so separate iterations do not share
         * position.
         */
        final Iterator<T> sourceIterator = (Iterator<T>) source.iterator();

        @Override
        public final boolean hasNext() {
            return sourceIterator.hasNext();
        }

        @Override
        public final R next() {
            // The transformer runs once per next call, so iterating twice transforms each element
            // twice.
            return transformer.invoke(sourceIterator.next());
        }

        @Override
        public final void remove() {
            // Always throws, so elements can never be removed through this iterator.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
