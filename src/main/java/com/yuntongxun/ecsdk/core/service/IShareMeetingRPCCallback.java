/*
 * Binder interface through which the conference (share meeting) engine side reports results and
 * events to the SDK: one method per answer (serial number, code, JSON) or pushed event, and the
 * course of each engine call (before and after it runs, its state, response and error). Stub is
 * the receiving side; within one process asInterface hands back the local object itself.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IShareMeetingRPCCallback extends IInterface {

    void onBeforeExec() throws RemoteException;

    void onCall(String message) throws RemoteException;

    void onCallStateResponse(int status) throws RemoteException;

    void onError(int error) throws RemoteException;

    void onResp(String jsonResp) throws RemoteException;

    void onAfterExec() throws RemoteException;

    void onCallConferneceState(String confId, String stateReason) throws RemoteException;

    void pushConfEventUI(String MsgXml) throws RemoteException;
    void callBackContent(String MsgXml, long version) throws RemoteException;
    void onCreateMeeting(int arg0, int arg1, String arg2) throws RemoteException;
    void onDeleteMeeting(int arg0, int arg1, String arg2) throws RemoteException;
    void onUpdateConference(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceRecordList(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceSummaryList(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceInfo(int arg0, int arg1, String arg2) throws RemoteException;
    void onConferenceGetAppSetting(int arg0, int arg1, String arg2) throws RemoteException;
    void onLockConference(int arg0, int arg1, String arg2) throws RemoteException;
    void onRejectInvite(int state, int caller, String conferenceId) throws RemoteException;
    void onSetMemberRole(int state, int caller, String conferenceId) throws RemoteException;
    void onGetConferenceInfoList(int state, int caller, String conferenceId) throws RemoteException;
    void extendDurationInConference(int state, int caller, String conferenceId) throws RemoteException;
    void onConferenceSendCmd(int state, int caller, String conferenceId) throws RemoteException;
    void onMemberJoinConference(int state, int caller, String conferenceId) throws RemoteException;
    void onMemberQuitConference(int state, int caller, String conferenceId) throws RemoteException;
    void onUpdateConferenceMember(int state, int caller, String conferenceId) throws RemoteException;
    void onGetConferenceMemberInfo(int state, int caller, String conferenceId) throws RemoteException;
    void onGetConferenceMemberInfoList(int state, int caller, String dtmf) throws RemoteException;
    void onGetHistoryConferenceMemberInfoList(int state, int caller, String dtmf) throws RemoteException;
    void onConferenceInviteMember(int state, int caller, String dtmf) throws RemoteException;
    void onConferenceKickoutMember(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceMediaControl(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceRecord(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceAudioPlay(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceStartPublishVideo(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceStopPublishVideo(int arg0, int type, String memberInfo) throws RemoteException;
    void onConferenceStartPublishVoice(int state, int type, String memberInfo) throws RemoteException;
    void onConferenceStopPublishVoice(int arg0, int type, String memberInfo) throws RemoteException;
    void onhandleLogicMemberVideo(boolean arg0, String memberInfo) throws RemoteException;
    void onConferenceStartScreenSharing(int state, int caller, String conferenceId) throws RemoteException;
    void onConferenceStopScreenSharing(int state, int caller, String conferenceId) throws RemoteException;
    void onHandleNotification(String tag, int state) throws RemoteException;
    void onHandleThreeNotification(String conferenceId, int state, int type) throws RemoteException;
    void onReceiveSpeakingMembers(String MsgXml) throws RemoteException;
    void onConferenceStartWhiteboardSharing(int state, int caller, String conferenceId) throws RemoteException;
    void onConferenceStopWhiteboardSharing(int state, int caller, String conferenceId) throws RemoteException;
    void onUpdateConferenceAbstract(int arg0, int arg1, String arg2) throws RemoteException;
    void onUpdateHistoryConference(int arg0, int arg1, String arg2) throws RemoteException;
    void onDeleteConferenceAbstract(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceAbstractList(int arg0, int arg1, String arg2) throws RemoteException;
    void onConfereceCommon(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceRoomBookList(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceRoomBookSetting(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceRoomList(int arg0, int arg1, String arg2) throws RemoteException;
    void onSearchConferenceRoomPlace(int arg0, int arg1, String arg2) throws RemoteException;
    void onBookConferenceRoom(int arg0, int arg1, String arg2) throws RemoteException;
    void onUpdateConferenceRoomBook(int arg0, int arg1, String arg2) throws RemoteException;
    void onDeleteConferenceRoomBook(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceRoomType(int arg0, int arg1, String arg2) throws RemoteException;
    void onConferenceLiveOperate(int arg0, String arg1, int arg2, String arg3, int arg4) throws RemoteException;
    void onConferenceSharePhone(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceDeviceFromCode(int arg0, int arg1, String arg2) throws RemoteException;
    void onGetConferenceDeviceUserId(int arg0, int arg1, String arg2) throws RemoteException;
    void onUpdateConferenceDeviceScreenCode(int arg0, int arg1, String arg2) throws RemoteException;

    /** Receiving side of the interface; subclasses implement the events. */
    abstract class Stub extends Binder implements IShareMeetingRPCCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IShareMeetingRPCCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local callback behind the binder, or null when the binder is not one of ours. */
        public static IShareMeetingRPCCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IShareMeetingRPCCallback ? (IShareMeetingRPCCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
