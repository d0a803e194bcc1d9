/*
 * Receives meeting notifications from the service through an IMeetingMessageCallback stub and
 * forwards each one to the controller's mListener. It does this by posting one of the
 * MeetingController$2$n runnables through ECHandlerHelper.postRunnOnUI. onReceiveMeetingMsg sorts
 * a generic message by its meeting type and casts the payload to the matching message class. Each
 * runnable checks mListener through isCallbackNil when it runs, since the listener is read at that
 * point and not at posting time.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneMeetingMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMsg;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

class MeetingController$2 extends IMeetingMessageCallback.Stub {


    final MeetingController controller;

    public MeetingController$2(MeetingController controller) {
        this.controller = controller;
    }

    /**
     * Shared by the runnables: it returns true and logs when the listener is null, so the runnable
     * skips the call.
     */
    final boolean isCallbackNil(OnMeetingListener callback) {
        boolean isNil = callback == null;
        if (isNil) {
            ECLogger.e(MeetingController.TAG, "notify ui fail , cb null");
        }
        return isNil;
    }

    @Override
    public void onMeetingPermission(final String jsonStr) {
        ECHandlerHelper.postRunnOnUI(new MeetingController$2$1(this, jsonStr));
    }

    public void onReceiveInterPhoneMeetingMsg(final ECInterPhoneMeetingMsg msg) {
        ECHandlerHelper.postRunnOnUI(new MeetingController$2$3(this, msg));
    }

    @Override
    public void onReceiveMeetingMsg(String action, NoticeEntry data) {
        // An early check only; the posted runnable checks mListener again when it runs.
        if (controller.mListener == null) {
            ECLogger.e(MeetingController.TAG, "notify ui fail , cb null");
            return;
        }
        if (ECSDKUtils.isNullOrNil(action)) {
            ECLogger.e(MeetingController.TAG, "meeting type null");
            return;
        }

        // valueOf throws IllegalArgumentException when action is not the name of an ECMeetingType
        // constant. Types not matched below are silently ignored.
        ECMeetingManager.ECMeetingType meetingType = ECMeetingManager.ECMeetingType.valueOf(action);
        if (meetingType == ECMeetingManager.ECMeetingType.MEETING_INTERCOM) {

            // data must be non-null, and its value must be of the class matching the type, or the
            // cast throws ClassCastException.
            onReceiveInterPhoneMeetingMsg((ECInterPhoneMeetingMsg) data.getValue());

        } else if (meetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE) {

            onReceiveVoiceMeetingMsg((ECVoiceMeetingMsg) data.getValue());

        } else if (meetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO
                || meetingType == ECMeetingManager.ECMeetingType.MEETING_SHARED) {

            onReceiveVideoMeetingMsg((ECVideoMeetingMsg) data.getValue());

        }
    }

    public void onReceiveVideoMeetingMsg(final ECVideoMeetingMsg msg) {
        ECHandlerHelper.postRunnOnUI(new MeetingController$2$5(this, msg));
    }

    public void onReceiveVoiceMeetingMsg(final ECVoiceMeetingMsg msg) {
        ECHandlerHelper.postRunnOnUI(new MeetingController$2$4(this, msg));
    }

    @Override
    public void onVideoRatioChanged(final VideoRatio ratio) {

        ECHandlerHelper.postRunnOnUI(new MeetingController$2$2(this, ratio));
    }
}
