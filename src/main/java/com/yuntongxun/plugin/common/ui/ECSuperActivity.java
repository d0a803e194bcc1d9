/*
 * Presenter-based base activity whose getPresenter returns null, so it supplies no presenter.
 */
package com.yuntongxun.plugin.common.ui;

import app.core.BasePresenter;

public abstract class ECSuperActivity extends SuperPresenterActivity {
    public ECSuperActivity() {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
