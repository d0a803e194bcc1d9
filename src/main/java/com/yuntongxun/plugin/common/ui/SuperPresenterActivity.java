/*
 * Pairs the compat activity with a presenter. After the base onCreate it obtains a presenter from
 * getPresenter and attaches this activity as the view. In onDestroy, after the base teardown, it
 * detaches and drops the presenter. Broadcasts are passed on to handleReceiver once the base
 * handler has run.
 */
package com.yuntongxun.plugin.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import app.core.BasePresenter;
import app.core.MvpView;

public abstract class SuperPresenterActivity<V, T extends BasePresenter<V>> extends RongXinCompatActivity
        implements MvpView<V, T> {

    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs even when the base skipped its full setup, since the base onCreate returns normally
        // in that case.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked, so a subclass that does not implement V fails only when
            // the presenter uses the view.
            mPresenter.attachView((V)this);
        }
    }

    @Override
    public void onHandleReceiver(Context context , Intent intent){
        super.onHandleReceiver(context,intent);
        handleReceiver(context,intent);
    }

    public void handleReceiver(Context context, Intent intent){}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared after detaching, so later calls see null rather than a stale
        // presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public boolean onStartAction(){
        return true;
    }

}
