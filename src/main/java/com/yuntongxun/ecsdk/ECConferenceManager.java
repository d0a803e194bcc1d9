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

import com.yuntongxun.ecsdk.conference.ConferenceResults;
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
        /** The engine's answer, handed on as onGetConference takes it. */
        default void onGetConferenceCallBack(int code, String json) {
            onGetConference(ConferenceResults.error(code), ConferenceResults.conference(json));
        }

        void onGetConference(ECError eCError, ECConferenceInfo eCConferenceInfo);
    }

    interface OnGetMembersListener extends IListener {
        /** The engine's answer, handed on as onGetMember takes it. */
        default void onGetMembersCallBack(int code, List<ECConferenceMemberInfo> members) {
            onGetMember(ConferenceResults.error(code), members);
        }

        /** The engine's answer, handed on as onGetMember takes it. */
        default void onGetMembersCallBack(int code, String json) {
            onGetMember(ConferenceResults.error(code), ConferenceResults.members(json));
        }

        void onGetMember(ECError err, List<ECConferenceMemberInfo> list);
    }

    interface OnStartOrStopWhiteboardListener extends IListener {
        /** The engine's answer, handed on as onStartOrStop takes it. */
        default void onStartOrStopWhiteboardCallBack(int code) {
            onStartOrStop(ConferenceResults.error(code));
        }

        void onStartOrStop(ECError error);
    }

    interface OnGetConferenceListWithCondition extends IListener {
        /** The engine's answer, handed on as OnGetConferenceListWithCondition takes it. */
        default void onGetConferenceListCallBack(int code, String json) {
            OnGetConferenceListWithCondition(ConferenceResults.error(code), ConferenceResults.conferences(json));
        }

        void OnGetConferenceListWithCondition(ECError error, List<ECConferenceInfo> list);
    }

    interface OnLockConferenceListener extends IListener {
        /** The engine's answer, handed on as onLockConference takes it. */
        default void onLockConferenceCallBack(int code) {
            onLockConference(ConferenceResults.error(code));
        }

        void onLockConference(ECError error);
    }

    interface OnRejectInvitationListener extends IListener {
        /** The engine's answer, handed on as onRejectResult takes it. */
        default void onRejectInvitationCallBack(int code) {
            onRejectResult(ConferenceResults.error(code));
        }

        void onRejectResult(ECError error);
    }

    interface OnGetConferenceAbstractListListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceAbstractList takes it. */
        default void onGetConferenceAbstractListCallBack(int code, String json) {
            onGetConferenceAbstractList(ConferenceResults.error(code), ConferenceResults.abstracts(json));
        }

        void onGetConferenceAbstractList(ECError eCError, List<ECConfAbstract> list);
    }

    interface OnConferenceCommonListener extends IListener {
        /** The engine's answer, handed on as onConferenceCommon takes it. */
        default void onConferenceCommonCallBack(int code, String result) {
            onConferenceCommon(ConferenceResults.error(code), result);
        }

        void onConferenceCommon(ECError eCError, String str);
    }

    interface OnExtendDurationInConferenceListener extends IListener {
        /** The engine's answer, handed on as onExtendDurationInConference takes it. */
        default void onExtendDurationInConferenceCallBack(int code) {
            onExtendDurationInConference(ConferenceResults.error(code), null);
        }

        void onExtendDurationInConference(ECError error, ECConferenceInfo conferenceInfo);
    }

    interface OnCreateConferenceListener extends IListener {
        /** The engine's answer, handed on as onCreateConference takes it. */
        default void onCreateConferenceCallBack(int code, String message, ECConferenceInfo conference) {
            onCreateConference(ConferenceResults.error(code, message), conference);
        }

        void onCreateConference(ECError error, ECConferenceInfo conference);
    }

    interface OnDeleteConferenceAbstractListener extends IListener {
        /** The engine's answer, handed on as onDeleteConferenceAbstract takes it. */
        default void onDeleteConferenceAbstractCallBack(int code) {
            onDeleteConferenceAbstract(ConferenceResults.error(code));
        }

        void onDeleteConferenceAbstract(ECError eCError);
    }

    interface OnConferenceSendCmdListener extends IListener {
        /** The engine's answer, handed on as onConferenceSendCmd takes it. */
        default void onConferenceSendCmdCallBack(int code) {
            onConferenceSendCmd(ConferenceResults.error(code));
        }

        void onConferenceSendCmd(ECError error);
    }

    interface OnUpdateConferenceListener extends IListener {
        /** The engine's answer, handed on as onUpdateConference takes it. */
        default void onUpdateConferenceCallBack(int code, String message) {
            onUpdateConference(ConferenceResults.error(code, message));
        }

        void onUpdateConference(ECError error);
    }

    interface OnSetMemberRoleListener extends IListener {
        /** The engine's answer, handed on as onSetMemberRoleResult takes it. */
        default void onSetMemeberRoleCallBack(int code, String conferenceId) {
            onSetMemberRoleResult(ConferenceResults.error(code), conferenceId);
        }

        void onSetMemberRoleResult(ECError error, String conferenceId);
    }

    interface OnInviteMemberListener extends IListener {
        /** The engine's answer, handed on as onInviteMembers takes it. */
        default void onMemberInviteJoinConferenceCallBack(int code) {
            onInviteMembers(ConferenceResults.error(code));
        }

        void onInviteMembers(ECError eCError);
    }

    interface OnKickMemberListener extends IListener {
        /** The engine's answer, handed on as onKickMembers takes it. */
        default void onMemberKickOutCallBack(int code) {
            onKickMembers(ConferenceResults.error(code));
        }

        void onKickMembers(ECError error);
    }

    interface OnUpdateiHistoryConferenceListener extends IListener {
        /** The engine's answer, handed on as onUpdateiHistoryConference takes it. */
        default void onUpdateHistoryConferenceCallBack(int code) {
            onUpdateiHistoryConference(ConferenceResults.error(code));
        }

        void onUpdateiHistoryConference(ECError eCError);
    }

    interface OnConferenceGetAppSettingListener extends IListener {
        /** The engine's answer, handed on as onConferenceGetAppSetting takes it. */
        default void onGetConferenceAppSettingCallBack(int code, String json) {
            onConferenceGetAppSetting(ConferenceResults.error(code), ConferenceResults.appSetting(json));
        }

        void onConferenceGetAppSetting(ECError error, ECConferenceAppSettingInfo info);
    }

    interface OnDeleteConferenceListener extends IListener {
        /** The engine's answer, handed on as onDeleteConference takes it. */
        default void onDeleteConferenceCallBack(int code) {
            onDeleteConference(ConferenceResults.error(code));
        }

        void onDeleteConference(ECError eCError);
    }

    interface OnDeleteConferenceRoomBookListener extends IListener {
        /** The engine's answer, handed on as onDeleteConferenceRoomBook takes it. */
        default void onDeleteConferenceRoomBookCallBack(int code, String result) {
            onDeleteConferenceRoomBook(ConferenceResults.error(code), result);
        }

        void onDeleteConferenceRoomBook(ECError error, String result);
    }

    interface OnGetConferenceRoomBookListListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceRoomBookList takes it. */
        default void onGetConferenceRoomBookListCallBack(int code, String data) {
            onGetConferenceRoomBookList(ConferenceResults.error(code), data);
        }

        void onGetConferenceRoomBookList(ECError ecError, String data);
    }

    interface OnShareScreenInConferenceListener extends IListener {
        /** The engine's answer, handed on as onShareScreenInConference takes it. */
        default void onShareScreenInConferenceCallBack(int code) {
            onShareScreenInConference(ConferenceResults.error(code));
        }

        void onShareScreenInConference(ECError error);
    }

    interface OnJoinOrQuitConferenceListener extends IListener {
        /** The engine's answer, handed on as onJoinOrQuitConference takes it. */
        default void onMemberJoinConferenceCallBack(int code, String json) {
            onJoinOrQuitConference(ConferenceResults.error(code), ConferenceResults.joinInfo(json));
        }

        /** The engine's answer, handed on as onJoinOrQuitConference takes it. */
        default void onMemberQuitConferenceCallBack(int code) {
            onJoinOrQuitConference(ConferenceResults.error(code), null);
        }

        void onJoinOrQuitConference(ECError error, ECConferenceInfo conference);
    }

    interface OnUpdateConferenceAbstractListener extends IListener {
        /** The engine's answer, handed on as onUpdateConferenceAbstract takes it. */
        default void onUpdateConferenceAbstractCallBack(int code) {
            onUpdateConferenceAbstract(ConferenceResults.error(code), null);
        }

        void onUpdateConferenceAbstract(ECError error, ECConfAbstract confAbstract);
    }

    interface OnGetConferenceRecordListener extends IListener {
        /** The engine's answer, handed on as onOnGetConferenceRecord takes it. */
        default void onGetConferenceRecordCallBack(int code, String json) {
            onOnGetConferenceRecord(ConferenceResults.error(code), ConferenceResults.records(json));
        }

        void onOnGetConferenceRecord(ECError error, List<ECConfRecordFile> list);
    }

    interface OnGetConferenceRoomTypeListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceRoomType takes it. */
        default void onGetConferenceRoomTypeCallBack(int code, String json) {
            onGetConferenceRoomType(ConferenceResults.error(code), json);
        }

        void onGetConferenceRoomType(ECError innerError, String jsonString);
    }

    interface OnCancelPublishVideoInConferenceListener extends IListener {
        /** The engine's answer, handed on as onCancelPublishVideoInConference takes it. */
        default void onCancelPublishVideoInConferenceCallBack(int code) {
            onCancelPublishVideoInConference(ConferenceResults.error(code));
        }

        void onCancelPublishVideoInConference(ECError error);
    }

    interface OnStopShareScreenInConferenceListener extends IListener {
        /** The engine's answer, handed on as onStopShareScreenInConference takes it. */
        default void onStopShareScreenInConferenceCallBack(int code) {
            onStopShareScreenInConference(ConferenceResults.error(code));
        }

        void onStopShareScreenInConference(ECError error);
    }

    interface OnGetConferenceRoomBookSettingListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceRoomBookSetting takes it. */
        default void OnGetConferenceRoomBookSettingCallBack(int code, String result) {
            onGetConferenceRoomBookSetting(ConferenceResults.error(code), result);
        }

        void onGetConferenceRoomBookSetting(ECError error, String result);
    }

    interface OnConferenceSwitchMembersListener extends IListener {
        /** The engine's answer, handed on as onResult takes it. */
        default void onConferenceSwitchMembersCallBack(int code) {
            onResult(ConferenceResults.error(code));
        }

        void onResult(ECError error);
    }

    interface OnCancelPublishVoiceInConferenceListener extends IListener {
        /** The engine's answer, handed on as onCancelPublishVoiceInConference takes it. */
        default void onCancelPublishVoiceInConferenceCallBack(int code) {
            onCancelPublishVoiceInConference(ConferenceResults.error(code));
        }

        void onCancelPublishVoiceInConference(ECError error);
    }

    interface OnPublishVoiceInConferenceListener extends IListener {
        /** The engine's answer, handed on as onPublishVoiceInConference takes it. */
        default void onPublishVoiceInConferenceCallBack(int code) {
            onPublishVoiceInConference(ConferenceResults.error(code));
        }

        void onPublishVoiceInConference(ECError eCError);
    }

    interface OnConferenceGetPlayUrlListener extends IListener {
        /** The engine's answer, handed on as onResult takes it. */
        default void onConferenceGetPlayUrlCallBack(int code, String conferenceId, String data) {
            onResult(ConferenceResults.error(code), conferenceId, data);
        }

        void onResult(ECError error, String conferenceId, String data);
    }

    interface OnConferebceStartLiveListener extends IListener {
        /** The engine's answer, handed on as onResult takes it. */
        default void onConferenceStartLiveCallBack(int code, String conferenceId, String data) {
            onResult(ConferenceResults.error(code), conferenceId, data);
        }

        void onResult(ECError error, String conferenceId, String data);
    }

    interface OnConferenceStopLiveListener extends IListener {
        /** The engine's answer, handed on as onResult takes it. */
        default void onConferenceStopLiveCallBack(int code, String conferenceId) {
            onResult(ConferenceResults.error(code), conferenceId);
        }

        void onResult(ECError error, String conferenceId);
    }

    interface OnBookConferenceRoomListener extends IListener {
        /** The engine's answer, handed on as onBookConferenceRoom takes it. */
        default void onBookConferenceRoomCallBack(int code, String id) {
            onBookConferenceRoom(ConferenceResults.error(code), id);
        }

        void onBookConferenceRoom(ECError error, String id);
    }

    interface OnConferenceRecordListener extends IListener {
        /** The engine's answer, handed on as onConferenceRecord takes it. */
        default void onConferenceRecordCallBack(int code) {
            onConferenceRecord(ConferenceResults.error(code));
        }

        void onConferenceRecord(ECError error);
    }

    interface OnGetConferenceSummaryListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceSummary takes it. */
        default void onGetConferenceSummaryListCallBack(int code, String json) {
            onGetConferenceSummary(ConferenceResults.error(code), ConferenceResults.summaries(json));
        }

        void onGetConferenceSummary(ECError error, List<ECConfSummary> summaries);
    }

    interface OnPublishVideoInConferenceListener extends IListener {
        /** The engine's answer, handed on as onOnPublishVideoInConference takes it. */
        default void onPublishVideoInConferenceCallBack(int code) {
            onOnPublishVideoInConference(ConferenceResults.error(code));
        }

        void onOnPublishVideoInConference(ECError error);
    }

    interface OnConferenceMediaControlListener extends IListener {
        /** The engine's answer, handed on as onConferenceMediaControl takes it. */
        default void onConferenceMediaControlCallBack(int code) {
            onConferenceMediaControl(ConferenceResults.error(code));
        }

        void onConferenceMediaControl(ECError error);
    }

    interface OnUpdateConferenceRoomBookListener extends IListener {
        /** The engine's answer, handed on as onUpdateConferenceRoomBook takes it. */
        default void onUpdateConferenceRoomBookCallBack(int code, String result) {
            onUpdateConferenceRoomBook(ConferenceResults.error(code), result);
        }

        void onUpdateConferenceRoomBook(ECError error, String result);
    }

    interface OnSearchConferenceRoomPlaceListener extends IListener {
        /** The engine's answer, handed on as onSearchConferenceRoomPlace takes it. */
        default void onSearchConferenceRoomPlaceCallBack(int code, String result) {
            onSearchConferenceRoomPlace(ConferenceResults.error(code), result);
        }

        void onSearchConferenceRoomPlace(ECError error, String result);
    }

    interface OnGetConferenceRoomListListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceRoomList takes it. */
        default void onGetConferenceRoomListCallBack(int code, String result) {
            onGetConferenceRoomList(ConferenceResults.error(code), result);
        }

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
        /** The engine's answer, handed on as onGetConferenceDeviceFromCode takes it. */
        default void onGetConferenceDeviceFromCodeCallBack(int code, String result) {
            onGetConferenceDeviceFromCode(ConferenceResults.error(code), result);
        }

        void onGetConferenceDeviceFromCode(ECError error, String result);
    }

    interface onConferenceSharePhoneListener extends IListener {
        /** The engine's answer, handed on as onConferenceSharePhone takes it. */
        default void onConferenceSharePhoneCallBack(int code, String result) {
            onConferenceSharePhone(ConferenceResults.error(code), result);
        }

        void onConferenceSharePhone(ECError error, String result);
    }

    interface onGetConferenceDeviceUserIdListener extends IListener {
        /** The engine's answer, handed on as onGetConferenceDeviceUserId takes it. */
        default void onJoinConferenceDeviceUserIdCallBack(int code, String result) {
            onGetConferenceDeviceUserId(ConferenceResults.error(code), result);
        }

        void onGetConferenceDeviceUserId(ECError error, String result);
    }

    interface onUpdateConferenceDeviceScreenCodeListener extends IListener {
        /** The engine's answer, handed on as onUpdateConferenceDeviceScreenCode takes it. */
        default void onUpFateConferenceDeviceScreenCodeCallBack(int code, String result) {
            onUpdateConferenceDeviceScreenCode(ConferenceResults.error(code), result);
        }

        void onUpdateConferenceDeviceScreenCode(ECError error, String result);
    }

}
