/*
 * Observer for the mini-app list request that turns each result into a call on the presenter's
 * view. It checks mView for null before every call.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 应用商店观察者
 *
 */
public final class AppStoreSubscriber implements Observer<Object> {

    final AppStorePresenter presenter;

    public AppStoreSubscriber(AppStorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        LogHelper.logExceptionMessage("RongXin.AppStorePresenter", new StringBuilder("getAllMiniAppCAppsList Throwable "), e);
        if (presenter.mView != null) {
            presenter.mView.onLoadFailed();
        }
    }

    @Override
    public void onNext(Object o) {
        CallResponse coolResponse = (CallResponse) o;
        // A response counts as success only when its head code equals "000000"; the body, the
        // PageHolder of getAllMiniAppList, then hands its PageResult on.
        if (coolResponse != null && "000000".equals(coolResponse.getResponse().getHead().getCode()) && presenter.mView != null) {
            Object body = coolResponse.getResponse().getBody();
            PageResult pageResult = body instanceof PageHolder ? ((PageHolder) body).getPage() : (PageResult) body;
            presenter.mView.onAppListLoaded(pageResult);
            return;
        }

        // A null or non-success response reaches the view as onLoadApps(null), not
        // onLoadAppsFailed, which only onError calls.
        if (presenter.mView != null) presenter.mView.onAppListLoaded(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
