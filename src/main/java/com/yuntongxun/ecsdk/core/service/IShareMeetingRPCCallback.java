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
    void callBackContent(String MsgXml, long timeStamp) throws RemoteException;
    void onCreateMeeting(int serialNum, int code, String jsonString) throws RemoteException;
    void onDeleteMeeting(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceRecordList(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceSummaryList(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceInfo(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceGetAppSetting(int serialNum, int code, String jsonString) throws RemoteException;
    void onLockConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onRejectInvite(int serialNum, int code, String jsonString) throws RemoteException;
    void onSetMemberRole(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceInfoList(int serialNum, int code, String jsonString) throws RemoteException;
    void extendDurationInConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceSendCmd(int serialNum, int code, String jsonString) throws RemoteException;
    void onMemberJoinConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onMemberQuitConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateConferenceMember(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceMemberInfo(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceMemberInfoList(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetHistoryConferenceMemberInfoList(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceInviteMember(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceKickoutMember(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceMediaControl(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceRecord(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceAudioPlay(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStartPublishVideo(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStopPublishVideo(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStartPublishVoice(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStopPublishVoice(int serialNum, int code, String jsonString) throws RemoteException;
    void onhandleLogicMemberVideo(boolean arg0, String memberInfo) throws RemoteException;
    void onConferenceStartScreenSharing(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStopScreenSharing(int serialNum, int code, String jsonString) throws RemoteException;
    void onHandleNotification(String jsonString, int noteType) throws RemoteException;
    void onHandleThreeNotification(String conferenceId, int state, int type) throws RemoteException;
    void onReceiveSpeakingMembers(String MsgXml) throws RemoteException;
    void onConferenceStartWhiteboardSharing(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceStopWhiteboardSharing(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateConferenceAbstract(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateHistoryConference(int serialNum, int code, String jsonString) throws RemoteException;
    void onDeleteConferenceAbstract(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceAbstractList(int serialNum, int code, String jsonString) throws RemoteException;
    void onConfereceCommon(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceRoomBookList(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceRoomBookSetting(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceRoomList(int serialNum, int code, String jsonString) throws RemoteException;
    void onSearchConferenceRoomPlace(int serialNum, int code, String jsonString) throws RemoteException;
    void onBookConferenceRoom(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateConferenceRoomBook(int serialNum, int code, String jsonString) throws RemoteException;
    void onDeleteConferenceRoomBook(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceRoomType(int serialNum, int code, String jsonString) throws RemoteException;
    void onConferenceLiveOperate(int serialNum, String streamId, int code, String jsonString, int operate) throws RemoteException;
    void onConferenceSharePhone(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceDeviceFromCode(int serialNum, int code, String jsonString) throws RemoteException;
    void onGetConferenceDeviceUserId(int serialNum, int code, String jsonString) throws RemoteException;
    void onUpdateConferenceDeviceScreenCode(int serialNum, int code, String jsonString) throws RemoteException;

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
