/*
 * Handles the exit-conference broadcast by leaving the current meeting held by the
 * ConferenceService singleton, choosing how from its current state.
 */
package com.yuntongxun.plugin.conference.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.conference.conf.ConferenceService;


public final class ExitConfReceiver extends BroadcastReceiver {

    public final static int DEFAULT_CODE = 0;

    public ExitConfReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        // A null intent or any other action is ignored. The cases are checked in order and each
        // one returns. An active screen share ends the whole conference. A shown small window is
        // dismissed before the meeting is quit. Otherwise the meeting in mMeetingNo is quit with
        // no callback object.
        if (action != null && action.equals("com.yuntongxun.action.intent.ACTION_EXIT_CONFERENCE")) {
            if (ConferenceService.isScreenSharing2()) {
                ConferenceService.getInstance().endConference(true, new EntityUtils(13));
                return;
            }
            if (ConferenceService.getInstance().mVoipSmallWindow != null) {
                ConferenceService.getInstance().mVoipSmallWindow.removeSmallView();
                // The result is ignored, as with the screen-share branch's callback above.
                ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, code -> { });
                return;
            }
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null);
        }
    }
}
