/*
 * A presenter-backed activity base that obtains its presenter from getPresenter in onCreate,
 * attaches itself as the view, and detaches and drops it in onDestroy. Broadcasts delivered
 * through onHandleReceiver are passed on to the handleReceiver hook after the parent's handling.
 */
package com.yuntongxun.plugin.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import app.core.BasePresenter;
import app.core.MvpView;

public abstract class YHCSuperPresenterActivity<V, T extends BasePresenter<V>>
        extends YHCRongXinCompatActivity implements MvpView<V, T>{

    protected T mPresenter;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onStartAction() {
        return true;
    }

    public void handleReceiver(Context context, Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        // The cast to V is unchecked, so a subclass must itself implement V for the presenter's
        // view calls to work.
        if(mPresenter != null)
            mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.detachView();
            // Nulled after detaching so later callbacks see no presenter.
            mPresenter = null;
        }
    }

    @Override
    public void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        handleReceiver(context, intent);
    }

}
