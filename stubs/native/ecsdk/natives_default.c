/*
 * libecsdk stand-in (see engine.c): the engine's remaining bindings, which the stand-in doesn't
 * serve. Settings are taken and ignored (0); requests that would need the real engine's media,
 * recordings, person info, customer service or live streams fail at once with ERR_NOT_SERVED in
 * their "retvalue:..." result; lookups find nothing. Written by gen_defaults.py from the native
 * declarations of the core.jni bindings.
 */
#include <jni.h>

#include "engine.h"

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICallBytesNative_setBytesCallBackParams(JNIEnv *env, jclass cls, jobject arg0, jstring arg1, jstring arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICallBytesNative_setCaptureDataCallbackEnabled(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICallBytesNative_setProcessDataEnabled(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_setCooperateCallBackParams(JNIEnv *env, jclass cls, jobject callback, jstring method, jstring signature) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_createCooperate(JNIEnv *env, jclass cls, jstring server) {
    return not_served(env, "ICooperateNative.createCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_enterCooperate(JNIEnv *env, jclass cls, jstring cooperSerialNum, jstring server) {
    return not_served(env, "ICooperateNative.enterCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_exitCooperate(JNIEnv *env, jclass cls, jstring cooperSerialNum) {
    return not_served(env, "ICooperateNative.exitCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_dismissCooperate(JNIEnv *env, jclass cls, jstring cooperSerialNum) {
    return not_served(env, "ICooperateNative.dismissCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_startCooperate(JNIEnv *env, jclass cls, jstring cooperSerialNum, jstring cooperate) {
    return not_served(env, "ICooperateNative.startCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_stopCooperate(JNIEnv *env, jclass cls, jstring cooperSerialNum) {
    return not_served(env, "ICooperateNative.stopCooperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_sendCooperateCommand(JNIEnv *env, jclass cls, jstring cooperSerialNum, jstring command) {
    return not_served(env, "ICooperateNative.sendCooperateCommand");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_sendCooperInvite(JNIEnv *env, jclass cls, jstring member, jstring cooperSerialNum, jstring server) {
    return not_served(env, "ICooperateNative.sendCooperInvite");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_uploadCooperateFile(JNIEnv *env, jclass cls, jstring cooperateId, jstring filePath, jstring cooperatePath) {
    return not_served(env, "ICooperateNative.uploadCooperateFile");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_downloadCooperateFile(JNIEnv *env, jclass cls, jstring fileUrl, jstring localPath) {
    return not_served(env, "ICooperateNative.downloadCooperateFile");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ICooperateNative_releaseCooperate(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_forbidMemberSpeak(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2) {
    return not_served(env, "IGroupNative.forbidMemberSpeak");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_forbidMembersSpeak(JNIEnv *env, jclass cls, jstring arg0, jobjectArray arg1, jint arg2, jint arg3, jint arg4) {
    return not_served(env, "IGroupNative.forbidMembersSpeak");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_getPublicGroups(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2) {
    return not_served(env, "IGroupNative.getPublicGroups");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_modifyMemberCard(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4, jstring arg5, jstring arg6, jstring arg7) {
    return not_served(env, "IGroupNative.modifyMemberCard");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_queryGroupMemberCard(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IGroupNative.queryGroupMemberCard");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_replyInviteJoinGroup(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jint arg3, jstring arg4) {
    return not_served(env, "IGroupNative.replyInviteJoinGroup");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_replyRequestJoinGroup(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jint arg3, jstring arg4, jstring arg5) {
    return not_served(env, "IGroupNative.replyRequestJoinGroup");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_searchPubliGroups(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jint arg2, jint arg3) {
    return not_served(env, "IGroupNative.searchPubliGroups");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_setGroupMembersRole(JNIEnv *env, jclass cls, jstring arg0, jobjectArray arg1, jint arg2, jint arg3) {
    return not_served(env, "IGroupNative.setGroupMembersRole");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IGroupNative_setGroupMessageRule(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2) {
    return not_served(env, "IGroupNative.setGroupMessageRule");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMCMMessageNative_sendMCMMessage__ILjava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jstring arg2) {
    return not_served(env, "IMCMMessageNative.sendMCMMessage");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMCMMessageNative_sendMCMMessage__ILjava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4, jstring arg5, jstring arg6) {
    return not_served(env, "IMCMMessageNative.sendMCMMessage");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMCMMessageNative_setMcmMessageCallBackParams(JNIEnv *env, jclass cls, jobject arg0, jstring arg1, jstring arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMCMMessageNative_setMcmOsUintAccount(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_getRedpacketToken(JNIEnv *env, jclass cls) {
    return not_served(env, "IMNativeInterface.getRedpacketToken");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_getTopContact(JNIEnv *env, jclass cls) {
    return not_served(env, "IMNativeInterface.getTopContact");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_queryMessageReceipt(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IMNativeInterface.queryMessageReceipt");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_setDisturb(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return not_served(env, "IMNativeInterface.setDisturb");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_setMuteNotify(JNIEnv *env, jclass cls, jstring arg0, jint arg1) {
    return not_served(env, "IMNativeInterface.setMuteNotify");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_uploadVTMFile(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3) {
    return not_served(env, "IMNativeInterface.uploadVTMFile");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMeetingNativeInterface_resetVideoMeetingWindow(JNIEnv *env, jclass cls, jstring arg0, jobject arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMeetingNativeInterface_setLocalShareDevice(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMeetingNativeInterface_setScreenShareActivity(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMeetingNativeInterface_setVideoMeetingAddr(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_createLiveStream(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_playLiveStream(JNIEnv *env, jclass cls, jlong arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_pushLiveStream(JNIEnv *env, jclass cls, jlong arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_releaseLiveStream(JNIEnv *env, jclass cls, jlong arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_setLiveStream(JNIEnv *env, jclass cls, jlong arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_setLiveStreamCallBackObj(JNIEnv *env, jclass cls, jobject arg0, jstring arg1, jstring arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_setLiveStreamConfig(JNIEnv *env, jclass cls, jlong arg0, jint arg1, jint arg2, jboolean arg3, jint arg4, jint arg5) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_setLiveVideoFrameDegree(JNIEnv *env, jclass cls, jlong arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_stopLiveStream(JNIEnv *env, jclass cls, jlong arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_INativeLiveStream_switchLiveStreamCamera(JNIEnv *env, jclass cls, jlong arg0, jint arg1) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_bookConferenceRoom(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4, jstring arg5, jstring arg6, jstring arg7) {
    return not_served(env, "IShareMeetingNative.bookConferenceRoom");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_commonConferenceByPath(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IShareMeetingNative.commonConferenceByPath");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_confLiveOperate(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jboolean arg3, jboolean arg4, jstring arg5, jint arg6) {
    return not_served(env, "IShareMeetingNative.confLiveOperate");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceCancelMemberVideo(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3) {
    return not_served(env, "IShareMeetingNative.conferenceCancelMemberVideo");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceCancelMemberVideoSSRC(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceGetAppSetting(JNIEnv *env, jclass cls) {
    return not_served(env, "IShareMeetingNative.conferenceGetAppSetting");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceRequestMemberVideo(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3) {
    return not_served(env, "IShareMeetingNative.conferenceRequestMemberVideo");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceRequestMemberVideoSSRC(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3, jint arg4, jint arg5) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceResetMemberViewSSRC(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3, jint arg4, jint arg5) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceRecord(JNIEnv *env, jclass cls, jstring conferenceId, jstring members, jint action) {
    return not_served(env, "IShareMeetingNative.conferenceRecord");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceSendCmd(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jstring arg2, jstring arg3, jint arg4) {
    return not_served(env, "IShareMeetingNative.conferenceSendCmd");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceSendDTMF(JNIEnv *env, jclass cls, jstring arg0, jchar arg1) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceSharePhone(JNIEnv *env, jclass cls) {
    return not_served(env, "IShareMeetingNative.conferenceSharePhone");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceStartMemberRtpDump(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jstring arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceStartMemberVideoSSRC(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jstring arg3, jint arg4, jint arg5, jint arg6, jstring arg7, jstring arg8) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceStopMemberRtpDump(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_conferenceStopMemberVideoSSRC(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_deleteConferenceRoomBook(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IShareMeetingNative.deleteConferenceRoomBook");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_extendDurationInConference(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2) {
    return not_served(env, "IShareMeetingNative.extendDurationInConference");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceDeviceFromCode(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "IShareMeetingNative.getConferenceDeviceFromCode");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceDeviceUserId(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "IShareMeetingNative.getConferenceDeviceUserId");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceMemberInfo(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jstring arg3) {
    return not_served(env, "IShareMeetingNative.getConferenceMemberInfo");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceRecordList(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2, jint arg3) {
    return not_served(env, "IShareMeetingNative.getConferenceRecordList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceRoomBookList(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IShareMeetingNative.getConferenceRoomBookList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceRoomBookSetting(JNIEnv *env, jclass cls) {
    return not_served(env, "IShareMeetingNative.getConferenceRoomBookSetting");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceRoomList(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jstring arg2, jint arg3, jint arg4, jint arg5, jstring arg6, jstring arg7, jstring arg8, jint arg9, jint arg10, jstring arg11) {
    return not_served(env, "IShareMeetingNative.getConferenceRoomList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceRoomType(JNIEnv *env, jclass cls) {
    return not_served(env, "IShareMeetingNative.getConferenceRoomType");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getConferenceSummaryList(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2) {
    return not_served(env, "IShareMeetingNative.getConferenceSummaryList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_getHistoryConferenceMemberInfoList(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jint arg3, jint arg4, jint arg5) {
    return not_served(env, "IShareMeetingNative.getHistoryConferenceMemberInfoList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_rejectConferenceInvitation(JNIEnv *env, jclass cls, jstring conferenceId, jstring reason) {
    return not_served(env, "IShareMeetingNative.rejectConferenceInvitation");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_lockConference(JNIEnv *env, jclass cls, jstring arg0, jint arg1) {
    return not_served(env, "IShareMeetingNative.lockConference");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_searchConferenceRoomPlace(JNIEnv *env, jclass cls, jint arg0, jint arg1, jstring arg2, jint arg3, jint arg4) {
    return not_served(env, "IShareMeetingNative.searchConferenceRoomPlace");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_setConferenceAutoMediaControl(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_setConferenceAutoVoiceControl(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_setConferenceCallType(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_setConferenceParticipantCallbackTimeInterVal(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_setVideoCodecManualMode(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_updateConference(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jint arg4, jint arg5, jint arg6, jstring arg7, jint arg8, jint arg9, jstring arg10, jstring arg11, jstring arg12, jint arg13, jint arg14, jint arg15, jint arg16, jint arg17, jint arg18, jstring arg19, jint arg20, jstring arg21) {
    return not_served(env, "IShareMeetingNative.updateConference");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_updateConferenceDeviceScreenCode(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "IShareMeetingNative.updateConferenceDeviceScreenCode");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_updateConferenceMember(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3, jstring arg4) {
    return not_served(env, "IShareMeetingNative.updateConferenceMember");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_updateConferenceRoomBook(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jint arg3) {
    return not_served(env, "IShareMeetingNative.updateConferenceRoomBook");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IShareMeetingNative_updateHistoryConference(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2) {
    return not_served(env, "IShareMeetingNative.updateHistoryConference");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_enableRingBackTone(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_getAudioConfigMode(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jobjectArray JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_getCameraInfo(JNIEnv *env, jclass cls) {
    return empty_array(env, "com/yuntongxun/ecsdk/CameraInfo");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_getLocalVideoSnapshot(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_getRemoteVideoSnapshot(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_initHareWareCodecFactory(JNIEnv *env, jclass cls, jobject arg0, jobject arg1) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_inviteJoinThreePartConf(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2) {
    return not_served(env, "IVoIPNative.inviteJoinThreePartConf");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_makeCallBack(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4, jint arg5) {
    return not_served(env, "IVoIPNative.makeCallBack");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_openVideoPermissionInCall(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_pauseCall(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "IVoIPNative.pauseCall");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_queryCall__ILjava_lang_String_2(JNIEnv *env, jclass cls, jint arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_recordP2pDelete(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3) {
    return not_served(env, "IVoIPNative.recordP2pDelete");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_recordP2pGetFileList(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IVoIPNative.recordP2pGetFileList");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_recordP2pSwitchMember(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4) {
    return not_served(env, "IVoIPNative.recordP2pSwitchMember");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_requestSwitchCallMediaType(JNIEnv *env, jclass cls, jstring arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_resetMicCapture(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_resetVideoView(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_responseSwitchCallMediaType(JNIEnv *env, jclass cls, jstring arg0, jint arg1) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_resumeCall(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "IVoIPNative.resumeCall");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_selectCamera(JNIEnv *env, jclass cls, jint arg0, jint arg1, jint arg2, jint arg3, jboolean arg4, jfloat arg5) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_sendCmdToRest(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jstring arg2) {
    return not_served(env, "IVoIPNative.sendCmdToRest");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setAudioCodecPacsizeScale(JNIEnv *env, jclass cls, jfloat arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setAudioConfigEnabled(JNIEnv *env, jclass cls, jint arg0, jboolean arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setAudioContext(JNIEnv *env, jclass cls, jobject arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setAudioMicrophoneGain(JNIEnv *env, jclass cls, jstring arg0, jfloat arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setAudiolevelStatus(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setBeautyFilter(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setCodecEnabled(JNIEnv *env, jclass cls, jint arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setCodecNack(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setCodecRed(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setDtxEnabled(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setEasyMagicSound(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setLevelIdc(JNIEnv *env, jclass cls, jint arg0, jint arg1, jfloat arg2, jint arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setLocalCamera(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setLocalShareDevice(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setMTU(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setMagicSound(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1, jint arg2, jint arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setNatTraversal(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setPlayoutGain(JNIEnv *env, jclass cls, jstring arg0, jfloat arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setRemoteMute(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setReportEngineEnable(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setRequestKeyFrameMode(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setRtpKeepaliveInterval(JNIEnv *env, jclass cls, jint arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setSDPProfile(JNIEnv *env, jclass cls, jint arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setShieldMosaic(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setSipCallTimeout(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setSoftSpeak(JNIEnv *env, jclass cls, jstring arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setSrtpEnable(JNIEnv *env, jclass cls, jint arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setUserData(JNIEnv *env, jclass cls, jint arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setVideoBitRates(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setVideoView(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setVideoViewFull(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_setVideoWatermark(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jint arg2, jstring arg3, jint arg4, jint arg5, jstring arg6, jstring arg7, jint arg8, jint arg9, jint arg10) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_startRecordMicrophone(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_startRecordP2P(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3, jstring arg4, jstring arg5, jstring arg6, jstring arg7, jstring arg8) {
    return not_served(env, "IVoIPNative.startRecordP2P");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_startRecordPlayout(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_startRecordSendVoice(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_startRtpDump(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jstring arg2, jint arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopAudioRecord(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopRecordMicrophone(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopRecordP2P(JNIEnv *env, jclass cls, jstring arg0, jstring arg1) {
    return not_served(env, "IVoIPNative.stopRecordP2P");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopRecordPlayout(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopRecordSendVoice(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IVoIPNative_stopRtpDump(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeAddRemoteSink(JNIEnv *env, jclass cls, jstring arg0, jobject arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeAddTrack(JNIEnv *env, jclass cls, jlong arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeCreateAudioSource(JNIEnv *env, jclass cls, jobject arg0) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeCreateAudioTrack(JNIEnv *env, jclass cls, jstring arg0, jlong arg1) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeCreateVideoSource(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeCreateVideoTrack(JNIEnv *env, jclass cls, jstring arg0, jlong arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeInitAudioHareWareCodecFactory(JNIEnv *env, jclass cls, jlong arg0, jlong arg1, jlong arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeInitHareWareCodecFactory(JNIEnv *env, jclass cls, jobject arg0, jobject arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeRemoveRemoteSink(JNIEnv *env, jclass cls, jstring arg0, jobject arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_JMediaV3_nativeRemoveTrack(JNIEnv *env, jclass cls, jlong arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_enableSecureTansport(JNIEnv *env, jclass cls, jboolean arg0, jboolean arg1, jboolean arg2) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_getOnlineMultiDevice(JNIEnv *env, jclass cls) {
    return not_served(env, "NativeInterface.getOnlineMultiDevice");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_getPersonInfo(JNIEnv *env, jclass cls, jstring arg0) {
    return not_served(env, "NativeInterface.getPersonInfo");
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_getRedpacketToken(JNIEnv *env, jclass cls) {
    return not_served(env, "NativeInterface.getRedpacketToken");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_reportDeviceToken(JNIEnv *env, jclass cls, jstring arg0, jstring arg1, jstring arg2, jstring arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setAppInfo(JNIEnv *env, jclass cls, jstring arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setCycleKeepAlive(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setDNS(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jint arg2, jboolean arg3) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setEncryptEnabled(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setFrontToBack(JNIEnv *env, jclass cls, jboolean arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setHttpsPort(JNIEnv *env, jclass cls, jint arg0, jint arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setInternalDNS(JNIEnv *env, jclass cls, jint arg0, jstring arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setKeepAliveTimeout(JNIEnv *env, jclass cls, jint arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setMediaPacketTimeout(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setNetworkProxy(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2, jstring arg3, jstring arg4, jint arg5) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setNetworkType(JNIEnv *env, jclass cls, jint arg0, jint arg1, jstring arg2, jstring arg3) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setPersonInfo(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jstring arg2, jstring arg3, jstring arg4, jstring arg5) {
    return not_served(env, "NativeInterface.setPersonInfo");
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setSdkVersion(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setServerArr(JNIEnv *env, jclass cls, jstring arg0, jint arg1, jint arg2) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setTimeOutAckResp(JNIEnv *env, jclass cls, jint arg0, jint arg1) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setTimeOutFileResp(JNIEnv *env, jclass cls, jint arg0) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_NativeInterface_setTraceFlag(JNIEnv *env, jclass cls, jboolean arg0, jstring arg1, jint arg2, jstring arg3, jstring arg4, jint arg5, jint arg6) {
    return 0;
}

