/*
 * Asks ConferenceService to extend the running conference by the activity's chosen minutes, with
 * ExtendDurationCallback reporting the outcome. It closes the extend dialog at once without
 * waiting for that reply.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ExtendDurationClickListener implements View.OnClickListener {
    final ConfRunningActivity activity;

    public ExtendDurationClickListener(ConfRunningActivity runningActivity) {
        activity = runningActivity;
    }


    @Override
    public void onClick(View v) {
        ConferenceService.extendDuration(ConfRunningActivity.getExtendMinutes(activity), new ExtendDurationCallback(this));
        ConfRunningActivity.getExtendDialog(activity).dismiss();
    }
}
