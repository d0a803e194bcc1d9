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
    public String bookConferenceRoom(String inviteMemberJson, String conferenceTopic, String conferenceRoomType, String startTime, String endTime, String conferenceId, String userPhone, String userName) {
        return IShareMeetingNative.bookConferenceRoom(inviteMemberJson, conferenceTopic, conferenceRoomType, startTime, endTime, conferenceId, userPhone, userName);
    }

    @Override
    public String commonConferenceByPath(String conferenceId, String pathToBase64) {
        return IShareMeetingNative.commonConferenceByPath(conferenceId, pathToBase64);
    }

    @Override
    public String confLiveOperate(String arg0, String arg1, String conferenceId, boolean openAudio, boolean openVideo, String members, int operation) {
        return IShareMeetingNative.confLiveOperate(arg0, arg1, conferenceId, openAudio, openVideo, members, operation);
    }

    @Override
    public String conferenceCancelMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType) {
        return IShareMeetingNative.conferenceCancelMemberVideo(conferenceId, confPwd, memberId, mediaType);
    }

    @Override
    public int conferenceCancelMemberVideoSSRC(String conferenceId, String memberId, int mediaType) {
        return IShareMeetingNative.conferenceCancelMemberVideoSSRC(conferenceId, memberId, mediaType);
    }

    @Override
    public String conferenceGetAppSetting() {
        return IShareMeetingNative.conferenceGetAppSetting();
    }

    @Override
    public String conferenceInviteMember(String conferenceId, int confMode, String members, String mobile, int notifyDuration) {
        return IShareMeetingNative.conferenceInviteMember(conferenceId, confMode, members, mobile, notifyDuration);
    }

    @Override
    public String conferenceKickoutMember(String conferenceId, String members, String mobile) {
        return IShareMeetingNative.conferenceKickoutMember(conferenceId, members, mobile);
    }

    @Override
    public String conferenceMediaControl(String conferenceId, String members, int mediaType, int action, int forbidden) {
        return IShareMeetingNative.conferenceMediaControl(conferenceId, members, mediaType, action, forbidden);
    }

    @Override
    public String conferenceRequestMemberVideo(String conferenceId, String confPwd, String memberId, int mediaType) {
        return IShareMeetingNative.conferenceRequestMemberVideo(conferenceId, confPwd, memberId, mediaType);
    }

    @Override
    public int conferenceRequestMemberVideoSSRC(String conferenceId, String memberId, String videoTag, int mediaType, int widthSsrc, int heightSsrc) {
        return IShareMeetingNative.conferenceRequestMemberVideoSSRC(conferenceId, memberId, videoTag, mediaType, widthSsrc, heightSsrc);
    }

    @Override
    public int conferenceResetMemberViewSSRC(String conferenceId, String memberId, String videoTag, int sourceType, int widthSsrc, int heightSsrc) {
        return IShareMeetingNative.conferenceResetMemberViewSSRC(conferenceId, memberId, videoTag, sourceType, widthSsrc, heightSsrc);
    }

    @Override
    public String conferenceRecord(String conferenceId, String members, int action) {
        return IShareMeetingNative.conferenceRecord(conferenceId, members, action);
    }

    @Override
    public String conferenceSendCmd(String conferenceId, int isPoc, String phoneNum, String memberIds, int cmdType) {
        return IShareMeetingNative.conferenceSendCmd(conferenceId, isPoc, phoneNum, memberIds, cmdType);
    }

    @Override
    public int conferenceSendDTMF(String conferenceId, char dtmf) {
        return IShareMeetingNative.conferenceSendDTMF(conferenceId, dtmf);
    }

    @Override
    public String conferenceSharePhone() {
        return IShareMeetingNative.conferenceSharePhone();
    }

    @Override
    public int conferenceStartMemberRtpDump(String conferenceId, String memberId, int sourceType, String dumpPath) {
        return IShareMeetingNative.conferenceStartMemberRtpDump(conferenceId, memberId, sourceType, dumpPath);
    }

    @Override
    public int conferenceStartMemberVideoSSRC(String conferenceId, String memberId, int idType, String memberName, int mediaType, int width, int height, String videoTag, String broadcast) {
        return IShareMeetingNative.conferenceStartMemberVideoSSRC(conferenceId, memberId, idType, memberName, mediaType, width, height, videoTag, broadcast);
    }

    @Override
    public String conferenceStartPublishVideo(String conferenceId, long arg1) {
        return IShareMeetingNative.conferenceStartPublishVideo(conferenceId, arg1);
    }

    @Override
    public String conferenceStartPublishVoice(String conferenceId, int fromClient) {
        return IShareMeetingNative.conferenceStartPublishVoice(conferenceId, fromClient);
    }

    @Override
    public String conferenceStartScreenSharing(String conferenceId, int displayNo) {
        return IShareMeetingNative.conferenceStartScreenSharing(conferenceId, displayNo);
    }

    @Override
    public int conferenceStopMemberRtpDump(String conferenceId, String memberId, int sourceType) {
        return IShareMeetingNative.conferenceStopMemberRtpDump(conferenceId, memberId, sourceType);
    }

    @Override
    public int conferenceStopMemberVideoSSRC(String conferenceId, String memberId, int idType) {
        return IShareMeetingNative.conferenceStopMemberVideoSSRC(conferenceId, memberId, idType);
    }

    @Override
    public String conferenceStopPublishVideo(String conferenceId) {
        return IShareMeetingNative.conferenceStopPublishVideo(conferenceId);
    }

    @Override
    public String conferenceStopPublishVoice(String conferenceId, int fromClient) {
        return IShareMeetingNative.conferenceStopPublishVoice(conferenceId, fromClient);
    }

    @Override
    public String conferenceStopScreenSharing(String conferenceId) {
        return IShareMeetingNative.conferenceStopScreenSharing(conferenceId);
    }

    @Override
    public String createConference(String ownerPassword, String password, String confName, int confType, int maxMember, int voiceMode, String appData, int confMode, int autoClose, String moderatorId, String confStartTime, String confPassword, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, String confTopic, int joinState, String confRoomId, int chatInConf, int version, int contentType, int autoLive, int seqCall, String confPlace, String bookIds, String comment, int autoRecord, String confCreatorName, String bookInfos) {
        return IShareMeetingNative.createConference(ownerPassword, password, confName, confType, maxMember, voiceMode, appData, confMode, autoClose, moderatorId, confStartTime, confPassword, duration, sendInvitation, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, reserveType, confTopic, joinState, confRoomId, chatInConf, version, contentType, autoLive, seqCall, confPlace, bookIds, comment, autoRecord, confCreatorName, bookInfos);
    }

    @Override
    public String deleteConference(String conferenceId, String appData, String requestJson) {
        return IShareMeetingNative.deleteConference(conferenceId, appData, requestJson);
    }

    @Override
    public String deleteConferenceAbstract(String conferenceId, int isTemp, String requestJson) {
        return IShareMeetingNative.deleteConferenceAbstract(conferenceId, isTemp, requestJson);
    }

    @Override
    public String deleteConferenceRoomBook(String bookId, String confRoomId) {
        return IShareMeetingNative.deleteConferenceRoomBook(bookId, confRoomId);
    }

    @Override
    public String extendDurationInConference(String conferenceId, int delay, int notifyBeforeEnd) {
        return IShareMeetingNative.extendDurationInConference(conferenceId, delay, notifyBeforeEnd);
    }

    @Override
    public String getConferenceAbstractList(String conferenceId, int isTemp, int number, int size) {
        return IShareMeetingNative.getConferenceAbstractList(conferenceId, isTemp, number, size);
    }

    @Override
    public String getConferenceDeviceFromCode(String deviceNo) {
        return IShareMeetingNative.getConferenceDeviceFromCode(deviceNo);
    }

    @Override
    public String getConferenceDeviceUserId(String deviceUserId) {
        return IShareMeetingNative.getConferenceDeviceUserId(deviceUserId);
    }

    @Override
    public String getConferenceInfo(String conferenceId, int conferenceMode, String arg2) {
        return IShareMeetingNative.getConferenceInfo(conferenceId, conferenceMode, arg2);
    }

    @Override
    public String getConferenceInfoList(String start, String end, String creatorId, int creatorType, int confTypeId, int queryType, int page, int size, int skipDynamic, int inProcessConf, int mediaType, String appData, String keyWords, String confRoomId) {
        return IShareMeetingNative.getConferenceInfoList(start, end, creatorId, creatorType, confTypeId, queryType, page, size, skipDynamic, inProcessConf, mediaType, appData, keyWords, confRoomId);
    }

    @Override
    public String getConferenceMemberInfo(String conferenceId, String memberId, int userType, String arg3) {
        return IShareMeetingNative.getConferenceMemberInfo(conferenceId, memberId, userType, arg3);
    }

    @Override
    public String getConferenceMemberInfoList(String conferenceId, int page, int size, String arg3) {
        return IShareMeetingNative.getConferenceMemberInfoList(conferenceId, page, size, arg3);
    }

    @Override
    public String getConferenceRecordList(String conferenceId, int queryType, int pageSize, int sortType) {
        return IShareMeetingNative.getConferenceRecordList(conferenceId, queryType, pageSize, sortType);
    }

    @Override
    public String getConferenceRoomBookList(String confRoomType, String keyWords) {
        return IShareMeetingNative.getConferenceRoomBookList(confRoomType, keyWords);
    }

    @Override
    public String getConferenceRoomBookSetting() {
        return IShareMeetingNative.getConferenceRoomBookSetting();
    }

    @Override
    public String getConferenceRoomList(String userId, int userType, String keyword, int pageIndex, int pageSize, int queryType, String createTimeBegin, String createTimeEnd, String roomTypes, int order, int descOrAsc, String filterCond) {
        return IShareMeetingNative.getConferenceRoomList(userId, userType, keyword, pageIndex, pageSize, queryType, createTimeBegin, createTimeEnd, roomTypes, order, descOrAsc, filterCond);
    }

    @Override
    public String getConferenceRoomType() {
        return IShareMeetingNative.getConferenceRoomType();
    }

    @Override
    public String getConferenceSummaryList(String conferenceId, int pageSize, int pageIndex) {
        return IShareMeetingNative.getConferenceSummaryList(conferenceId, pageSize, pageIndex);
    }

    @Override
    public String getHistoryConferenceInfoList(String beginTime, String endTime, int creatorType, int queryType, int page, int size, String creatorId, int skipDynamic, int inProcessConf, int mediaType, String keyWords, String confRoomId) {
        return IShareMeetingNative.getHistoryConferenceInfoList(beginTime, endTime, creatorType, queryType, page, size, creatorId, skipDynamic, inProcessConf, mediaType, keyWords, confRoomId);
    }

    @Override
    public String getHistoryConferenceMemberInfoList(String conferenceId, String confRoomId, int queryType, int number, int size, int returnDuplicate) {
        return IShareMeetingNative.getHistoryConferenceMemberInfoList(conferenceId, confRoomId, queryType, number, size, returnDuplicate);
    }

    @Override
    public String rejectConferenceInvitation(String conferenceId, String reason) {
        return IShareMeetingNative.rejectConferenceInvitation(conferenceId, reason);
    }

    @Override
    public String lockConference(String conferenceId, int confMode) {
        return IShareMeetingNative.lockConference(conferenceId, confMode);
    }

    @Override
    public String memberJoinConference(String conferenceId, String confPwd, String userName, String inviter, int confMode, String appData, int voiceMode, String mobile, int joinState, String terminalUa, String confDeviceId, String masterUserId, int joinSource) {
        return IShareMeetingNative.memberJoinConference(conferenceId, confPwd, userName, inviter, confMode, appData, voiceMode, mobile, joinState, terminalUa, confDeviceId, masterUserId, joinSource);
    }

    @Override
    public String memberQuitConference(String conferenceId, String arg1) {
        return IShareMeetingNative.memberQuitConference(conferenceId, arg1);
    }

    @Override
    public String searchConferenceRoomPlace(int cmdType, int structCode, String keyword, int pageIndex, int pageSize) {
        return IShareMeetingNative.searchConferenceRoomPlace(cmdType, structCode, keyword, pageIndex, pageSize);
    }

    @Override
    public int setConferenceAutoMediaControl(boolean open) {
        return IShareMeetingNative.setConferenceAutoMediaControl(open);
    }

    @Override
    public int setConferenceAutoVoiceControl(boolean open) {
        return IShareMeetingNative.setConferenceAutoVoiceControl(open);
    }

    @Override
    public void setConferenceCallType(int callType) {
        IShareMeetingNative.setConferenceCallType(callType);
    }

    @Override
    public String setConferenceMemberRole(String conferenceId, String userId, int accountType, int roleId) {
        return IShareMeetingNative.setConferenceMemberRole(conferenceId, userId, accountType, roleId);
    }

    @Override
    public int setConferenceParticipantCallbackTimeInterVal(int timeInterval) {
        return IShareMeetingNative.setConferenceParticipantCallbackTimeInterVal(timeInterval);
    }

    @Override
    public void setVideoCodecManualMode(boolean useManual) {
        IShareMeetingNative.setVideoCodecManualMode(useManual);
    }

    @Override
    public String startWhiteboardSharing(String conferenceId, String whiteboardId) {
        return IShareMeetingNative.startWhiteboardSharing(conferenceId, whiteboardId);
    }

    @Override
    public String stopWhiteboardSharing(String conferenceId, String whiteboardId) {
        return IShareMeetingNative.stopWhiteboardSharing(conferenceId, whiteboardId);
    }

    @Override
    public String updateConference(String conferenceId, String ownerPwd, String pwd, String confName, int confType, int memberNumber, int voiceMode, String appData, int confMode, int autoClose, String moderator, String moderatorPhone, String confPwd, int duration, int inviteType, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, String confTopic, int joinState, String jsonContent) {
        return IShareMeetingNative.updateConference(conferenceId, ownerPwd, pwd, confName, confType, memberNumber, voiceMode, appData, confMode, autoClose, moderator, moderatorPhone, confPwd, duration, inviteType, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, confTopic, joinState, jsonContent);
    }

    @Override
    public String updateConferenceAbstract(String conferenceId, int isTemp, String abstractId, String abstractData, int onlyTitle) {
        return IShareMeetingNative.updateConferenceAbstract(conferenceId, isTemp, abstractId, abstractData, onlyTitle);
    }

    @Override
    public String updateConferenceDeviceScreenCode(String conferenceId) {
        return IShareMeetingNative.updateConferenceDeviceScreenCode(conferenceId);
    }

    @Override
    public String updateConferenceMember(String conferenceId, String userId, String userName, int userType, String appData) {
        return IShareMeetingNative.updateConferenceMember(conferenceId, userId, userName, userType, appData);
    }

    @Override
    public String updateConferenceRoomBook(String inviteMembers, String confRoomTopic, String confRoomType, int confRoomId) {
        return IShareMeetingNative.updateConferenceRoomBook(inviteMembers, confRoomTopic, confRoomType, confRoomId);
    }

    @Override
    public String updateHistoryConference(String conferenceId, String confTopic, String appVersion) {
        return IShareMeetingNative.updateHistoryConference(conferenceId, confTopic, appVersion);
    }
}
