/*
 * Conference (share meeting) side of the SDK service: every request of IShareMeetingProxy goes to
 * the engine's conference functions (IShareMeetingNative) and answers with the engine's result.
 * It keeps the listeners that registered for the engine's answers and events (mCallbackList) and
 * the stub that fans each event out to them (ShareMeetingCallBackHandler hands the engine's
 * events to that stub). Conference notices that arrive as IM push messages (pushConfEvent,
 * callBack) go to the listeners the same way. The last instance made is reachable as sInatance,
 * which the stub reads when it broadcasts.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IShareMeetingNative;

public class ShareMeetingProxyImpl extends IShareMeetingProxy.Stub {

    static final String TAG = ECLogger.getLogger(ShareMeetingProxyImpl.class);

    /** The instance whose listeners receive the engine's conference events. */
    static volatile ShareMeetingProxyImpl sInatance;

    final RemoteCallbackList<IShareMeetingRPCCallback> mCallbackList = new RemoteCallbackList<>();

    private final ShareMeetingCallbackStub mCallBack;

    /** One event or answer, replayed on each registered listener. */
    public interface ServiceCallbackWrapper {
        void call(IShareMeetingRPCCallback callback) throws RemoteException;

        /** An event that returns nothing to the engine. */
        interface VoidServiceCallback extends ServiceCallbackWrapper {
        }
    }

    public ShareMeetingProxyImpl() {
        mCallBack = new ShareMeetingCallbackStub(this);
        sInatance = this;
    }

    /** The stub that the engine's conference events are handed to. */
    public ShareMeetingCallbackStub getCallBack() {
        return mCallBack;
    }

    /** Registers a listener for the conference answers and events; a null listener is ignored. */
    @Override
    public void setCallback(IShareMeetingRPCCallback callback) {
        if (callback != null) {
            mCallbackList.register(callback);
        }
    }

    /** A conference event that came as an IM push message. */
    @Override
    public void pushConfEvent(String content) {
        mCallBack.pushConfEventUI(content);
    }

    /** Conference content that came as an IM push message, with its creation time. */
    @Override
    public void callBack(String content, long dateCreated) {
        mCallBack.callBackContent(content, dateCreated);
    }

    @Override
    public String bookConferenceRoom(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        return IShareMeetingNative.bookConferenceRoom(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    @Override
    public String commonConferenceByPath(String arg0, String arg1) {
        return IShareMeetingNative.commonConferenceByPath(arg0, arg1);
    }

    @Override
    public String confLiveOperate(String arg0, String arg1, String arg2, boolean arg3, boolean arg4, String arg5, int arg6) {
        return IShareMeetingNative.confLiveOperate(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    @Override
    public String conferenceCancelMemberVideo(String arg0, String arg1, String arg2, int arg3) {
        return IShareMeetingNative.conferenceCancelMemberVideo(arg0, arg1, arg2, arg3);
    }

    @Override
    public int conferenceCancelMemberVideoSSRC(String arg0, String arg1, int arg2) {
        return IShareMeetingNative.conferenceCancelMemberVideoSSRC(arg0, arg1, arg2);
    }

    @Override
    public String conferenceGetAppSetting() {
        return IShareMeetingNative.conferenceGetAppSetting();
    }

    @Override
    public String conferenceInviteMember(String arg0, int arg1, String arg2, String arg3, int arg4) {
        return IShareMeetingNative.conferenceInviteMember(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public String conferenceKickoutMember(String arg0, String arg1, String arg2) {
        return IShareMeetingNative.conferenceKickoutMember(arg0, arg1, arg2);
    }

    @Override
    public String conferenceMediaControl(String arg0, String arg1, int arg2, int arg3, int arg4) {
        return IShareMeetingNative.conferenceMediaControl(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public String conferenceRequestMemberVideo(String arg0, String arg1, String arg2, int arg3) {
        return IShareMeetingNative.conferenceRequestMemberVideo(arg0, arg1, arg2, arg3);
    }

    @Override
    public int conferenceRequestMemberVideoSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5) {
        return IShareMeetingNative.conferenceRequestMemberVideoSSRC(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public int conferenceResetMemberViewSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5) {
        return IShareMeetingNative.conferenceResetMemberViewSSRC(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public String conferenceRecord(String conferenceId, String members, int action) {
        return IShareMeetingNative.conferenceRecord(conferenceId, members, action);
    }

    @Override
    public String conferenceSendCmd(String arg0, int arg1, String arg2, String arg3, int arg4) {
        return IShareMeetingNative.conferenceSendCmd(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public int conferenceSendDTMF(String arg0, char arg1) {
        return IShareMeetingNative.conferenceSendDTMF(arg0, arg1);
    }

    @Override
    public String conferenceSharePhone() {
        return IShareMeetingNative.conferenceSharePhone();
    }

    @Override
    public int conferenceStartMemberRtpDump(String arg0, String arg1, int arg2, String arg3) {
        return IShareMeetingNative.conferenceStartMemberRtpDump(arg0, arg1, arg2, arg3);
    }

    @Override
    public int conferenceStartMemberVideoSSRC(String arg0, String arg1, int arg2, String arg3, int arg4, int arg5, int arg6, String arg7, String arg8) {
        return IShareMeetingNative.conferenceStartMemberVideoSSRC(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    }

    @Override
    public String conferenceStartPublishVideo(String arg0, long arg1) {
        return IShareMeetingNative.conferenceStartPublishVideo(arg0, arg1);
    }

    @Override
    public String conferenceStartPublishVoice(String arg0, int arg1) {
        return IShareMeetingNative.conferenceStartPublishVoice(arg0, arg1);
    }

    @Override
    public String conferenceStartScreenSharing(String arg0, int arg1) {
        return IShareMeetingNative.conferenceStartScreenSharing(arg0, arg1);
    }

    @Override
    public int conferenceStopMemberRtpDump(String arg0, String arg1, int arg2) {
        return IShareMeetingNative.conferenceStopMemberRtpDump(arg0, arg1, arg2);
    }

    @Override
    public int conferenceStopMemberVideoSSRC(String arg0, String arg1, int arg2) {
        return IShareMeetingNative.conferenceStopMemberVideoSSRC(arg0, arg1, arg2);
    }

    @Override
    public String conferenceStopPublishVideo(String arg0) {
        return IShareMeetingNative.conferenceStopPublishVideo(arg0);
    }

    @Override
    public String conferenceStopPublishVoice(String arg0, int arg1) {
        return IShareMeetingNative.conferenceStopPublishVoice(arg0, arg1);
    }

    @Override
    public String conferenceStopScreenSharing(String arg0) {
        return IShareMeetingNative.conferenceStopScreenSharing(arg0);
    }

    @Override
    public String createConference(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, String arg9, String arg10, String arg11, int arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21, int arg22, int arg23, int arg24, int arg25, int arg26, String arg27, String arg28, String arg29, int arg30, String arg31, String arg32) {
        return IShareMeetingNative.createConference(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32);
    }

    @Override
    public String deleteConference(String arg0, String arg1, String arg2) {
        return IShareMeetingNative.deleteConference(arg0, arg1, arg2);
    }

    @Override
    public String deleteConferenceAbstract(String arg0, int arg1, String arg2) {
        return IShareMeetingNative.deleteConferenceAbstract(arg0, arg1, arg2);
    }

    @Override
    public String deleteConferenceRoomBook(String arg0, String arg1) {
        return IShareMeetingNative.deleteConferenceRoomBook(arg0, arg1);
    }

    @Override
    public String extendDurationInConference(String arg0, int arg1, int arg2) {
        return IShareMeetingNative.extendDurationInConference(arg0, arg1, arg2);
    }

    @Override
    public String getConferenceAbstractList(String arg0, int arg1, int arg2, int arg3) {
        return IShareMeetingNative.getConferenceAbstractList(arg0, arg1, arg2, arg3);
    }

    @Override
    public String getConferenceDeviceFromCode(String arg0) {
        return IShareMeetingNative.getConferenceDeviceFromCode(arg0);
    }

    @Override
    public String getConferenceDeviceUserId(String arg0) {
        return IShareMeetingNative.getConferenceDeviceUserId(arg0);
    }

    @Override
    public String getConferenceInfo(String arg0, int arg1, String arg2) {
        return IShareMeetingNative.getConferenceInfo(arg0, arg1, arg2);
    }

    @Override
    public String getConferenceInfoList(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, String arg11, String arg12, String arg13) {
        return IShareMeetingNative.getConferenceInfoList(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13);
    }

    @Override
    public String getConferenceMemberInfo(String arg0, String arg1, int arg2, String arg3) {
        return IShareMeetingNative.getConferenceMemberInfo(arg0, arg1, arg2, arg3);
    }

    @Override
    public String getConferenceMemberInfoList(String arg0, int arg1, int arg2, String arg3) {
        return IShareMeetingNative.getConferenceMemberInfoList(arg0, arg1, arg2, arg3);
    }

    @Override
    public String getConferenceRecordList(String arg0, int arg1, int arg2, int arg3) {
        return IShareMeetingNative.getConferenceRecordList(arg0, arg1, arg2, arg3);
    }

    @Override
    public String getConferenceRoomBookList(String arg0, String arg1) {
        return IShareMeetingNative.getConferenceRoomBookList(arg0, arg1);
    }

    @Override
    public String getConferenceRoomBookSetting() {
        return IShareMeetingNative.getConferenceRoomBookSetting();
    }

    @Override
    public String getConferenceRoomList(String arg0, int arg1, String arg2, int arg3, int arg4, int arg5, String arg6, String arg7, String arg8, int arg9, int arg10, String arg11) {
        return IShareMeetingNative.getConferenceRoomList(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
    }

    @Override
    public String getConferenceRoomType() {
        return IShareMeetingNative.getConferenceRoomType();
    }

    @Override
    public String getConferenceSummaryList(String arg0, int arg1, int arg2) {
        return IShareMeetingNative.getConferenceSummaryList(arg0, arg1, arg2);
    }

    @Override
    public String getHistoryConferenceInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, int arg9, String arg10, String arg11) {
        return IShareMeetingNative.getHistoryConferenceInfoList(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
    }

    @Override
    public String getHistoryConferenceMemberInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5) {
        return IShareMeetingNative.getHistoryConferenceMemberInfoList(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public String rejectConferenceInvitation(String conferenceId, String reason) {
        return IShareMeetingNative.rejectConferenceInvitation(conferenceId, reason);
    }

    @Override
    public String lockConference(String arg0, int arg1) {
        return IShareMeetingNative.lockConference(arg0, arg1);
    }

    @Override
    public String memberJoinConference(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, int arg6, String arg7, int arg8, String arg9, String arg10, String arg11, int arg12) {
        return IShareMeetingNative.memberJoinConference(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
    }

    @Override
    public String memberQuitConference(String arg0, String arg1) {
        return IShareMeetingNative.memberQuitConference(arg0, arg1);
    }

    @Override
    public String searchConferenceRoomPlace(int arg0, int arg1, String arg2, int arg3, int arg4) {
        return IShareMeetingNative.searchConferenceRoomPlace(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public int setConferenceAutoMediaControl(boolean arg0) {
        return IShareMeetingNative.setConferenceAutoMediaControl(arg0);
    }

    @Override
    public int setConferenceAutoVoiceControl(boolean arg0) {
        return IShareMeetingNative.setConferenceAutoVoiceControl(arg0);
    }

    @Override
    public void setConferenceCallType(int arg0) {
        IShareMeetingNative.setConferenceCallType(arg0);
    }

    @Override
    public String setConferenceMemberRole(String arg0, String arg1, int arg2, int arg3) {
        return IShareMeetingNative.setConferenceMemberRole(arg0, arg1, arg2, arg3);
    }

    @Override
    public int setConferenceParticipantCallbackTimeInterVal(int arg0) {
        return IShareMeetingNative.setConferenceParticipantCallbackTimeInterVal(arg0);
    }

    @Override
    public void setVideoCodecManualMode(boolean arg0) {
        IShareMeetingNative.setVideoCodecManualMode(arg0);
    }

    @Override
    public String startWhiteboardSharing(String arg0, String arg1) {
        return IShareMeetingNative.startWhiteboardSharing(arg0, arg1);
    }

    @Override
    public String stopWhiteboardSharing(String arg0, String arg1) {
        return IShareMeetingNative.stopWhiteboardSharing(arg0, arg1);
    }

    @Override
    public String updateConference(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5, int arg6, String arg7, int arg8, int arg9, String arg10, String arg11, String arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21) {
        return IShareMeetingNative.updateConference(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21);
    }

    @Override
    public String updateConferenceAbstract(String arg0, int arg1, String arg2, String arg3, int arg4) {
        return IShareMeetingNative.updateConferenceAbstract(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public String updateConferenceDeviceScreenCode(String arg0) {
        return IShareMeetingNative.updateConferenceDeviceScreenCode(arg0);
    }

    @Override
    public String updateConferenceMember(String arg0, String arg1, String arg2, int arg3, String arg4) {
        return IShareMeetingNative.updateConferenceMember(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public String updateConferenceRoomBook(String arg0, String arg1, String arg2, int arg3) {
        return IShareMeetingNative.updateConferenceRoomBook(arg0, arg1, arg2, arg3);
    }

    @Override
    public String updateHistoryConference(String arg0, String arg1, String arg2) {
        return IShareMeetingNative.updateHistoryConference(arg0, arg1, arg2);
    }
}
