/*
 * Gives each activity a presenter from createPresenter and tells that presenter to tear down when
 * the activity is destroyed.
 */
package com.yuntongxun.plugin.live2.ui.base;

import android.os.Bundle;

import app.core.BasePresenter3;

public abstract class BaseMvpActivity<P extends BasePresenter3> extends LiveBaseActivity {
    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which already calls setContentView and initView, so
        // mPresenter is still null inside initView.
        mPresenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
