/*
 * Confirm button of the delay dialog. It reads the delay last chosen by an option listener and, if
 * it is positive, asks ConferenceService to extend the conference by that amount and closes the
 * dialog.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.app.Dialog;
import android.view.View;

import app.core.ExtendDurationCallback;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class DelayConfirmListener implements View.OnClickListener {
    public final YHCControlDeviceActivity activity;
    public final Dialog dialog;

    public DelayConfirmListener(YHCControlDeviceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int delayDuration = this.activity.delayDurayion;
        // With 0 from the reset option, nothing is sent and the dialog stays open so another
        // option can be picked.
        if (delayDuration > 0) {
            ConferenceService.extendDuration(delayDuration, new ExtendDurationCallback(activity, 2));
            dialog.dismiss();
        }
    }
}
