/*
 * Video and voice conferences: create, book, update, delete and query conferences and rooms,
 * join and quit, invite and kick members, set roles and media states, share screen and whiteboard,
 * live streams and records. Every request answers through its listener with an ECError; the
 * events of a running conference reach the OnConferenceListener set with setConferenceListener.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECRecordAction;

import java.util.List;

public interface ECConferenceManager {
    void rejectConferenceInvitation(String conferenceId, String reason, OnRejectInvitationListener listener);
    void setConferenceListener(OnConferenceListener listener);
    void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, int seqCall, ECConferenceManager.OnCreateConferenceListener listener);
    void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, ECConferenceManager.OnCreateConferenceListener listener);
    void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, int seqCall, String confPlace, String bookIds, String comment, int autoRecord, ECConferenceManager.OnCreateConferenceListener listener);
    void bookConferenceRoom(String inviteMemberJson, String conferenceTopic, String conferenceRoomType, String startTime, String endTime, String conferenceId, String userphone, String userName, ECConferenceManager.OnBookConferenceRoomListener listener);
    void updateConferenceRoomBook(String confRoomType, String confRoomTopic, int confRoomId, String inviteMembers, ECConferenceManager.OnUpdateConferenceRoomBookListener listener);
    void deleteConferenceRoomBook(String bookId, String confRoomId, ECConferenceManager.OnDeleteConferenceRoomBookListener listener);
    void getConferenceRoomBookList(String confRoomType, String keyWords, ECConferenceManager.OnGetConferenceRoomBookListListener listener);
    void searchConferenceRoomPlace(int cmdType, int structCode, String keyword, int pageIndex, int pageSize, ECConferenceManager.OnSearchConferenceRoomPlaceListener listener);
    void getConferenceRoomType(ECConferenceManager.OnGetConferenceRoomTypeListener listener);
    void getConferenceRoomList(ECAccountInfo account, String keyword, int pageIndex, int pageSize, int queryType, String createTimeBegin, String createTimeEnd, String roomTypes, int order, int descOrAsc, String filterCond, ECConferenceManager.OnGetConferenceRoomListListener listener);
    void getConferenceRoomBookSetting(ECConferenceManager.OnGetConferenceRoomBookSettingListener listener);
    void getConferenceDeviceFromCode(String deviceNo, ECConferenceManager.onGetConferenceDeviceFromCodeListener listener);
    void getConferenceDeviceUserId(String deviceUserId, ECConferenceManager.onGetConferenceDeviceUserIdListener listener);
    void updateConferenceDeviceScreenCode(String confId, ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener listener);
    void getConference(String conferenceId, ECConferenceManager.OnGetConferenceListener listener);
    void getConference(int conferenceMode, String conferenceId, ECConferenceManager.OnGetConferenceListener listener);
    void getConferenceListWithCondition(ECConferenceCondition condition, ECConferenceFilterInfo filter, ECConferenceManager.OnGetConferenceListWithCondition listener);
    void getHistoryConferenceListWithCondition(String beginTime, String endTime, int creatorType, int queryType, ECConferenceFilterInfo filter, String creatorId, ECConferenceManager.OnGetConferenceListWithCondition listener);
    void getMemberListOfConference(String conferenceId, ECConferenceFilterInfo filter, ECConferenceManager.OnGetMembersListener listener);
    void getHistoryMemberListOfConference(String conferenceId, String confRoomId, int queryType, ECConferenceFilterInfo filter, ECConferenceManager.OnGetMembersListener listener);
    void getMember(ECAccountInfo account, String conferenceId, ECConferenceManager.OnGetMembersListener listener);
    void updateMember(ECConferenceMemberInfo member, String conferenceId, ECConferenceManager.OnUpdateMemberListener listener);
    void joinConference(ECConferenceJoinInfo conferenceJoinInfo, int confmode, int voiceMode, ECConferenceManager.OnJoinOrQuitConferenceListener listener);
    void lockConference(String conferenceId, int confmode, ECConferenceManager.OnLockConferenceListener listener);
    void deleteConference(ECConferenceInfo conferenceInfo, ECConferenceManager.OnDeleteConferenceListener listener);
    void updateConference(ECConferenceInfo conferenceInfo, int confmode, int autoClose, String moderator, String moderatorPhone, String confPwd, int duration, int inviteType, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, ECConferenceManager.OnUpdateConferenceListener listener);
    void updateConferenceAbstract(String confId, boolean isTemp, ECConfAbstract confAbstract, ECConferenceManager.OnUpdateConferenceAbstractListener listener);
    void extendDurationInConference(String confId, int delay, int notifyBeforeEnd, ECConferenceManager.OnExtendDurationInConferenceListener listener);
    void setMemberRole(ECAccountInfo account, String conferenceId, ECConferenceManager.OnSetMemberRoleListener listener);
    void kickMembers(List<ECConferenceMemberInfo> member, String conferenceId, String delay, ECConferenceManager.OnKickMemberListener listener);
    void kickMembers(List<ECConferenceMemberInfo> member, String conferenceId, String confPwd, String confName, ECConferenceManager.OnKickMemberListener listener);
    void inviteMembers(List<ECConferenceMemberInfo> members, String conferenceId, int confMode, String confPwd, int notifyDuration, ECConferenceManager.OnInviteMemberListener listener);
    void inviteMembers(List<ECConferenceMemberInfo> members, String conferenceId, int confMode, String confPwd, ECConferenceManager.OnInviteMemberListener listener);
    void requestMemberVideo(ECConferenceVideoInfo videoInfo, ECConferenceManager.OnRequestMemberVideoListener listener);
    void resetMemberVideo(ECConferenceVideoInfo videoInfo);
    int resetMemberVideoSSRC(ECConferenceVideoInfo videoInfo);
    void stopRequestMemberVideo(ECConferenceVideoInfo videoInfo, ECConferenceManager.OnStopMemberVideoListener listener);
    void conferenceCommonByPath(String conferenceId, String pathToBase64, ECConferenceManager.OnConferenceCommonListener listener);
    int startMemberRtpDump(ECConferenceVideoInfo videoInfo, String dumpPath);
    int stopMemberRtpDump(ECConferenceVideoInfo videoInfo);
    void quitConference(String conferenceId, ECConferenceManager.OnJoinOrQuitConferenceListener listener);
    void cancelVoiceInConference(String conferenceId, int fromClient, ECConferenceManager.OnCancelPublishVoiceInConferenceListener listener);
    void cancelVideoInConference(String conferenceId, ECConferenceManager.OnCancelPublishVideoInConferenceListener listener);
    int requestMemberVideoSSRC(ECConferenceVideoInfo videoInfo);
    int stopRequestMemberVideoSSRC(ECConferenceVideoInfo videoInfo);
    void publishVoiceInConference(String conferenceId, int fromClient, ECConferenceManager.OnPublishVoiceInConferenceListener listener);
    void publishVideoInConference(String conferenceId, ECConferenceManager.OnPublishVideoInConferenceListener listener);
    void getConferenceRecordList(String conferenceId, int queryType, int pageSize, int sortType, ECConferenceManager.OnGetConferenceRecordListener listener);
    void conferenceRecord(String confId, List<ECConferenceMemberInfo> members, ECConferenceEnums.ECRecordAction action, ECConferenceManager.OnConferenceRecordListener listener);
    void conferenceMediaControl(ECConferenceEnums.ECControlMediaAction action, String confId, int mediaType, int forbidden, List<ECConferenceMemberInfo> list, ECConferenceManager.OnConferenceMediaControlListener listener);
    void getConferenceSummaryList(String confId, int pageSize, int pageIndex, ECConferenceManager.OnGetConferenceSummaryListener listener);
    void stopWhiteboardSharing(String conferenceId, String whiteboardId, ECConferenceManager.OnStartOrStopWhiteboardListener listener);
    void startWhiteboardSharing(String conferenceId, String whiteboardId, ECConferenceManager.OnStartOrStopWhiteboardListener listener);
    void shareScreenInConference(String conferenceId, ECConferenceManager.OnShareScreenInConferenceListener listener);
    void shareScreenInConference(String conferenceId, int displayNo, ECConferenceManager.OnShareScreenInConferenceListener listener);
    void stopScreenInConference(String conferenceId, ECConferenceManager.OnStopShareScreenInConferenceListener listener);
    void updateHistoryConference(ECConferenceInfo conferenceInfo, ECConferenceManager.OnUpdateiHistoryConferenceListener listener);
    void getConferenceAbstractList(String conferenceId, boolean isTemp, ECConferenceFilterInfo filter, ECConferenceManager.OnGetConferenceAbstractListListener listener);
    void deleteConferenceAbstract(String conferenceId, boolean isTemp, List<String> abstractIds, ECConferenceManager.OnDeleteConferenceAbstractListener listener);
    void conferenceGetPlayUrl(String confId, ECConferenceManager.OnConferenceGetPlayUrlListener listener);
    void conferenceStartLive(String confId, boolean opengAudio, boolean openVideo, ECConferenceManager.OnConferebceStartLiveListener listener);
    void conferenceStopLive(String confId, ECConferenceManager.OnConferenceStopLiveListener listener);
    void conferenceAudioPlay(String confId, String playContent, int playType, String control, ECConferenceManager.OnConferenceAudioPlayListener listener);
    int conferenceStartMemberVideoSSRC(String confId, String memberId, int idType, String memberName, int mediaType, int width, int height, String videoTag, String broadcast);
    int conferenceStopMemberVideoSSRC(String confId, String userId, int idType);
    void conferenceSwitchMembers(String confId, String members, ECConferenceManager.OnConferenceSwitchMembersListener listener);
    void confserenceSendCmd(String confId, boolean isPOC, String phoneNum, String memberIds, int cmdType, ECConferenceManager.OnConferenceSendCmdListener listener);
    void conferenceSharePhone(ECConferenceManager.onConferenceSharePhoneListener listener);
    void conferenceGetAppSetting(ECConferenceManager.OnConferenceGetAppSettingListener listener);
    int conferenceSendDTMF(String confId, char sendChar);
    int setConferenceAutoVoiceControl(boolean open);
    int setConferenceAutoMediaControl(boolean open);
    int setConferenceParticipantCallbackTimeInterVal(int timeInterval);
    void setVideoCodecManualMode(boolean useManual);
    void setConferenceCallType(int callType);
    void confserenceSendCmd(String confId, boolean isPOC, String phoneNum, String memberIds, ECConferenceManager.OnConferenceSendCmdListener listener);


    interface OnGetConferenceListener extends IListener {
        void onGetConference(ECError eCError, ECConferenceInfo eCConferenceInfo);
    }

    interface OnGetMembersListener extends IListener {
        void onGetMember(ECError err, List<ECConferenceMemberInfo> list);
    }

    interface OnStartOrStopWhiteboardListener extends IListener {
        void onStartOrStop(ECError error);
    }

    interface OnGetConferenceListWithCondition extends IListener {
        void OnGetConferenceListWithCondition(ECError error, List<ECConferenceInfo> list);
    }

    interface OnLockConferenceListener extends IListener {
        void onLockConference(ECError error);
    }

    interface OnRejectInvitationListener extends IListener {
        void onRejectResult(ECError error);
    }

    interface OnGetConferenceAbstractListListener extends IListener {
        void onGetConferenceAbstractList(ECError eCError, List<ECConfAbstract> list);
    }

    interface OnConferenceCommonListener extends IListener {
        void onConferenceCommon(ECError eCError, String str);
    }

    interface OnExtendDurationInConferenceListener extends IListener {
        void onExtendDurationInConference(ECError error, ECConferenceInfo conferenceInfo);
    }

    interface OnCreateConferenceListener extends IListener {
        void onCreateConference(ECError error, ECConferenceInfo conference);
    }

    interface OnDeleteConferenceAbstractListener extends IListener {
        void onDeleteConferenceAbstract(ECError eCError);
    }

    interface OnConferenceSendCmdListener extends IListener {
        void onConferenceSendCmd(ECError error);
    }

    interface OnUpdateConferenceListener extends IListener {
        void onUpdateConference(ECError error);
    }

    interface OnSetMemberRoleListener extends IListener {
        void onSetMemberRoleResult(ECError error, String conferenceId);
    }

    interface OnInviteMemberListener extends IListener {
        void onInviteMembers(ECError eCError);
    }

    interface OnKickMemberListener extends IListener {
        void onKickMembers(ECError error);
    }

    interface OnUpdateiHistoryConferenceListener extends IListener {
        void onUpdateiHistoryConference(ECError eCError);
    }

    interface OnConferenceGetAppSettingListener extends IListener {
        void onConferenceGetAppSetting(ECError error, ECConferenceAppSettingInfo info);
    }

    interface OnDeleteConferenceListener extends IListener {
        void onDeleteConference(ECError eCError);
    }

    interface OnDeleteConferenceRoomBookListener extends IListener {
        void onDeleteConferenceRoomBook(ECError error, String result);
    }

    interface OnGetConferenceRoomBookListListener extends IListener {
        void onGetConferenceRoomBookList(ECError ecError, String data);
    }

    interface OnShareScreenInConferenceListener extends IListener {
        void onShareScreenInConference(ECError error);
    }

    interface OnJoinOrQuitConferenceListener extends IListener {
        void onJoinOrQuitConference(ECError error, ECConferenceInfo conference);
    }

    interface OnUpdateConferenceAbstractListener extends IListener {
        void onUpdateConferenceAbstract(ECError error, ECConfAbstract confAbstract);
    }

    interface OnGetConferenceRecordListener extends IListener {
        void onOnGetConferenceRecord(ECError error, List<ECConfRecordFile> list);
    }

    interface OnGetConferenceRoomTypeListener extends IListener {
        void onGetConferenceRoomType(ECError innerError, String jsonString);
    }

    interface OnCancelPublishVideoInConferenceListener extends IListener {
        void onCancelPublishVideoInConference(ECError error);
    }

    interface OnStopShareScreenInConferenceListener extends IListener {
        void onStopShareScreenInConference(ECError error);
    }

    interface OnGetConferenceRoomBookSettingListener extends IListener {
        void onGetConferenceRoomBookSetting(ECError error, String result);
    }

    interface OnConferenceSwitchMembersListener extends IListener {
        void onResult(ECError error);
    }

    interface OnCancelPublishVoiceInConferenceListener extends IListener {
        void onCancelPublishVoiceInConference(ECError error);
    }

    interface OnPublishVoiceInConferenceListener extends IListener {
        void onPublishVoiceInConference(ECError eCError);
    }

    interface OnConferenceGetPlayUrlListener extends IListener {
        void onResult(ECError error, String conferenceId, String data);
    }

    interface OnConferebceStartLiveListener extends IListener {
        void onResult(ECError error, String conferenceId, String data);
    }

    interface OnConferenceStopLiveListener extends IListener {
        void onResult(ECError error, String conferenceId);
    }

    interface OnBookConferenceRoomListener extends IListener {
        void onBookConferenceRoom(ECError error, String id);
    }

    interface OnConferenceRecordListener extends IListener {
        void onConferenceRecord(ECError error);
    }

    interface OnGetConferenceSummaryListener extends IListener {
        void onGetConferenceSummary(ECError error, List<ECConfSummary> summaries);
    }

    interface OnPublishVideoInConferenceListener extends IListener {
        void onOnPublishVideoInConference(ECError error);
    }

    interface OnConferenceMediaControlListener extends IListener {
        void onConferenceMediaControl(ECError error);
    }

    interface OnUpdateConferenceRoomBookListener extends IListener {
        void onUpdateConferenceRoomBook(ECError error, String result);
    }

    interface OnSearchConferenceRoomPlaceListener extends IListener {
        void onSearchConferenceRoomPlace(ECError error, String result);
    }

    interface OnGetConferenceRoomListListener extends IListener {
        void onGetConferenceRoomList(ECError error, String result);
    }

    interface OnUpdateMemberListener extends IListener {
        void onUpdateMember(ECError error);
    }

    interface OnRequestMemberVideoListener extends IListener {
        void onRequestMemberVideo(ECError error);
    }

    interface OnStopMemberVideoListener extends IListener {
        void onStopMemberVideo(ECError error);
    }

    interface OnConferenceAudioPlayListener extends IListener {

    }

    enum LiveOperateType {
        START, STOP, GET_URLS, SWITCH_MEMBER
    }

    interface onGetConferenceDeviceFromCodeListener extends IListener {
        void onGetConferenceDeviceFromCode(ECError error, String result);
    }

    interface onConferenceSharePhoneListener extends IListener {
        void onConferenceSharePhone(ECError error, String result);
    }

    interface onGetConferenceDeviceUserIdListener extends IListener {
        void onGetConferenceDeviceUserId(ECError error, String result);
    }

    interface onUpdateConferenceDeviceScreenCodeListener extends IListener {
        void onUpdateConferenceDeviceScreenCode(ECError error, String result);
    }

}
