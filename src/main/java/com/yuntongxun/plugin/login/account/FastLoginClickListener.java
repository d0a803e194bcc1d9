/*
 * Handles a click by lazily creating a MenuHelper stored on FastLoginActivity. It then attaches
 * create and select listeners built around this listener and shows the account menu.
 */
package com.yuntongxun.plugin.login.account;

import android.view.View;

import app.core.MenuHelper;

public final class FastLoginClickListener implements View.OnClickListener {

    final FastLoginActivity activity;

    public FastLoginClickListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The MenuHelper is created once and reused; its two listeners are replaced on every
        // click.
        if (FastLoginActivity.getMenuHelper(activity) == null) {
            FastLoginActivity.setMenuHelper(activity, new MenuHelper(activity));
        }
        FastLoginActivity.getMenuHelper(activity).setCreateListener(new AccountMenuCreateListener(this));
        FastLoginActivity.getMenuHelper(activity).setSelectListener(new AccountMenuSelectListener(this));
        FastLoginActivity.getMenuHelper(activity).show();
    }
}
