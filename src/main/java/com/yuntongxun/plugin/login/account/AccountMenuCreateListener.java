/*
 * Fills the account menu with a header title and one item per entry of
 * FastLoginActivity.PHONE_ARRAY, in array order. The item positions therefore equal the array
 * indices used by AccountMenuSelectListener.
 */
package com.yuntongxun.plugin.login.account;

import com.yuntongxun.plugin.login.R;

import app.core.ActionMenu;

public final class AccountMenuCreateListener implements ActionMenu.ActionMenuListener {

    final FastLoginClickListener clickListener;

    public AccountMenuCreateListener(FastLoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override

    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.setHeaderTitle(clickListener.activity.getString(R.string.login_fast_selected_account));
        for (String account : FastLoginActivity.PHONE_ARRAY) {
            actionMenu.add(account);
        }
    }
}
