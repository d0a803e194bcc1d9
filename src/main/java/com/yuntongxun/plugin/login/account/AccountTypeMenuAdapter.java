/*
 * Popup menu offering four account types, built from string resources: phone, email, job number
 * and account. Each menu item is built from the title at its index. A click compares the chosen
 * title with the activity's current type label. If they differ, it updates the label and tells
 * the callback, which clears the typed account. setSelectAccountTypeCallback must be called before any click, because
 * onMenuClick casts and dereferences that callback.
 */
package com.yuntongxun.plugin.login.account;

import android.content.Context;

import com.yuntongxun.plugin.login.R;

import java.util.ArrayList;
import java.util.List;

import app.core.MenuItem2;
import app.core.PopupMenuBase;
import app.core.SelectAccountTypeCallback;

public final class AccountTypeMenuAdapter extends PopupMenuBase {

    private Context ctx;

    /**
     * The order of additions in the constructor fixes the menu order, and getCount follows this
     * list's size.
     */
    private List<Integer> title = new ArrayList<>();
    private List<Integer> icon = new ArrayList<Integer>();
    private List<Integer> menuId = new ArrayList<Integer>();
    private SelectAccountTypeCallback selectAccoutTypeCallback;

    public AccountTypeMenuAdapter(LoginActivityOfConfPlugin context) {
        super(context);
        this.ctx = context;

        title.add(R.string.app_phone);
        title.add(R.string.app_email);
        title.add(R.string.app_job_number);
        title.add(R.string.app_accout);
    }

    public void setSelectAccountTypeCallback(SelectAccountTypeCallback clickLoadingView) {
        this.selectAccoutTypeCallback = clickLoadingView;
    }

    @Override
    public int getCount() {
        return title != null ? title.size() : 0;
    }

    @Override
    public MenuItem2 onBuildSubMenu(Context context, int i) {
        // i runs from 0 to getCount() - 1, so each item shows the text of the matching title
        // resource.
        return new MenuItem2(context.getString(title.get(i)));
    }

    @Override
    public void onMenuClick(Context context, MenuItem2 menuItem2) {
        // 选中的账号类型与当前不同时，更新类型并清空已输入的账号
        LoginActivityOfConfPlugin activity = (LoginActivityOfConfPlugin) ctx;
        // Titles are compared as text. For example, if the label shows the email title and email
        // is picked again, the typed account is kept; picking phone replaces the label and the
        // callback clears the account field (or restores the last account of that type).
        if (!LoginActivityOfConfPlugin.getSelectAccountTypeView(activity).getText().toString().equals(menuItem2.getTitle())) {
            LoginActivityOfConfPlugin.getSelectAccountTypeView(activity).setText(menuItem2.getTitle());
            selectAccoutTypeCallback.onSelectedAccountType(menuItem2.getTitle());
        }
    }
}
