/*
 * Handles the action menu for one row of the session list, whose position is fixed when the
 * listener is created. Choosing item id 1 builds a chain from DeleteObservable through s63, with
 * the subscribeOn and observeOn arguments shown. The result goes to DeleteSuccessConsumer and any
 * error goes to DeleteErrorConsumer.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.view.MenuItem;

import app.core.ActionMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SessionMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    final OfficialAccountSessionListActivity activity;
    final int itemPosition;

    public SessionMenuListener(OfficialAccountSessionListActivity listActivity, int position) {
        this.activity = listActivity;
        this.itemPosition = position;
    }

    @Override
    public void OnActionMenuSelected(MenuItem  menuItem, int itemPosition) {
        // The method's itemPosition parameter is not read. The row comes from the field set in the
        // constructor.
        if (menuItem.getItemId() == 1) {
            Observable.create(new DeleteObservable(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteSuccessConsumer(this), new DeleteErrorConsumer(this));
        }
    }
}
