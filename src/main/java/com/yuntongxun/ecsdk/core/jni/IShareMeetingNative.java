/*
 * Java bindings to the conference (share meeting) functions of the native engine: one native per
 * request of IShareMeetingProxy, with the same arguments; requests answer with a serial-number
 * string (RetValueSerialNumber) or a result code. Answers and events come back through the object
 * registered with setShareMeetingCallBackParams: a method taking (String event, int serialNum,
 * int code, String json), where event names the IShareMeetingRPCCallback method it is for
 * (onCreateMeeting, onMemberJoinConference, onHandleNotification, pushConfEventUI, ...).
 */
package com.yuntongxun.ecsdk.core.jni;

public class IShareMeetingNative {

    static {
        EngineLibrary.load();
    }

    public static native int setShareMeetingCallBackParams(Object callback, String method, String signature);

    public static native String bookConferenceRoom(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7);

    public static native String commonConferenceByPath(String arg0, String arg1);

    public static native String confLiveOperate(String arg0, String arg1, String arg2, boolean arg3, boolean arg4, String arg5, int arg6);

    public static native String conferenceCancelMemberVideo(String arg0, String arg1, String arg2, int arg3);

    public static native int conferenceCancelMemberVideoSSRC(String arg0, String arg1, int arg2);

    public static native String conferenceGetAppSetting();

    public static native String conferenceInviteMember(String arg0, int arg1, String arg2, String arg3, int arg4);

    public static native String conferenceKickoutMember(String arg0, String arg1, String arg2);

    public static native String conferenceMediaControl(String arg0, String arg1, int arg2, int arg3, int arg4);

    public static native String conferenceRequestMemberVideo(String arg0, String arg1, String arg2, int arg3);

    public static native int conferenceRequestMemberVideoSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5);

    public static native int conferenceResetMemberViewSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5);

    public static native String conferenceRecord(String conferenceId, String members, int action);

    public static native String conferenceSendCmd(String arg0, int arg1, String arg2, String arg3, int arg4);

    public static native int conferenceSendDTMF(String arg0, char arg1);

    public static native String conferenceSharePhone();

    public static native int conferenceStartMemberRtpDump(String arg0, String arg1, int arg2, String arg3);

    public static native int conferenceStartMemberVideoSSRC(String arg0, String arg1, int arg2, String arg3, int arg4, int arg5, int arg6, String arg7, String arg8);

    public static native String conferenceStartPublishVideo(String arg0, long arg1);

    public static native String conferenceStartPublishVoice(String arg0, int arg1);

    public static native String conferenceStartScreenSharing(String arg0, int arg1);

    public static native int conferenceStopMemberRtpDump(String arg0, String arg1, int arg2);

    public static native int conferenceStopMemberVideoSSRC(String arg0, String arg1, int arg2);

    public static native String conferenceStopPublishVideo(String arg0);

    public static native String conferenceStopPublishVoice(String arg0, int arg1);

    public static native String conferenceStopScreenSharing(String arg0);

    public static native String createConference(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, String arg9, String arg10, String arg11, int arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21, int arg22, int arg23, int arg24, int arg25, int arg26, String arg27, String arg28, String arg29, int arg30, String arg31, String arg32);

    public static native String deleteConference(String arg0, String arg1, String arg2);

    public static native String deleteConferenceAbstract(String arg0, int arg1, String arg2);

    public static native String deleteConferenceRoomBook(String arg0, String arg1);

    public static native String extendDurationInConference(String arg0, int arg1, int arg2);

    public static native String getConferenceAbstractList(String arg0, int arg1, int arg2, int arg3);

    public static native String getConferenceDeviceFromCode(String arg0);

    public static native String getConferenceDeviceUserId(String arg0);

    public static native String getConferenceInfo(String arg0, int arg1, String arg2);

    public static native String getConferenceInfoList(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, String arg11, String arg12, String arg13);

    public static native String getConferenceMemberInfo(String arg0, String arg1, int arg2, String arg3);

    public static native String getConferenceMemberInfoList(String arg0, int arg1, int arg2, String arg3);

    public static native String getConferenceRecordList(String arg0, int arg1, int arg2, int arg3);

    public static native String getConferenceRoomBookList(String arg0, String arg1);

    public static native String getConferenceRoomBookSetting();

    public static native String getConferenceRoomList(String arg0, int arg1, String arg2, int arg3, int arg4, int arg5, String arg6, String arg7, String arg8, int arg9, int arg10, String arg11);

    public static native String getConferenceRoomType();

    public static native String getConferenceSummaryList(String arg0, int arg1, int arg2);

    public static native String getHistoryConferenceInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, int arg9, String arg10, String arg11);

    public static native String getHistoryConferenceMemberInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5);

    public static native String rejectConferenceInvitation(String conferenceId, String reason);

    public static native String lockConference(String arg0, int arg1);

    public static native String memberJoinConference(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, int arg6, String arg7, int arg8, String arg9, String arg10, String arg11, int arg12);

    public static native String memberQuitConference(String arg0, String arg1);

    public static native String searchConferenceRoomPlace(int arg0, int arg1, String arg2, int arg3, int arg4);

    public static native int setConferenceAutoMediaControl(boolean arg0);

    public static native int setConferenceAutoVoiceControl(boolean arg0);

    public static native int setConferenceCallType(int arg0);

    public static native String setConferenceMemberRole(String arg0, String arg1, int arg2, int arg3);

    public static native int setConferenceParticipantCallbackTimeInterVal(int arg0);

    public static native int setVideoCodecManualMode(boolean arg0);

    public static native String startWhiteboardSharing(String arg0, String arg1);

    public static native String stopWhiteboardSharing(String arg0, String arg1);

    public static native String updateConference(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5, int arg6, String arg7, int arg8, int arg9, String arg10, String arg11, String arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21);

    public static native String updateConferenceAbstract(String arg0, int arg1, String arg2, String arg3, int arg4);

    public static native String updateConferenceDeviceScreenCode(String arg0);

    public static native String updateConferenceMember(String arg0, String arg1, String arg2, int arg3, String arg4);

    public static native String updateConferenceRoomBook(String arg0, String arg1, String arg2, int arg3);

    public static native String updateHistoryConference(String arg0, String arg1, String arg2);
}
