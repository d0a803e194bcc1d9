/*
 * Base activity for screens backed by a presenter. initView asks the subclass for one through
 * getPresenter and attaches this activity as its view, and onDestroy detaches the presenter and
 * drops it.
 */
package com.yuntongxun.plugin.base;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.BasePresenter;
import app.core.MvpView;

public abstract class ConferenceBasePresenterActivity<V, T extends BasePresenter<V>> extends ConferenceBaseActivity implements MvpView<V, T> {
    protected T mPresenter;

    @Override
    public void initView() {
        this.mPresenter = getPresenter();
        if (this.mPresenter != null) {
            this.mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mPresenter != null) {
            this.mPresenter.detachView();
            // Clearing the field makes a repeated onDestroy skip the detach.
            this.mPresenter = null;
        }
    }
}
