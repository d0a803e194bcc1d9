/*
 * Template base for subscribable sources: subscribe checks the observer and delegates to
 * subscribeActual, reporting any non-fatal failure as a NullPointerException.
 */
package app.core;

/**
 * Base class for sources that deliver values of type T to an observer.
 * @param <T> the value type
 */
public abstract class AbstractObservable2<T> implements SubscribableSource<T> {

    /**
     * Implement this method with behavior that is expected of the particular
     * subclass of {@link AbstractObservable2}.
     * @param actual the callbacks
     */
    public abstract void subscribeActual(Observer5<? super T> actual);

    @Override
    public final void subscribe(Observer5<? super T> observer) {
        // A null observer is rejected before any subclass code runs.
        ArgumentChecks.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors are rethrown as they are; any other failure becomes the cause of the
            // NullPointerException thrown below.
            io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
            // any other failure is rethrown wrapped in a NullPointerException
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

}
