/*
 * Ties a presenter to the lifecycle of a BaseFragment2 subclass. After super.onCreate,
 * getPresenter supplies the presenter and this view attaches to it. onDestroy detaches it and
 * drops the reference; a null presenter is skipped both times.
 */
package app.core;

import android.os.Bundle;

public abstract class BaseMvpActivity2<V, T extends BasePresenter<V>> extends BaseFragment2 implements MvpView<V, T> {
    protected T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = getPresenter();
        T presenter = this.mPresenter;
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T presenter = this.mPresenter;
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field ensures the detached presenter is not held after destroy.
            this.mPresenter = null;
        }
    }
}
