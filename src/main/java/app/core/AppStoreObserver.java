/*
 * Receives the mini-app list response for AppStorePresenter and passes the result to its view, if
 * a view is attached.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AppStoreObserver implements Observer<Object> {
    public AppStoreObserver(AppStorePresenter presenter) {
        this.presenter = presenter;
    }

    final AppStorePresenter presenter;

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object value) {
        CallResponse body = (CallResponse) value;
        // Only head code "000000" with a body counts as success; every other outcome, including a
        // null page holder, shows a null page.
        if (body != null && "000000".equals(body.getResponse().getHead().getCode())) {
            PageHolder data = (PageHolder) body.getResponse().getBody();
            if (data != null) {
                PageResult pageResult = data.getPage();
                if (this.presenter.mView != null) {
                    this.presenter.mView.onAppListLoaded(pageResult);
                }
                return;
            }
        }

        if (this.presenter.mView != null) {
            this.presenter.mView.onAppListLoaded(null);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors are logged, and the view shows its load-failure state instead of an empty page.
        SharedHelpers.logExceptionMessage("DemoApp.AppStorePresenter", new StringBuilder("getAllMiniAppList Throwable "), throwable);
        if (this.presenter.mView != null) {
            this.presenter.mView.onLoadFailed();
        }
    }

    @Override
    public final void onComplete() {

    }
}
