/*
 * Lock-free list node that subclasses complete by implementing invoke2 to handle a Throwable
 * cause.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class CancellationCallback extends LockFreeLinkedListNode implements AppConfig2<Throwable, KotlinUnit> {

    public abstract void invoke2(final Throwable cause);

    public CancellationCallback()
    {
        super();
    }
}
