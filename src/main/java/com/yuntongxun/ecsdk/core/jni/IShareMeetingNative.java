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

    public static native String bookConferenceRoom(String inviteMemberJson, String conferenceTopic, String conferenceRoomType, String startTime, String endTime, String conferenceId, String userPhone, String userName);

    public static native String commonConferenceByPath(String conferenceId, String pathToBase64);

    public static native String confLiveOperate(String arg0, String arg1, String conferenceId, boolean openAudio, boolean openVideo, String members, int operation);

    public static native String conferenceCancelMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType);

    public static native int conferenceCancelMemberVideoSSRC(String conferenceId, String memberId, int mediaType);

    public static native String conferenceGetAppSetting();

    public static native String conferenceInviteMember(String conferenceId, int confMode, String members, String mobile, int notifyDuration);

    public static native String conferenceKickoutMember(String conferenceId, String members, String mobile);

    public static native String conferenceMediaControl(String conferenceId, String members, int mediaType, int action, int forbidden);

    public static native String conferenceRequestMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType);

    public static native int conferenceRequestMemberVideoSSRC(String conferenceId, String memberId, String videoTag, int mediaType, int widthSsrc, int heightSsrc);

    public static native int conferenceResetMemberViewSSRC(String conferenceId, String memberId, String videoTag, int sourceType, int widthSsrc, int heightSsrc);

    public static native String conferenceRecord(String conferenceId, String members, int action);

    public static native String conferenceSendCmd(String conferenceId, int isPoc, String phoneNum, String memberIds, int cmdType);

    public static native int conferenceSendDTMF(String conferenceId, char dtmf);

    public static native String conferenceSharePhone();

    public static native int conferenceStartMemberRtpDump(String conferenceId, String memberId, int sourceType, String dumpPath);

    public static native int conferenceStartMemberVideoSSRC(String conferenceId, String memberId, int idType, String memberName, int mediaType, int width, int height, String videoTag, String broadcast);

    public static native String conferenceStartPublishVideo(String conferenceId, long arg1);

    public static native String conferenceStartPublishVoice(String conferenceId, int fromClient);

    public static native String conferenceStartScreenSharing(String conferenceId, int displayNo);

    public static native int conferenceStopMemberRtpDump(String conferenceId, String memberId, int sourceType);

    public static native int conferenceStopMemberVideoSSRC(String conferenceId, String memberId, int idType);

    public static native String conferenceStopPublishVideo(String conferenceId);

    public static native String conferenceStopPublishVoice(String conferenceId, int fromClient);

    public static native String conferenceStopScreenSharing(String conferenceId);

    public static native String createConference(String ownerPassword, String password, String confName, int confType, int maxMember, int voiceMode, String appData, int confMode, int autoClose, String moderatorId, String confStartTime, String confPassword, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, String confTopic, int joinState, String confRoomId, int chatInConf, int version, int contentType, int autoLive, int seqCall, String confPlace, String bookIds, String comment, int autoRecord, String confCreatorName, String bookInfos);

    public static native String deleteConference(String conferenceId, String appData, String requestJson);

    public static native String deleteConferenceAbstract(String conferenceId, int isTemp, String requestJson);

    public static native String deleteConferenceRoomBook(String bookId, String confRoomId);

    public static native String extendDurationInConference(String conferenceId, int delay, int notifyBeforeEnd);

    public static native String getConferenceAbstractList(String conferenceId, int isTemp, int number, int size);

    public static native String getConferenceDeviceFromCode(String deviceNo);

    public static native String getConferenceDeviceUserId(String deviceUserId);

    public static native String getConferenceInfo(String conferenceId, int conferenceMode, String arg2);

    public static native String getConferenceInfoList(String start, String end, String creatorId, int creatorType, int confTypeId, int queryType, int page, int size, int skipDynamic, int inProcessConf, int mediaType, String appData, String keyWords, String confRoomId);

    public static native String getConferenceMemberInfo(String conferenceId, String memberId, int userType, String arg3);

    public static native String getConferenceMemberInfoList(String conferenceId, int page, int size, String arg3);

    public static native String getConferenceRecordList(String conferenceId, int queryType, int pageSize, int sortType);

    public static native String getConferenceRoomBookList(String confRoomType, String keyWords);

    public static native String getConferenceRoomBookSetting();

    public static native String getConferenceRoomList(String userId, int userType, String keyword, int pageIndex, int pageSize, int queryType, String createTimeBegin, String createTimeEnd, String roomTypes, int order, int descOrAsc, String filterCond);

    public static native String getConferenceRoomType();

    public static native String getConferenceSummaryList(String conferenceId, int pageSize, int pageIndex);

    public static native String getHistoryConferenceInfoList(String beginTime, String endTime, int creatorType, int queryType, int page, int size, String creatorId, int skipDynamic, int inProcessConf, int mediaType, String keyWords, String confRoomId);

    public static native String getHistoryConferenceMemberInfoList(String conferenceId, String confRoomId, int queryType, int number, int size, int returnDuplicate);

    public static native String rejectConferenceInvitation(String conferenceId, String reason);

    public static native String lockConference(String conferenceId, int confMode);

    public static native String memberJoinConference(String conferenceId, String confPwd, String userName, String inviter, int confMode, String appData, int voiceMode, String mobile, int joinState, String terminalUa, String confDeviceId, String masterUserId, int joinSource);

    public static native String memberQuitConference(String conferenceId, String arg1);

    public static native String searchConferenceRoomPlace(int cmdType, int structCode, String keyword, int pageIndex, int pageSize);

    public static native int setConferenceAutoMediaControl(boolean open);

    public static native int setConferenceAutoVoiceControl(boolean open);

    public static native int setConferenceCallType(int callType);

    public static native String setConferenceMemberRole(String conferenceId, String userId, int accountType, int roleId);

    public static native int setConferenceParticipantCallbackTimeInterVal(int timeInterval);

    public static native int setVideoCodecManualMode(boolean useManual);

    public static native String startWhiteboardSharing(String conferenceId, String whiteboardId);

    public static native String stopWhiteboardSharing(String conferenceId, String whiteboardId);

    public static native String updateConference(String conferenceId, String ownerPwd, String pwd, String confName, int confType, int memberNumber, int voiceMode, String appData, int confMode, int autoClose, String moderator, String moderatorPhone, String confPwd, int duration, int inviteType, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, String confTopic, int joinState, String jsonContent);

    public static native String updateConferenceAbstract(String conferenceId, int isTemp, String abstractId, String abstractData, int onlyTitle);

    public static native String updateConferenceDeviceScreenCode(String conferenceId);

    public static native String updateConferenceMember(String conferenceId, String userId, String userName, int userType, String appData);

    public static native String updateConferenceRoomBook(String inviteMembers, String confRoomTopic, String confRoomType, int confRoomId);

    public static native String updateHistoryConference(String conferenceId, String confTopic, String appVersion);
}
