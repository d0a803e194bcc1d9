/*
 * Handles the outcome of creating a conference. For every result code it toasts the code, syncs
 * the calendar unless running as the conference plugin, and then closes the host activity.
 */
package com.yuntongxun.plugin.conference.view.fragment;

import com.yuntongxun.ecsdk.ECConferenceInfo;

import app.core.AppConfig;
import app.core.ConferenceInfoListener2;
import app.core.ToastUtil;

/**
 * 创建结果
 */
public final class CreateResultCallback implements ConferenceInfoListener2 {

    public final CreateConferenceFragment fragment;
    public CreateResultCallback(CreateConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConferenceInfo(int resultCode, ECConferenceInfo info) {
        ToastUtil.showSuccess("创建结果,"+resultCode);
        if (!AppConfig.isConferencePlugin) {
            fragment.mCalendarService.init(fragment.requireActivity());
            fragment.mCalendarService.syncCalendar();
        }
        fragment.getActivity().finish();
    }
}
