package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import java.util.List;

/**
 * Groups of the messaging engine: create, modify, dismiss, join and quit groups, invite and
 * remove members, member cards, roles and speaking rights, and queries of own and public groups.
 * Every request answers through its listener with an ECError (SUCCESS, 200, when it worked).
 */
public interface ECGroupManager {
    void ackInviteJoinGroupRequest(String groupId, ECAckType ackType, String invitee, OnAckInviteJoinGroupRequestListener listener);
    void ackInviteJoinGroupRequest(String groupId, ECAckType ackType, String[] invitees, OnAckInviteJoinGroupRequestListener listener);
    void ackJoinGroupRequest(String groupId, String member, ECAckType ackType, OnAckJoinGroupRequestListener listener);
    void ackJoinGroupRequest(String groupId, String[] members, ECAckType ackType, OnAckJoinGroupRequestListener listener);
    void forbidMemberSpeakStatus(String groupId, String member, ESpeakStatus status, OnForbidMemberSpeakStatusListener listener);
    void forbidMemberSpeakStatus(String groupId, String member, com.yuntongxun.ecsdk.im.ESpeakStatus status, OnForbidMemberSpeakStatusListener listener);
    void inviteJoinGroup(String groupId, String declared, String[] members, InvitationMode mode, OnInviteJoinGroupListener listener);
    void inviteJoinGroup(String groupId, String declared, String[] members, int confirm, OnInviteJoinGroupListener listener);
    void queryGroupMembers(String groupId, OnQueryGroupMembersListener listener);
    void queryGroupMembers(String groupId, String border, int pageSize, OnQueryGroupMembersListener listener);
    void queryOwnGroups(OnQueryOwnGroupsListener listener);
    void queryOwnGroups(Target groupType, OnQueryOwnGroupsListener listener);
    void queryOwnGroups(String border, int pageSize, OnQueryOwnGroupsListener listener);
    void queryOwnGroups(String border, ECGroupManager.Target target, int pageSize, OnQueryOwnGroupsListener listener);
    void createGroup(ECGroup group, OnCreateGroupListener listener);
    void deleteGroup(String groupId, OnDeleteGroupListener listener);
    void deleteGroupMember(String groupId, String member, OnDeleteGroupMembersListener listener);
    void deleteGroupMembers(String groupId, String[] members, OnDeleteGroupMembersListener listener);
    void forbidMembersSpeakStatus(String groupId, String[] members, ESpeakStatus status, boolean allMembers, OnForbidMembersSpeakStatusListener listener);
    void getGroupDetail(String groupId, OnGetGroupDetailListener listener);
    void joinGroup(String groupId, String declared, String extra, OnJoinGroupListener listener);
    void modifyGroup(ECGroup group, OnModifyGroupListener listener);
    void modifyMemberCard(ECGroupMember card, OnModifyMemberCardListener listener);
    void queryMemberCard(String member, String groupId, OnQueryMemberCardListener listener);
    void quitGroup(String groupId, OnQuitGroupListener listener);
    void searchPublicGroups(ECGroupMatch match, OnSearchPublicGroupsListener listener);
    void setGroupIsAnonymity(String groupId, boolean isAnonymity, OnSetGroupIsAnonymityListener listener);
    void setGroupMemberRole(String groupId, String member, ECGroupMemberRole role, OnSetGroupMemberRoleListener listener);
    void setGroupMembersRole(String groupId, String[] members, ECGroupMemberRole role, OnSetGroupMemberRoleListener listener);
    void setGroupMessageOption(ECGroupOption option, OnSetGroupMessageOptionListener listener);


    interface OnSetGroupMemberRoleListener {
        void onSetGroupMemberRoleComplete(ECError ecError, String memberAcc);
    }

    enum Target {
        ALL, GROUP
    }

    interface OnModifyGroupListener {
        void onModifyGroupComplete(ECError error, ECGroup group);
    }

    interface OnQueryGroupMembersListener {
        void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> list);
    }

    interface OnDeleteGroupListener {
        void onDeleteGroupComplete(ECError error, String groupId);
    }

    interface OnCreateGroupListener {
        void onCreateGroupComplete(ECError eCError, ECGroup eCGroup);
    }

    interface OnForbidMemberSpeakStatusListener {
        void onForbidMemberSpeakStatusComplete(ECError error, String groupId, String member);
    }

    enum InvitationMode {
        FORCE_PULL, NEED_CONFIRM
    }

    interface OnSearchPublicGroupsListener {
        void onSearchPublicGroupsComplete(ECError error, List<ECGroup> groups);
    }

    interface OnQuitGroupListener {
        void onQuitGroupComplete(ECError error, String groupId);
    }

    interface OnDeleteGroupMembersListener {
        void onDeleteGroupMembersComplete(ECError error, String deletedGroupId, String remoteAccount);
    }

    interface OnQueryMemberCardListener {
        void onQueryMemberCardComplete(ECError error, ECGroupMember member);
    }

    interface OnQueryOwnGroupsListener {
        void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups);
    }

    interface OnForbidMembersSpeakStatusListener {
        void onForbidMembersSpeakStatusComplete(ECError ecError, String s, String[] array);
    }

    interface OnGetGroupDetailListener {
        void onGetGroupDetailComplete(ECError error, ECGroup group);
    }

    interface OnAckInviteJoinGroupRequestListener {
        void onAckInviteJoinGroupRequestComplete(ECError error, String groupId);
    }

    interface OnModifyMemberCardListener {
        void onModifyMemberCardComplete(ECError error, ECGroupMember member);
    }

    interface OnSetGroupIsAnonymityListener {
        void onSetGroupIsAnonymity(ECError error, String groupId);

    }

    interface OnInviteJoinGroupListener {
        void onInviteJoinGroupComplete(ECError error, String groupId, String[] members);
    }

    interface OnAckJoinGroupRequestListener {
        void onAckJoinGroupRequestComplete(ECError error, String groupId, String member);
    }

    interface OnJoinGroupListener {
        void onJoinGroupComplete(ECError error, String groupId);
    }

    interface OnSetGroupMessageOptionListener {
        void onSetGroupMessageOptionComplete(ECError error, String groupId);
    }

    /** Speaking right of a group member; sent to the engine one-based in this order. */
    enum ESpeakStatus {
        PROHIBIT_SPEAK, ENABLE_SPEAK
    }

    /** Role given to a group member; sent to the engine one-based in this order. */
    enum ECGroupMemberRole {
        OWNER, MANAGER, MEMBER
    }

}
