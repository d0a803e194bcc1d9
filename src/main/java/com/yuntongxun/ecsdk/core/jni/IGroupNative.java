/*
 * Java bindings to the group functions of the native engine: create, modify, dismiss, join and
 * quit groups, members, cards, roles and speaking rights.
 */
package com.yuntongxun.ecsdk.core.jni;

public class IGroupNative {

    static {
        EngineLibrary.load();
    }

    public static native String createGroup(String arg0, int arg1, String arg2, String arg3, int arg4, String arg5, int arg6, int arg7, String arg8, boolean arg9, int arg10, int arg11, int arg12, String arg13);

    public static native String deleteGroupMember(String arg0, String arg1);

    public static native String dismissGroup(String arg0);

    public static native String forbidMemberSpeak(String arg0, String arg1, int arg2);

    public static native String forbidMembersSpeak(String arg0, String[] arg1, int arg2, int arg3, int arg4);

    public static native String getPublicGroups(String arg0, String arg1, int arg2);

    public static native String inviteJoinGroup(String arg0, String arg1, String[] arg2, int arg3);

    public static native String joinGroup(String arg0, String arg1, String arg2);

    public static native String modifyGroup(String arg0, String arg1, int arg2, String arg3, String arg4, int arg5, String arg6, int arg7, String arg8, String arg9, int arg10, int arg11, int arg12, String arg13);

    public static native String modifyMemberCard(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7);

    public static native String queryGroupDetail(String arg0);

    public static native String queryGroupMember(String arg0, String arg1, int arg2);

    public static native String queryGroupMemberCard(String arg0, String arg1);

    public static native String queryOwnGroup(String arg0, int arg1, int arg2);

    public static native String quitGroup(String arg0);

    public static native String replyInviteJoinGroup(String arg0, String arg1, int arg2, int arg3, String arg4);

    public static native String replyRequestJoinGroup(String arg0, String arg1, int arg2, int arg3, String arg4, String arg5);

    public static native String searchPubliGroups(int arg0, String arg1, int arg2, int arg3);

    public static native int setGroupCallBackParams(Object arg0, String arg1, String arg2);

    public static native String setGroupMemberRole(String arg0, String arg1, int arg2);

    public static native String setGroupMembersRole(String arg0, String[] arg1, int arg2, int arg3);

    public static native String setGroupMessageRule(String arg0, int arg1, int arg2);
}
