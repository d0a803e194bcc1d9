package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Base for a doubly linked node whose next and prev links are volatile and may be set atomically
 * through field updaters.
 */
public abstract class LinkedNode<N extends LinkedNode<N>> {
    private volatile Object _next;
    private volatile Object _prev;

    static {
        AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next");
        AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev");
    }
}
