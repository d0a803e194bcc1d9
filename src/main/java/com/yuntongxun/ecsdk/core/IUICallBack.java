/*
 * What the conference manager hands the engine's conference answers and events to, on their way
 * to the app: each answer (create, update, delete, join, members, rooms, summaries, media
 * control, sharing ...) comes with the serial number of its request, its code and its JSON;
 * notifications and pushed conference events come as JSON. UICallBackHandler parses them and
 * calls the app's listeners; ConferenceManagerImpl reaches its methods by name.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.OnConferenceListener;

public interface IUICallBack {

    void callBackContent(String jsonString, long timeStamp);

    void setConferenceListener(OnConferenceListener listener);

    void onCreateMeeting(int serialNum, int code, String jsonString);

    void onUpdateConference(int serialNum, int code, String jsonString);

    void onDeleteMeeting(int serialNum, int code, String jsonString);

    void onExtendDurationInConference(int serialNum, int code, String jsonString);

    void onGetConferenceInfo(int serialNum, int code, String jsonString);

    void onGetConferenceInfoList(int serialNum, int code, String jsonString);

    void onGetConferenceAppSetting(int serialNum, int code, String jsonString);

    void onGetConferenceMemberInfo(int serialNum, int code, String jsonString);

    void onGetConferenceMemberInfoList(int serialNum, int code, String jsonString);

    void onGetHistoryConferenceMemberInfoList(int serialNum, int code, String jsonString);

    void onMemberJoinConference(int serialNum, int code, String jsonString);

    void onMemberQuitConference(int serialNum, int code, String jsonString);

    void onConferenceInviteMember(int serialNum, int code, String jsonString);

    void onConferenceKickoutMember(int serialNum, int code, String jsonString);

    void onConferenceSendCmd(int serialNum, int code, String jsonString);

    void onConferenceSharePhone(int serialNum, int code, String jsonString);

    void onHandleNotification(String jsonString, int noteType);

    void onHandleThreeNotification(String moudlue, int event, int noteType);

    void onConferenceMediaControl(int serialNum, int code, String jsonString);

    void onConferenceLiveOperate(int serialNum, String streamId, int code, String jsonString, int operate);

    void onConferenceRecord(int serialNum, int code, String jsonString);

    void onConferenceStartPublishVideo(int serialNum, int code, String jsonString);

    void onConferenceStopPublishVideo(int serialNum, int code, String jsonString);

    void onConferenceStartScreenSharing(int serialNum, int code, String jsonString);

    void onConferenceStopScreenSharing(int serialNum, int code, String jsonString);

    void onConferenceStartPublishVoice(int serialNum, int code, String jsonString);

    void onConferenceStopPublishVoice(int serialNum, int code, String jsonString);

    void onLockConference(int serialNum, int code, String jsonString);

    void onConferenceStartWhiteboardSharing(int serialNum, int code, String jsonString);

    void onConferenceStopWhiteboardSharing(int serialNum, int code, String jsonString);

    void onRejectInvite(int serialNum, int code, String jsonString);

    void onGetConferenceDeviceUserId(int serialNum, int code, String jsonString);

    void onUpdateConferenceDeviceScreenCode(int serialNum, int code, String jsonString);

    void onGetConferenceDeviceFromCode(int serialNum, int code, String jsonString);

    void onGetConferenceRoomList(int serialNum, int code, String jsonString);

    void onBookConferenceRoom(int serialNum, int code, String jsonString);

    void onGetConferenceRoomBookList(int serialNum, int code, String jsonString);

    void onDeleteConferenceRoomBook(int serialNum, int code, String jsonString);

    void onUpdateConferenceRoomBook(int serialNum, int code, String jsonString);

    void onSearchConferenceRoomPlace(int serialNum, int code, String jsonString);

    void onGetConferenceRoomType(int serialNum, int code, String jsonString);

    void onGetConferenceSummaryList(int serialNum, int code, String jsonString);

    void onUpdateHistoryConference(int serialNum, int code, String jsonString);

    void onGetConferenceAbstractList(int serialNum, int code, String jsonString);

    void onUpdateConferenceAbstract(int serialNum, int code, String jsonString);

    void onDeleteConferenceAbstract(int serialNum, int code, String jsonString);

    void onGetConferenceRoomBookSetting(int serialNum, int code, String jsonString);

    void onConferenceCommon(int serialNum, int code, String jsonString);

    void onConferenceAudioPlay(int serialNum, int code, String jsonString);

    void call(ECPushMsgInner content);

    void pushConfEventUI(String jsonString);

    void onSetMemberRole(int serialNum, int code, String jsonString);

    void onGetConferenceRecordList(int serialNum, int code, String jsonString);

    void onReceiveSpeakingMembers(String jsonString);

}
