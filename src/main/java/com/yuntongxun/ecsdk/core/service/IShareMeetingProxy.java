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

    String bookConferenceRoom(String inviteMemberJson, String conferenceTopic, String conferenceRoomType, String startTime, String endTime, String conferenceId, String userPhone, String userName) throws RemoteException;

    void callBack(String content, long dateCreated) throws RemoteException;

    String commonConferenceByPath(String conferenceId, String pathToBase64) throws RemoteException;

    String confLiveOperate(String arg0, String arg1, String conferenceId, boolean openAudio, boolean openVideo, String members, int operation) throws RemoteException;

    String conferenceCancelMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType) throws RemoteException;

    int conferenceCancelMemberVideoSSRC(String conferenceId, String memberId, int mediaType) throws RemoteException;

    String conferenceGetAppSetting() throws RemoteException;

    String conferenceInviteMember(String conferenceId, int confMode, String members, String mobile, int notifyDuration) throws RemoteException;

    String conferenceKickoutMember(String conferenceId, String members, String mobile) throws RemoteException;

    String conferenceMediaControl(String conferenceId, String members, int mediaType, int action, int forbidden) throws RemoteException;

    String conferenceRequestMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType) throws RemoteException;

    int conferenceRequestMemberVideoSSRC(String conferenceId, String memberId, String videoTag, int mediaType, int widthSsrc, int heightSsrc) throws RemoteException;

    int conferenceResetMemberViewSSRC(String conferenceId, String memberId, String videoTag, int sourceType, int widthSsrc, int heightSsrc) throws RemoteException;

    String conferenceRecord(String conferenceId, String members, int action) throws RemoteException;

    String conferenceSendCmd(String conferenceId, int isPoc, String phoneNum, String memberIds, int cmdType) throws RemoteException;

    int conferenceSendDTMF(String conferenceId, char dtmf) throws RemoteException;

    String conferenceSharePhone() throws RemoteException;

    int conferenceStartMemberRtpDump(String conferenceId, String memberId, int sourceType, String dumpPath) throws RemoteException;

    int conferenceStartMemberVideoSSRC(String conferenceId, String memberId, int idType, String memberName, int mediaType, int width, int height, String videoTag, String broadcast) throws RemoteException;

    String conferenceStartPublishVideo(String conferenceId, long arg1) throws RemoteException;

    String conferenceStartPublishVoice(String conferenceId, int fromClient) throws RemoteException;

    String conferenceStartScreenSharing(String conferenceId, int displayNo) throws RemoteException;

    int conferenceStopMemberRtpDump(String conferenceId, String memberId, int sourceType) throws RemoteException;

    int conferenceStopMemberVideoSSRC(String conferenceId, String memberId, int idType) throws RemoteException;

    String conferenceStopPublishVideo(String conferenceId) throws RemoteException;

    String conferenceStopPublishVoice(String conferenceId, int fromClient) throws RemoteException;

    String conferenceStopScreenSharing(String conferenceId) throws RemoteException;

    String createConference(String ownerPassword, String password, String confName, int confType, int maxMember, int voiceMode, String appData, int confMode, int autoClose, String moderatorId, String confStartTime, String confPassword, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, String confTopic, int joinState, String confRoomId, int chatInConf, int version, int contentType, int autoLive, int seqCall, String confPlace, String bookIds, String comment, int autoRecord, String confCreatorName, String bookInfos) throws RemoteException;

    String deleteConference(String conferenceId, String appData, String requestJson) throws RemoteException;

    String deleteConferenceAbstract(String conferenceId, int isTemp, String requestJson) throws RemoteException;

    String deleteConferenceRoomBook(String bookId, String confRoomId) throws RemoteException;

    String extendDurationInConference(String conferenceId, int delay, int notifyBeforeEnd) throws RemoteException;

    String getConferenceAbstractList(String conferenceId, int isTemp, int number, int size) throws RemoteException;

    String getConferenceDeviceFromCode(String deviceNo) throws RemoteException;

    String getConferenceDeviceUserId(String deviceUserId) throws RemoteException;

    String getConferenceInfo(String conferenceId, int conferenceMode, String arg2) throws RemoteException;

    String getConferenceInfoList(String start, String end, String creatorId, int creatorType, int confTypeId, int queryType, int page, int size, int skipDynamic, int inProcessConf, int mediaType, String appData, String keyWords, String confRoomId) throws RemoteException;

    String getConferenceMemberInfo(String conferenceId, String memberId, int userType, String arg3) throws RemoteException;

    String getConferenceMemberInfoList(String conferenceId, int page, int size, String arg3) throws RemoteException;

    String getConferenceRecordList(String conferenceId, int queryType, int pageSize, int sortType) throws RemoteException;

    String getConferenceRoomBookList(String confRoomType, String keyWords) throws RemoteException;

    String getConferenceRoomBookSetting() throws RemoteException;

    String getConferenceRoomList(String userId, int userType, String keyword, int pageIndex, int pageSize, int queryType, String createTimeBegin, String createTimeEnd, String roomTypes, int order, int descOrAsc, String filterCond) throws RemoteException;

    String getConferenceRoomType() throws RemoteException;

    String getConferenceSummaryList(String conferenceId, int pageSize, int pageIndex) throws RemoteException;

    String getHistoryConferenceInfoList(String beginTime, String endTime, int creatorType, int queryType, int page, int size, String creatorId, int skipDynamic, int inProcessConf, int mediaType, String keyWords, String confRoomId) throws RemoteException;

    String getHistoryConferenceMemberInfoList(String conferenceId, String confRoomId, int queryType, int number, int size, int returnDuplicate) throws RemoteException;

    String rejectConferenceInvitation(String conferenceId, String reason) throws RemoteException;

    String lockConference(String conferenceId, int confMode) throws RemoteException;

    String memberJoinConference(String conferenceId, String confPwd, String userName, String inviter, int confMode, String appData, int voiceMode, String mobile, int joinState, String terminalUa, String confDeviceId, String masterUserId, int joinSource) throws RemoteException;

    String memberQuitConference(String conferenceId, String arg1) throws RemoteException;

    void pushConfEvent(String content) throws RemoteException;

    String searchConferenceRoomPlace(int cmdType, int structCode, String keyword, int pageIndex, int pageSize) throws RemoteException;

    void setCallback(IShareMeetingRPCCallback callback) throws RemoteException;

    int setConferenceAutoMediaControl(boolean open) throws RemoteException;

    int setConferenceAutoVoiceControl(boolean open) throws RemoteException;

    void setConferenceCallType(int callType) throws RemoteException;

    String setConferenceMemberRole(String conferenceId, String userId, int accountType, int roleId) throws RemoteException;

    int setConferenceParticipantCallbackTimeInterVal(int timeInterval) throws RemoteException;

    void setVideoCodecManualMode(boolean useManual) throws RemoteException;

    String startWhiteboardSharing(String conferenceId, String whiteboardId) throws RemoteException;

    String stopWhiteboardSharing(String conferenceId, String whiteboardId) throws RemoteException;

    String updateConference(String conferenceId, String ownerPwd, String pwd, String confName, int confType, int memberNumber, int voiceMode, String appData, int confMode, int autoClose, String moderator, String moderatorPhone, String confPwd, int duration, int inviteType, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, String confTopic, int joinState, String jsonContent) throws RemoteException;

    String updateConferenceAbstract(String conferenceId, int isTemp, String abstractId, String abstractData, int onlyTitle) throws RemoteException;

    String updateConferenceDeviceScreenCode(String conferenceId) throws RemoteException;

    String updateConferenceMember(String conferenceId, String userId, String userName, int userType, String appData) throws RemoteException;

    String updateConferenceRoomBook(String inviteMembers, String confRoomTopic, String confRoomType, int confRoomId) throws RemoteException;

    String updateHistoryConference(String conferenceId, String confTopic, String appVersion) throws RemoteException;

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
