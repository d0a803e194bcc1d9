/*
 * Base presenter that holds its view both weakly, in reference, and strongly, in mView. The strong
 * field keeps the view reachable until detachView clears both, and calling detachView a second
 * time does nothing.
 */
package app.core;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected T mView;
    public WeakReference<T> reference;

    public final void attachView(T view) {
        this.reference = new WeakReference<>(view);
        this.mView = this.reference.get();
    }

    public final void detachView() {
        WeakReference<T> ref = this.reference;
        if (ref != null) {
            ref.clear();
            this.reference = null;
        }

        if (this.mView != null) {
            this.mView = null;
        }

    }
}
