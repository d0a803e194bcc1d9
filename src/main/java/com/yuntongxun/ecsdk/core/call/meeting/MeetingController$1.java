/*
 * Receives meeting operation results from the service through an IMeetingServiceCallback stub and
 * routes each one to the listener the caller registered. Most methods look up a
 * CallBackMgr.ServiceCallbackEntry by a number the service returns, check the type of the entry's
 * listener, and pass a runnable holding that listener and the result values to
 * ECHandlerHelper.postRunnOnUI. A missing entry or a listener of the wrong type only logs an
 * error, so no listener is called. Member video frame results do not use this lookup: they take
 * the controller's mRequestCallback or mCancelCallback fields, and onResult posts without any
 * lookup.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;

class MeetingController$1 extends IMeetingServiceCallback.Stub {

    /**
     * The owning controller, read for its mRequestCallback and mCancelCallback listeners.
     */
    final MeetingController controller;

    public MeetingController$1(MeetingController controller) {
        this.controller = controller;
    }

    /**
     * Picks the controller listener by direction: true yields mRequestCallback and false yields
     * mCancelCallback. Either one may be null, and the caller checks for that.
     */
    private ECMeetingManager.OnMemberVideoFrameChangedListener getCallback(boolean subscribe2Video) {
        ECMeetingManager.OnMemberVideoFrameChangedListener callback = null;
        if (subscribe2Video) {
            callback = controller.mRequestCallback;
        } else {
            callback = controller.mCancelCallback;
        }
        return callback;
    }

    /**
     * True when the listener is one of the two intercom mic types, so onIntercomMicState can
     * reject any other listener before it chooses a branch.
     */
    private boolean isInterPhoneCallback(IListener listener) {
        return listener instanceof ECMeetingManager.OnControlMicInInterPhoneListener
                || listener instanceof ECMeetingManager.OnReleaseMicInInterPhoneListener;
    }

    private boolean isSelfVideoFrameCallback(IListener listener) {
        return listener instanceof ECMeetingManager.OnSelfVideoFrameChangedListener;
    }

    /**
     * Only writes a success line with the given number to the log; it calls no listener.
     */
    private void notifyCallback(int serialNum) {
        ECLogger.d(MeetingController.TAG, "notify UI success serialNum %s", serialNum);
    }

    /**
     * The caller must already have checked that callback.listener is an
     * OnControlMicInInterPhoneListener, or the cast throws ClassCastException.
     */
    private void postControlIntercomMic(CallBackMgr.ServiceCallbackEntry callback, final int reason, final String wantedMember) {
        final ECMeetingManager.OnControlMicInInterPhoneListener listener =
                (ECMeetingManager.OnControlMicInInterPhoneListener) callback.listener;

        ECHandlerHelper.postRunnOnUI(new MeetingController$1$7(this, listener, reason, wantedMember));
    }

    /**
     * The caller must already have checked that callback.listener is an
     * OnReleaseMicInInterPhoneListener, or the cast throws ClassCastException.
     */
    private void postReleaseIntercomMic(CallBackMgr.ServiceCallbackEntry callback, final int reason) {
        final ECMeetingManager.OnReleaseMicInInterPhoneListener listener =
                (ECMeetingManager.OnReleaseMicInInterPhoneListener) callback.listener;

        ECHandlerHelper.postRunnOnUI(new MeetingController$1$8(this, listener, reason));
    }

    @Override
    public void onDataResult(final boolean audioMute, final int serialNum, final int reason) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // Only OnScreenVideoChangedListener entries are served here; a null entry or any other
        // listener type falls through to the error log.
        if (callback != null && callback.listener instanceof ECMeetingManager.OnScreenVideoChangedListener) {

            final ECMeetingManager.OnScreenVideoChangedListener callback_ = (ECMeetingManager.OnScreenVideoChangedListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new MeetingController$1$4(this, callback_, audioMute, reason));
            notifyCallback(serialNum);
            return;
        }
        ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
    }

    @Override
    public void onIntercomMicState(int serialNum, final int reason, final boolean controlMic, final String who) {

        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // Either intercom listener type passes this first check; whether it matches controlMic is
        // decided by the branches below.
        if (callback == null || !isInterPhoneCallback(callback.listener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback null");
            return;
        }

        // controlMic: true for a control-mic result, false for a release-mic result
        if (controlMic) {
            // A mismatch skips both branches and reaches the final error log, with no listener
            // called. For example, controlMic true paired with a release listener fails here, and
            // the !controlMic branch is not entered either.
            if (callback.listener instanceof ECMeetingManager.OnControlMicInInterPhoneListener) {
                postControlIntercomMic(callback, reason, who);
                notifyCallback(serialNum);
                return;
            }
        }

        if (!controlMic) {
            if (callback.listener instanceof ECMeetingManager.OnReleaseMicInInterPhoneListener) {
                postReleaseIntercomMic(callback, reason);
                notifyCallback(serialNum);
                return;
            }
        }
        ECLogger.e(MeetingController.TAG, "notify UI error serialNum %s", serialNum);
    }

    @Override
    public void onMeetingInvite(int serialNum, final int reason, final String failedMemberInvoice) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // The failed-member string is handed to the runnable unchanged, so the listener gets
        // exactly what the service reported.
        if (callback != null && callback.listener instanceof ECMeetingManager.OnInviteMembersJoinToMeetingListener) {
            final ECMeetingManager.OnInviteMembersJoinToMeetingListener listener =
                    (ECMeetingManager.OnInviteMembersJoinToMeetingListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new MeetingController$1$5(this, listener, reason, failedMemberInvoice));
            notifyCallback(serialNum);
            return;
        }
        ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
    }

    @Override
    public void onMeetingMemberRemove(int serialNum, final int reason, final String failedMemberInvoice) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECMeetingManager.OnRemoveMemberFromMeetingListener) {
            final ECMeetingManager.OnRemoveMemberFromMeetingListener listener =
                    (ECMeetingManager.OnRemoveMemberFromMeetingListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new MeetingController$1$6(this, listener, reason, failedMemberInvoice));
            notifyCallback(serialNum);
            return;
        }
        ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);

    }

    @Override
    public void onMeetingOver(int serialNum, final int reason, final String meetingId) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECMeetingManager.OnDeleteMeetingListener) {
            final ECMeetingManager.OnDeleteMeetingListener listener =
                    (ECMeetingManager.OnDeleteMeetingListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new MeetingController$1$2(this, listener, reason, meetingId));
            notifyCallback(serialNum);
            return;
        }
        ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);

    }

    @Override
    public void onMeetingStart(int serialNum, final int reason, final String meetingId) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // Follows the same pattern as the other result methods: lookup by serial number, type
        // check, post, then a success log.
        if (callback != null && callback.listener instanceof ECMeetingManager.OnCreateOrJoinMeetingListener) {
            final ECMeetingManager.OnCreateOrJoinMeetingListener listener =
                    (ECMeetingManager.OnCreateOrJoinMeetingListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new MeetingController$1$1(this, listener, reason, meetingId));
            notifyCallback(serialNum);
            return;
        }
        ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
    }

    @Override
    public void onObtainMemberVideoFrame(final int serialNum, final boolean subscribe2Video, final String memberVoip, final String surfaceId) {
        // This listener is not looked up by serialNum; it comes from the controller fields, and
        // serialNum is only forwarded to the runnable.
        final ECMeetingManager.OnMemberVideoFrameChangedListener callback = getCallback(subscribe2Video);

        // A direction with no registered listener ends here with a log.
        if (callback == null) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$11(this, callback, subscribe2Video, serialNum, memberVoip, surfaceId));
    }

    @Override
    public void onQueryMeetingMembers(int serialNum, final int reason, final QueryResult result) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback == null || !(callback.listener instanceof ECMeetingManager.OnQueryMeetingMembersListener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
            return;
        }
        // A null result gives a null member list, which is still posted to the listener instead of
        // being treated as an error.
        List meetingMembers = null;
        if (result != null) {
            meetingMembers = result.getValue();
        }
        final List finalMembers = meetingMembers;
        final ECMeetingManager.OnQueryMeetingMembersListener listener =
                (ECMeetingManager.OnQueryMeetingMembersListener) callback.listener;
        // Unlike the create, invite and remove results, no success log follows this post.
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$12(this, listener, reason, finalMembers));
    }

    @Override
    public void onQueryMeetings(int serialNum, final int reason, final List<ECMeeting> meetings) {
        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback == null || !(callback.listener instanceof ECMeetingManager.OnListAllMeetingsListener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
            return;
        }

        final ECMeetingManager.OnListAllMeetingsListener listener =
                (ECMeetingManager.OnListAllMeetingsListener) callback.listener;
        // The meetings list is forwarded as received, including a null list.
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$13(this, listener, reason, meetings));
    }

    @Override
    public void onQueryVoiceMeetingMembers(int serialNum, final int reason, final QueryResult result) {

        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // Voice meeting member results are served by the same listener type as
        // onQueryMeetingMembers.
        if (callback == null || !(callback.listener instanceof ECMeetingManager.OnQueryMeetingMembersListener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
            return;
        }

        List meetingMembers = null;
        if (result != null) {
            meetingMembers = result.getValue();
        }

        final ECMeetingManager.OnQueryMeetingMembersListener listener =
                (ECMeetingManager.OnQueryMeetingMembersListener) callback.listener;
        final List finalMembers = meetingMembers;

        ECHandlerHelper.postRunnOnUI(new MeetingController$1$15(this, listener, reason, finalMembers));

    }

    @Override
    public void onResult(final int result) {
        // Posted without any CallBackMgr lookup; only the result code reaches the runnable.
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$3(this, result));

        ECLogger.e(MeetingController.TAG, "onResult call ui error ");

    }

    @Override
    public void onSelfVideoFrameChanged(int serialNum, int reason, final boolean audioOpen) {

        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        // A missing entry and a listener other than OnSelfVideoFrameChangedListener both end here
        // with the same log.
        if (callback == null || !isSelfVideoFrameCallback(callback.listener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback null");
            return;
        }
        final ECMeetingManager.OnSelfVideoFrameChangedListener $callback = (ECMeetingManager.OnSelfVideoFrameChangedListener) callback.listener;
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$9(this, $callback, audioOpen, reason));
    }

    @Override
    public void onSetMemberSpeakListen(int serialNum, final int reason) {

        CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback == null || !(callback.listener instanceof ECMeetingManager.OnSetMemberSpeakListenListener)) {
            ECLogger.e(MeetingController.TAG, "notify ui error , callback %s ", callback);
            return;
        }

        final ECMeetingManager.OnSetMemberSpeakListenListener $callback = (ECMeetingManager.OnSetMemberSpeakListenListener) callback.listener;
        // The whole service callback entry is passed to the runnable, along with the listener and
        // the reason.
        ECHandlerHelper.postRunnOnUI(new MeetingController$1$14(this, $callback, reason, callback));
    }
}
