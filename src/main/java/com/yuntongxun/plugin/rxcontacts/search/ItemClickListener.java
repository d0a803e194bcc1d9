/*
 * Handles a tap on a search result. It rebuilds the row's SearchItem from the adapter and acts on
 * the activity's "FROM" type. Type 1 passes the account and name to the IM click callback. Type 2
 * opens an employee, contact or group detail page. Any other type ignores the tap.
 */
package com.yuntongxun.plugin.rxcontacts.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import app.core.EnterpriseManager;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

	public ItemClickListener(SearchNewActivity act) {
		this.activity = act;
	}

	final SearchNewActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchAdapter.SearchItem item = SearchNewActivity.getSearchAdapter(activity).getItem(position);
		// Null means the position is past the cursor or falls outside both result sections.
		if (item == null) {
			return;
		}

        if (SearchNewActivity.getType(activity) == 1) {
            String username = null;
            String account = null;
            // Employee rows carry their data in item.employee, while group rows use account and
            // username directly.
            if (item.employee != null) {
                account = item.employee.getAccount();
            }else {
                account = item.account;
            }

            if (item.employee != null) {
                username = item.employee.getUnm();
            }else {
                username = item.username;
            }
            EnterpriseManager.getCallback().onIMClick(activity, account, username);
        } else if (SearchNewActivity.getType(activity) == 2){
            if (item.employee != null) {
                // An employee with an empty udid is opened as a local contact when it is a
                // MobileUser instance.
                if (TextUtils.isEmpty(item.employee.getUdid()) && item.employee instanceof MobileUser) {
                    EnterpriseManager.openContactDetail(activity, (MobileUser) item.employee);
                }else {
                    EnterpriseManager.openEmployeeProfile(activity, item.employee);
                }
            }else {
                // Any non-employee row is a group. Its detail screen is started by class name,
                // with the account passed as "group_id".
                Intent intent = new Intent();
                intent.setClassName(activity, "com.yuntongxun.plugin.im.ui.group.GroupInfoActivity");
                intent.putExtra("group_id", item.account);
                activity.startActivity(intent);
            }
        }

	}

}
