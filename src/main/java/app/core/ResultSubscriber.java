/*
 * Observer that keeps the latest onNext value; on error it drops that value, records the throwable
 * and calls the inherited countDown().
 */
package app.core;

public final class ResultSubscriber<T> extends BlockingValueObserver<T> {
    @Override
    public final void onError(Throwable th) {
        this.value = null;
        this.error = th;
        countDown();
    }

    @Override
    public final void onNext(T t) {
        this.value = t;
    }

    public ResultSubscriber(int i) {
        super(i);
    }
}
