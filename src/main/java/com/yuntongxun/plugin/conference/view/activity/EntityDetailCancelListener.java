/*
 * Click handler for the entity-detail screen. A tap asks ConferenceService to end the activity's
 * current conference, with the flag true, and hands the outcome to EntityDetailCancelCallback,
 * which keeps this listener so it can reach the activity.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class EntityDetailCancelListener implements View.OnClickListener {
    final YHCConfEntityDeatailActivity this$0;

    public EntityDetailCancelListener(YHCConfEntityDeatailActivity yHCConfEntityDeatailActivity) {
        this.this$0 = yHCConfEntityDeatailActivity;
    }

    @Override
    public void onClick(View view) {
        ConferenceService.disMeeting(YHCConfEntityDeatailActivity.getNetConference(this.this$0).getConferenceId(), true, new EntityDetailCancelCallback(this));
    }
}
