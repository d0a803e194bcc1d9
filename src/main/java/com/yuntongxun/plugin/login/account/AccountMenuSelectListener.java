/*
 * When a menu item is chosen, looks up the phone number at that position in PHONE_ARRAY. It writes
 * the number into the activity's account field with the caret at the end, then starts fast login
 * with it.
 */
package com.yuntongxun.plugin.login.account;

import android.view.MenuItem;

import app.core.ActionMenu;

public final class AccountMenuSelectListener implements ActionMenu.ActionMenuItemSelectedListener {

    final FastLoginClickListener clickListener;

    public AccountMenuSelectListener(FastLoginClickListener fastLoginClickListener) {
        this.clickListener = fastLoginClickListener;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem menuItem, int position) {
        // The position must be a valid index into PHONE_ARRAY; it lines up because the create
        // listener adds one item per array entry, in order.
        final String phone = FastLoginActivity.PHONE_ARRAY[position];
        FastLoginActivity.getInputAccount(clickListener.activity).setText(phone);
        FastLoginActivity.getInputAccount(clickListener.activity).setSelection(phone.length());
        FastLoginActivity.fastLogin(clickListener.activity, phone);
    }
}
