/*
 * Opens the employee profile for the tapped row of the member list screen, found by that row's
 * accountId. When AppConfig.isConferencePlugin is set, it only shows a toast instead.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import app.core.AppConfig;
import app.core.EnterpriseManager;
import app.core.ToastUtil;


public final class MemberListItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final YtxConferenceMemberListActivity activity;

    public MemberListItemClickListener(YtxConferenceMemberListActivity memberListActivity) {
        activity = memberListActivity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        if (AppConfig.isConferencePlugin) {
            ToastUtil.showSuccess("请结合其他插件使用");
        } else {
            String str = activity.memberList.get(i).accountId;
            // A null accountId is passed on as an empty string.
            EnterpriseManager.openEmployeeProfileByAccount(activity, str == null ? "" : str);
        }
    }
}
