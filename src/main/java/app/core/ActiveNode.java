/*
 * Always reports itself active and returns itself as its own session.
 */
package app.core;

public final class ActiveNode extends kotlinx.coroutines.internal.LockFreeLinkedListHead implements SessionHolder {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ActiveNode getSession() {
        return this;
    }
}
