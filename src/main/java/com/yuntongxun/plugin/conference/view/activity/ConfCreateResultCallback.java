/*
 * Completion callback for the file transfer started by ConfEnterpriseInfoCallback. It opens the
 * conference detail screen with the stored conference info whatever code arrives, so a failed
 * transfer still moves on.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;

import app.core.ActionResultCallback;

public final class ConfCreateResultCallback implements ActionResultCallback {
    final ConfEnterpriseInfoCallback parent;
    final ECConferenceInfo info;

    public ConfCreateResultCallback(ConfEnterpriseInfoCallback infoCallback, ECConferenceInfo conferenceInfo) {
        parent = infoCallback; info = conferenceInfo;
    }


    @Override
    public final void onActionResult(int i) {
        ConfEnterpriseActivity.onConfReserved(parent.activity, info);
    }
}
