/*
 * A resource or subscription that can be disposed once (dispose, isDisposed). It is RxJava's
 * Disposable, so the app's observers can be handed to RxJava code as they are.
 */
package app.core;

import io.reactivex.disposables.Disposable;

public interface Disposable2 extends Disposable {
}
