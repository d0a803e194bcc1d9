/*
 * Base for sources that check the observer is non-null and then hand subscription to
 * subscribeActual.
 */
package app.core;

public abstract class AbstractObservable implements ResultCallback16 {
	@Override
	public final void onResult(CompletionObserver observer) {
		NullChecks.requireNonNull(observer, "observer is null");

		// A NullPointerException passes through unchanged. Any other non-fatal error is reported
		// to RxErrorHandler and rethrown as a NullPointerException carrying the original as its
		// cause.
		try {
			this.subscribeActual(observer);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			io.reactivex.exceptions.Exceptions.throwIfFatal(e);
			RxErrors.onError(e);
			NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			wrapped.initCause(e);
			throw wrapped;
		}
	}

	public abstract void subscribeActual(CompletionObserver observer);
}
