/*
 * Groups of the messaging engine: create, modify, dismiss, join and quit groups, invite and
 * remove members, member cards, roles and speaking rights, and queries of own and public groups.
 * Every request answers through its listener with an ECError (SUCCESS, 200, when it worked).
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import java.util.List;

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


    interface OnSetGroupMemberRoleListener extends IListener {
        void onSetGroupMemberRoleComplete(ECError ecError, String memberAcc);
    }

    enum Target {
        ALL, GROUP
    }

    interface OnModifyGroupListener extends IListener {
        void onModifyGroupComplete(ECError error, ECGroup group);
    }

    interface OnQueryGroupMembersListener extends IListener {
        void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> list);
    }

    interface OnDeleteGroupListener extends IListener {
        void onDeleteGroupComplete(ECError error, String groupId);
    }

    interface OnCreateGroupListener extends IListener {
        void onCreateGroupComplete(ECError eCError, ECGroup eCGroup);
    }

    interface OnForbidMemberSpeakStatusListener extends IListener {
        void onForbidMemberSpeakStatusComplete(ECError error, String groupId, String member);
    }

    enum InvitationMode {
        FORCE_PULL, NEED_CONFIRM
    }

    interface OnSearchPublicGroupsListener extends IListener {
        void onSearchPublicGroupsComplete(ECError error, List<ECGroup> groups);
    }

    interface OnQuitGroupListener extends IListener {
        void onQuitGroupComplete(ECError error, String groupId);
    }

    interface OnDeleteGroupMembersListener extends IListener {
        void onDeleteGroupMembersComplete(ECError error, String deletedGroupId, String remoteAccount);
    }

    interface OnQueryMemberCardListener extends IListener {
        void onQueryMemberCardComplete(ECError error, ECGroupMember member);
    }

    interface OnQueryOwnGroupsListener extends IListener {
        void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups);
    }

    interface OnForbidMembersSpeakStatusListener extends IListener {
        void onForbidMembersSpeakStatusComplete(ECError ecError, String s, String[] array);
    }

    interface OnGetGroupDetailListener extends IListener {
        void onGetGroupDetailComplete(ECError error, ECGroup group);
    }

    interface OnAckInviteJoinGroupRequestListener extends IListener {
        void onAckInviteJoinGroupRequestComplete(ECError error, String groupId);
    }

    interface OnModifyMemberCardListener extends IListener {
        void onModifyMemberCardComplete(ECError error, ECGroupMember member);
    }

    interface OnSetGroupIsAnonymityListener extends IListener {
        void onSetGroupIsAnonymity(ECError error, String groupId);

    }

    interface OnInviteJoinGroupListener extends IListener {
        void onInviteJoinGroupComplete(ECError error, String groupId, String[] members);
    }

    interface OnAckJoinGroupRequestListener extends IListener {
        void onAckJoinGroupRequestComplete(ECError error, String groupId, String member);
    }

    interface OnJoinGroupListener extends IListener {
        void onJoinGroupComplete(ECError error, String groupId);
    }

    interface OnSetGroupMessageOptionListener extends IListener {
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
