/*
 * Handles the add menu shown while a meeting is active. Item 1 opens DialTabActivity for one
 * number, requested with MeetingCodes.REQUESTCODE so the running screen's onActivityResult
 * receives the result. Item 2 starts the multi-member add flow, and other item ids do nothing.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import android.content.Intent;
import android.view.MenuItem;

import app.core.ActionMenu;

public final class ActionMenuListener implements ActionMenu.OnActionMenuSelectListener {

    private final PhoneConfRunningActity activity;

    public ActionMenuListener(PhoneConfRunningActity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem item, int position) {
        switch (item.getItemId()) {
            case 1:
                Intent localIntent = new Intent(activity.getApplicationContext(),
                        DialTabActivity.class);
                activity.startActivityForResult(localIntent, MeetingCodes.REQUESTCODE);
                return;
            case 2:
                //开启多人添加
                PhoneConfRunningActity.startAddMembers(activity);
                return;
        }
    }
}
