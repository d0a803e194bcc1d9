/*
 * Binder interface of the conference (share meeting) service of the SDK core: create, update and
 * delete conferences, join and quit, invite and remove members, media control, publishing voice,
 * video and screen, whiteboard, live and recording, room booking, summaries and abstracts, and
 * the settings of conference calls. Requests answer at once with a serial-number string
 * (RetValueSerialNumber) or a result code; answers and conference events reach the
 * IShareMeetingRPCCallback set with setCallback. pushConfEvent and callBack hand it the
 * conference notices that arrive as IM push messages. Stub.asInterface hands back the local
 * object (the service runs in the app's process here).
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IShareMeetingProxy extends IInterface {

    String bookConferenceRoom(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) throws RemoteException;

    void callBack(String content, long dateCreated) throws RemoteException;

    String commonConferenceByPath(String arg0, String arg1) throws RemoteException;

    String confLiveOperate(String arg0, String arg1, String arg2, boolean arg3, boolean arg4, String arg5, int arg6) throws RemoteException;

    String conferenceCancelMemberVideo(String arg0, String arg1, String arg2, int arg3) throws RemoteException;

    int conferenceCancelMemberVideoSSRC(String arg0, String arg1, int arg2) throws RemoteException;

    String conferenceGetAppSetting() throws RemoteException;

    String conferenceInviteMember(String arg0, int arg1, String arg2, String arg3, int arg4) throws RemoteException;

    String conferenceKickoutMember(String arg0, String arg1, String arg2) throws RemoteException;

    String conferenceMediaControl(String arg0, String arg1, int arg2, int arg3, int arg4) throws RemoteException;

    String conferenceRequestMemberVideo(String arg0, String arg1, String arg2, int arg3) throws RemoteException;

    int conferenceRequestMemberVideoSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5) throws RemoteException;

    int conferenceResetMemberViewSSRC(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5) throws RemoteException;

    String conferenceRecord(String conferenceId, String members, int action) throws RemoteException;

    String conferenceSendCmd(String arg0, int arg1, String arg2, String arg3, int arg4) throws RemoteException;

    int conferenceSendDTMF(String arg0, char arg1) throws RemoteException;

    String conferenceSharePhone() throws RemoteException;

    int conferenceStartMemberRtpDump(String arg0, String arg1, int arg2, String arg3) throws RemoteException;

    int conferenceStartMemberVideoSSRC(String arg0, String arg1, int arg2, String arg3, int arg4, int arg5, int arg6, String arg7, String arg8) throws RemoteException;

    String conferenceStartPublishVideo(String arg0, long arg1) throws RemoteException;

    String conferenceStartPublishVoice(String arg0, int arg1) throws RemoteException;

    String conferenceStartScreenSharing(String arg0, int arg1) throws RemoteException;

    int conferenceStopMemberRtpDump(String arg0, String arg1, int arg2) throws RemoteException;

    int conferenceStopMemberVideoSSRC(String arg0, String arg1, int arg2) throws RemoteException;

    String conferenceStopPublishVideo(String arg0) throws RemoteException;

    String conferenceStopPublishVoice(String arg0, int arg1) throws RemoteException;

    String conferenceStopScreenSharing(String arg0) throws RemoteException;

    String createConference(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, String arg9, String arg10, String arg11, int arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21, int arg22, int arg23, int arg24, int arg25, int arg26, String arg27, String arg28, String arg29, int arg30, String arg31, String arg32) throws RemoteException;

    String deleteConference(String arg0, String arg1, String arg2) throws RemoteException;

    String deleteConferenceAbstract(String arg0, int arg1, String arg2) throws RemoteException;

    String deleteConferenceRoomBook(String arg0, String arg1) throws RemoteException;

    String extendDurationInConference(String arg0, int arg1, int arg2) throws RemoteException;

    String getConferenceAbstractList(String arg0, int arg1, int arg2, int arg3) throws RemoteException;

    String getConferenceDeviceFromCode(String arg0) throws RemoteException;

    String getConferenceDeviceUserId(String arg0) throws RemoteException;

    String getConferenceInfo(String arg0, int arg1, String arg2) throws RemoteException;

    String getConferenceInfoList(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, String arg11, String arg12, String arg13) throws RemoteException;

    String getConferenceMemberInfo(String arg0, String arg1, int arg2, String arg3) throws RemoteException;

    String getConferenceMemberInfoList(String arg0, int arg1, int arg2, String arg3) throws RemoteException;

    String getConferenceRecordList(String arg0, int arg1, int arg2, int arg3) throws RemoteException;

    String getConferenceRoomBookList(String arg0, String arg1) throws RemoteException;

    String getConferenceRoomBookSetting() throws RemoteException;

    String getConferenceRoomList(String arg0, int arg1, String arg2, int arg3, int arg4, int arg5, String arg6, String arg7, String arg8, int arg9, int arg10, String arg11) throws RemoteException;

    String getConferenceRoomType() throws RemoteException;

    String getConferenceSummaryList(String arg0, int arg1, int arg2) throws RemoteException;

    String getHistoryConferenceInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5, String arg6, int arg7, int arg8, int arg9, String arg10, String arg11) throws RemoteException;

    String getHistoryConferenceMemberInfoList(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5) throws RemoteException;

    String rejectConferenceInvitation(String conferenceId, String reason) throws RemoteException;

    String lockConference(String arg0, int arg1) throws RemoteException;

    String memberJoinConference(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, int arg6, String arg7, int arg8, String arg9, String arg10, String arg11, int arg12) throws RemoteException;

    String memberQuitConference(String arg0, String arg1) throws RemoteException;

    void pushConfEvent(String content) throws RemoteException;

    String searchConferenceRoomPlace(int arg0, int arg1, String arg2, int arg3, int arg4) throws RemoteException;

    void setCallback(IShareMeetingRPCCallback callback) throws RemoteException;

    int setConferenceAutoMediaControl(boolean arg0) throws RemoteException;

    int setConferenceAutoVoiceControl(boolean arg0) throws RemoteException;

    void setConferenceCallType(int arg0) throws RemoteException;

    String setConferenceMemberRole(String arg0, String arg1, int arg2, int arg3) throws RemoteException;

    int setConferenceParticipantCallbackTimeInterVal(int arg0) throws RemoteException;

    void setVideoCodecManualMode(boolean arg0) throws RemoteException;

    String startWhiteboardSharing(String arg0, String arg1) throws RemoteException;

    String stopWhiteboardSharing(String arg0, String arg1) throws RemoteException;

    String updateConference(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5, int arg6, String arg7, int arg8, int arg9, String arg10, String arg11, String arg12, int arg13, int arg14, int arg15, int arg16, int arg17, int arg18, String arg19, int arg20, String arg21) throws RemoteException;

    String updateConferenceAbstract(String arg0, int arg1, String arg2, String arg3, int arg4) throws RemoteException;

    String updateConferenceDeviceScreenCode(String arg0) throws RemoteException;

    String updateConferenceMember(String arg0, String arg1, String arg2, int arg3, String arg4) throws RemoteException;

    String updateConferenceRoomBook(String arg0, String arg1, String arg2, int arg3) throws RemoteException;

    String updateHistoryConference(String arg0, String arg1, String arg2) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IShareMeetingProxy {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IShareMeetingProxy";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IShareMeetingProxy asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IShareMeetingProxy ? (IShareMeetingProxy) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
