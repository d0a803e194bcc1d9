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

    public static native String cancelData(int arg0, String arg1, String arg2);

    public static native String controlInterphoneMic(boolean arg0, String arg1);

    public static native String createMultimediaMeeting(int arg0, String arg1, String arg2, String arg3, int arg4, int arg5, boolean arg6, boolean arg7, String arg8, int arg9, String arg10, int arg11);

    public static native String createInterphoneMeeting(String[] arg0, int arg1, boolean arg2);

    public static native String deleteMemberMultiMediaMeeting(int arg0, String arg1, String arg2, boolean arg3);

    public static native String dismissMultiMediaMeeting(int arg0, String arg1);

    public static native String inviteJoinMultiMediaMeeting(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, String arg5, String arg6, String arg7);

    public static native String obtainVideo(boolean arg0, String arg1);

    public static native String queryMeetingMembers(int arg0, String arg1);

    public static native String queryMultiMediaMeetings(int arg0, String arg1, int arg2, int arg3, boolean arg4);

    public static native int releaseVideoConference(String arg0);

    public static native int requestMemberVideo(String arg0, String arg1, String arg2, String arg3, String arg4, int arg5, String arg6, String arg7);

    public static native int resetVideoMeetingWindow(String arg0, View arg1);

    public static native int setLocalShareDevice(String arg0, boolean arg1);

    public static native int setMeetingCallBackParams(Object arg0, String arg1, String arg2);

    public static native String setMemberSpeakListen(int arg0, String arg1, String arg2, boolean arg3, int arg4);

    public static native int setScreenShareActivity(String arg0);

    public static native int setVideoMeetingAddr(String arg0);

    public static native String startData(int arg0, String arg1, String arg2);

    public static native int stopMemberVideo(String arg0, String arg1, String arg2, String arg3, int arg4);
}
