/*
 * When run, asks ConfStateSender to create a room for the meeting number held by the ConferenceService
 * singleton, with the fixed string "123456" as first argument; CreateRoomCallback gets the
 * fragment and callback to handle the result.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class MeetingCreateRunnable implements Runnable {
    final ConferenceRunningFragment fragment;
    final ActionResultCallback callBack;

    public MeetingCreateRunnable(final ConferenceRunningFragment fragment, final ActionResultCallback callBack) {
        this.fragment = fragment;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        ConfStateSender.createRoom("123456", ConferenceService.getInstance().mMeetingNo, new CreateRoomCallback(fragment, callBack));
    }
}
