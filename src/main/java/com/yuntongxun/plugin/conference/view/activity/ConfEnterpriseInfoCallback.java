/*
 * Runs once a conference has been obtained from the enterprise screen. A code other than 200 shows
 * that code in an error toast. Otherwise, if the activity's conference info carries files, they
 * are first transferred to the new conference ID and ConfCreateResultCallback opens the detail
 * screen; without files the detail screen opens at once.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ConferenceInfoCallback;
import app.core.ToastUtil;

public final class ConfEnterpriseInfoCallback implements ConferenceInfoCallback {
    final ConfEnterpriseActivity activity;

    public ConfEnterpriseInfoCallback(ConfEnterpriseActivity enterpriseActivity) { activity = enterpriseActivity; }

    @Override
    public final void onConferenceInfo(int i, ECConferenceInfo conferenceInfo) {
        if (i != 200) {
            ToastUtil.showError("error is " + i, 0);
            return;
        }


        // Both branches end at onConfReserved (refresh, detail screen, finish); the file branch
        // only delays it until the files of the previous conference (oldConfId) have been copied
        // to the new one.
        if (ConfEnterpriseActivity.getConfInfo(activity).getConfFileIds() != null) {
            ConferenceService.transferConfFiles(ConfEnterpriseActivity.getConfInfo(activity).getOldConfId(), ConfEnterpriseActivity.getConfInfo(activity).getConfFileIds(), conferenceInfo.getConferenceId(), new ConfCreateResultCallback(this, conferenceInfo));
        } else {
            ConfEnterpriseActivity.onConfReserved(activity, conferenceInfo);
        }
    }
}
