/*
 * Java bindings to the group functions of the native engine: create, modify, dismiss, join and
 * quit groups, members, cards, roles and speaking rights.
 */
package com.yuntongxun.ecsdk.core.jni;

public class IGroupNative {

    static {
        EngineLibrary.load();
    }

    public static native String createGroup(String groupName, int groupType, String province, String city, int scope, String declare, int permission, int isDismiss, String groupDomain, boolean isDiscuss, int isManage, int isAtAll, int isPermit, String groupPhoto);

    public static native String deleteGroupMember(String groupId, String members);

    public static native String dismissGroup(String groupId);

    public static native String forbidMemberSpeak(String groupId, String voip, int status);

    public static native String forbidMembersSpeak(String groupId, String[] voips, int voipsLength, int status, int allForbidSpeak);

    public static native String getPublicGroups(String arg0, String version, int retCount);

    public static native String inviteJoinGroup(String groupId, String declare, String[] members, int model);

    public static native String joinGroup(String groupId, String declare, String confirm);

    public static native String modifyGroup(String groupId, String groupName, int groupType, String province, String city, int scope, String declare, int permission, String domain, String groupPhoto, int isManage, int isAtAll, int isMemberInvite, String extraJson);

    public static native String modifyMemberCard(String groupId, String voip, String nickName, String tel, String mail, String remark, String groupRoleName, String extra);

    public static native String queryGroupDetail(String groupId);

    public static native String queryGroupMember(String groupId, String tag, int target);

    public static native String queryGroupMemberCard(String groupId, String voip);

    public static native String queryOwnGroup(String tag, int version, int type);

    public static native String quitGroup(String groupId);

    public static native String replyInviteJoinGroup(String groupId, String member, int ack, int timeout, String reason);

    public static native String replyRequestJoinGroup(String groupId, String member, int ack, int timeout, String reason, String arg5);

    public static native String searchPubliGroups(int searchType, String keyword, int pageNo, int pageSize);

    public static native int setGroupCallBackParams(Object callback, String method, String signature);

    public static native String setGroupMemberRole(String groupId, String voip, int role);

    public static native String setGroupMembersRole(String groupId, String[] voips, int voipsLength, int role);

    public static native String setGroupMessageRule(String groupId, int rule, int push);
}
