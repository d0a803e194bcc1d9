/*
 * Handles the outcome of an appointment request. Only code 200 triggers anything beyond logging:
 * with a conference id, it shows success, syncs the calendar outside plugin mode and opens the new
 * conference's details. Any 200 then closes the host activity.
 */
package com.yuntongxun.plugin.conference.view.fragment;

import com.yuntongxun.ecsdk.ECConferenceInfo;

import app.core.AppConfig;
import app.core.AppLog;
import app.core.ConferenceInfoCallback;
import app.core.RouterHelper;
import app.core.StringUtils2;
import app.core.ToastUtil;

/**
 * 创建结果
 */
public final class AppointResultCallback implements ConferenceInfoCallback {

    final AppointConferenceFragment fragment;
    public AppointResultCallback(AppointConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConferenceInfo(int stateCode, ECConferenceInfo info) {
        AppLog.log("创建预约会议result ==>resultCode"+stateCode);
        if (stateCode == 200) {
            // On 200, info is read without a null check. A 200 that has an empty id skips the
            // success steps but still closes the activity.
            if (!StringUtils2.isEmpty(info.getConferenceId())) {
                ToastUtil.showInfo("预约成功");
                if (!AppConfig.isConferencePlugin) {
                    fragment.mCalendarService.init(fragment.requireActivity());
                    fragment.mCalendarService.syncCalendar();
                }
                RouterHelper.getInstance().build("/plugin_conference/ytxConferenceDetailActivity").withInt("historyConf", 0).withString("confId", info.getConferenceId()).navigation();
            }
            fragment.getActivity().finish();
        }
    }
}
