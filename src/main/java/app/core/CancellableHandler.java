/*
 * Connects a child task to cancellation. When invoked, it reports the handler's job to the
 * continuation through parentCancelled and does not pass the cause on. isRecoverable defers to the
 * job's childCancelled, and invoke adapts the one-argument function form to invoke2.
 */
package app.core;

public final class CancellableHandler
        extends AbstractBaseHandler
        implements ErrorPredicate {

    @Override
    public final void invoke2(Throwable cause) {
        continuation.parentCancelled(getJob());
    }

    @Override
    public final Object invoke(Object argument) {
        invoke2((Throwable) argument);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final boolean isRecoverable(Throwable t) {
        return getJob().childCancelled(t);
    }

    public CancellableHandler(ChildTask continuation) {
        this.continuation = continuation;
    }

    public final ChildTask continuation;
}
