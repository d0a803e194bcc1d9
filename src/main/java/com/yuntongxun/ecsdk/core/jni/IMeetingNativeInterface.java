/*
 * Java bindings to the meeting functions of the native engine: create, join, quit and dismiss
 * voice, video and inter-phone meetings, members and their media.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.view.View;

public class IMeetingNativeInterface {

    static {
        EngineLibrary.load();
    }

    public static native String cancelData(int type, String meeting, String user);

    public static native String controlInterphoneMic(boolean control, String member);

    public static native String createMultimediaMeeting(int meetingType, String meetingName, String meetingPwd, String keyWords, int voiceMode, int square, boolean autoClose, boolean autoDelete, String domain, int callBackMode, String accData, int isPrivate);

    public static native String createInterphoneMeeting(String[] members, int arg1, boolean autoNum);

    public static native String deleteMemberMultiMediaMeeting(int meetingType, String meetingNo, String member, boolean notAllDelete);

    public static native String dismissMultiMediaMeeting(int meetingType, String meetingNo);

    public static native String inviteJoinMultiMediaMeeting(String meetingNo, String inviteParams, boolean audioOpen, boolean videoOpen, String userData, String arg5, String arg6, String serverJson);

    public static native String obtainVideo(boolean pullToForeground, String action);

    public static native String queryMeetingMembers(int meetingType, String meetingNo);

    public static native String queryMultiMediaMeetings(int meetingType, String orderId, int pos, int limit, boolean pullToUp);

    public static native int releaseVideoConference(String meetingNo);

    public static native int requestMemberVideo(String meetingNo, String meetingPwd, String account, String arg3, String ip, int port, String arg6, String receiverPrefix);

    public static native int resetVideoMeetingWindow(String account, View view);

    public static native int setLocalShareDevice(String conferenceId, boolean sendData);

    public static native int setMeetingCallBackParams(Object callback, String method, String signature);

    public static native String setMemberSpeakListen(int meetingType, String meetingNo, String account, boolean isGiveSpeak, int state);

    public static native int setScreenShareActivity(String activityName);

    public static native int setVideoMeetingAddr(String ip);

    public static native String startData(int type, String meeting, String user);

    public static native int stopMemberVideo(String meetingNo, String meetingPwd, String account, String ip, int port);
}
