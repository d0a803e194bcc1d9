/*
 * Wraps a LockFreeLinkedListNode as a marker, fixed at construction, that prints as Removed[node].
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode node) {
        this.node = node;
    }

    public String toString() {
        return "Removed[" + this.node + "]";
    }
}
