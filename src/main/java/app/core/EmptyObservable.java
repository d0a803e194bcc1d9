/*
 * Shared observable that emits nothing: subscribers receive only EmptyDisposable's signals, and
 * call returns null.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyObservable extends io.reactivex.Observable<Object> implements ScalarCallable<Object> {
	public static final EmptyObservable INSTANCE = new EmptyObservable();

	@Override
	public final Object call() {
		return null;
	}

	@Override
	public final void subscribeActual(Observer3<? super Object> observer) {
		EmptyDisposable.a(observer);
	}
}
