/*
 * Keeps the local copy of group members ("group cards") in step with the SDK's group manager:
 * syncs a group's member list, queries, changes and fixes member cards, invites and removes
 * members, and tells the registered screens (one listener list, under the several names the
 * screens register with) when a group's members changed, through onSynsGroupMember(groupId).
 * Members are stored through GroupMemberTools. refresh re-checks the user's own card in every own
 * group after a user-name change (see RenameSyncPrefs and SelfCardFixer).
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.ui.chatting.RemoveManagerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupCardHelper {

    public static final String TAG = "RongXin.GroupCardHelper";

    /** Sent after a member card was fetched from the server and stored. */
    public static final String ACTION_INIT_GROUPMEMBER_INFO = "com.yuntongxun.laidian.intent.ACTION_INIT_GROUPMEMBER_INFO";
    /** Sent after a group's member list changed. */
    public static final String ACTION_GROUP_MEMBER_CHANGE = "com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE";

    private static final int SUCCESS = 200;

    private static final GroupCardHelper INSTANCE = new GroupCardHelper();
    private static final List<OnSyncGroupMemberListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile String currentGroupId;

    /** Told when the members of a group were synced or changed. */
    public interface OnSyncGroupMemberListener {
        void onSynsGroupMember(String groupId);
    }

    public interface GroupCardListener extends OnSyncGroupMemberListener {
    }

    public interface OnGroupCardListener extends OnSyncGroupMemberListener {
    }

    public interface CardListener extends OnSyncGroupMemberListener {
    }

    public interface OnGroupMemberListener extends OnSyncGroupMemberListener {
    }

    public interface GroupMemberSyncListener extends OnSyncGroupMemberListener {
    }

    /** Told that a member operation (removal) succeeded. */
    public interface GroupOperationListener {
        void onSuccess();
    }

    /** Told whether a member card change went through. */
    public interface GroupCardCallback {
        void onComplete(boolean success);
    }

    private GroupCardHelper() {
    }

    public static GroupCardHelper getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /** The context the card requests report through. */
    public static Context getCurrentRequest() {
        return getContext();
    }

    // ---- listeners ----

    public static void registerListener(OnSyncGroupMemberListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(OnSyncGroupMemberListener listener) {
        LISTENERS.remove(listener);
    }

    public static void register(OnSyncGroupMemberListener listener) {
        registerListener(listener);
    }

    public static void unregister(OnSyncGroupMemberListener listener) {
        unregisterListener(listener);
    }

    public static void addListener(OnSyncGroupMemberListener listener) {
        registerListener(listener);
    }

    public static void removeListener(OnSyncGroupMemberListener listener) {
        unregisterListener(listener);
    }

    public static void addGroupCardListener(OnSyncGroupMemberListener listener) {
        registerListener(listener);
    }

    public static void removeGroupCardListener(OnSyncGroupMemberListener listener) {
        unregisterListener(listener);
    }

    public static void registerCardListener(OnSyncGroupMemberListener listener) {
        registerListener(listener);
    }

    public static void unregisterCardListener(OnSyncGroupMemberListener listener) {
        unregisterListener(listener);
    }

    /** The group whose member screen is open; null when none. */
    public static void setCurrentGroup(String groupId) {
        currentGroupId = groupId;
    }

    public static String getCurrentGroup() {
        return currentGroupId;
    }

    /** Tells every listener, and the app by a local broadcast, that the group's members changed. */
    public static void notifyGroupChanged(String groupId) {
        for (OnSyncGroupMemberListener listener : LISTENERS) {
            listener.onSynsGroupMember(groupId);
        }
        Intent intent = new Intent(ACTION_GROUP_MEMBER_CHANGE);
        intent.putExtra("groupId", groupId);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    public static void notifyMembersDeleted(Context context, String groupId) {
        notifyGroupChanged(groupId);
    }

    public static void notifyCallback(GroupCardCallback callback, boolean success) {
        if (callback != null) {
            callback.onComplete(success);
        }
    }

    // ---- results ----

    /** Whether an SDK result is a success (no error object counts as failure). */
    public static boolean isSuccess(Context context, ECError error) {
        return error != null && error.errorCode == SUCCESS;
    }

    public static boolean checkCardResult(Context context, ECError error) {
        return isSuccess(context, error);
    }

    private static ECGroupManager manager() {
        return ECDevice.getECGroupManager();
    }

    // ---- member list sync ----

    /**
     * Fetches the group's members from the server, replaces the stored ones with them and tells
     * the listeners. Without a group id or a group manager (not signed in) nothing happens.
     */
    public static void syncGroupMembers(String groupId) {
        syncGroupMembers(groupId, null);
    }

    /** As syncGroupMembers(groupId); the callback (may be null) hears whether the sync worked. */
    public static void syncGroupMembers(final String groupId, final GroupCardCallback callback) {
        ECGroupManager groupManager = manager();
        if (TextUtils.isEmpty(groupId) || groupManager == null) {
            notifyCallback(callback, false);
            return;
        }
        groupManager.queryGroupMembers(groupId, new ECGroupManager.OnQueryGroupMembersListener() {
            @Override
            public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members) {
                if (!isSuccess(getContext(), error) || members == null) {
                    LogUtil.e(GroupCardHelper.class, "sync members of " + groupId + " failed: " + (error == null ? -1 : error.errorCode));
                    notifyCallback(callback, false);
                    return;
                }
                for (ECGroupMember member : members) {
                    if (TextUtils.isEmpty(member.getBelong())) {
                        member.setBelong(groupId);
                    }
                }
                GroupMemberTools.getInstance().deleteByGroup(groupId);
                GroupMemberTools.getInstance().saveMembers(members);
                notifyGroupChanged(groupId);
                notifyCallback(callback, true);
            }
        });
    }

    public static void refreshGroup(String groupId) {
        syncGroupMembers(groupId);
    }

    public static void refreshGroupCard(String groupId) {
        syncGroupMembers(groupId);
    }

    public static void checkGroupMembers(String groupId) {
        syncGroupMembers(groupId);
    }

    /** The stored member list of the group could not be read: fetch it again. */
    public static void onMemberQueryFailed(String groupId) {
        syncGroupMembers(groupId);
    }

    /** No member of the group is stored yet: fetch them. */
    public static void onNoMembers(String groupId) {
        syncGroupMembers(groupId);
    }

    /** Drops the stored members of a group (e.g. one the user left) and tells the listeners. */
    public static void removeGroupCard(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        GroupMemberTools.getInstance().deleteByGroup(groupId);
        notifyGroupChanged(groupId);
    }

    // ---- member cards ----

    /** Fetches one member's card, stores it, and announces it with ACTION_INIT_GROUPMEMBER_INFO. */
    public static void queryMemberCard(final String groupId, final String account) {
        ECGroupManager groupManager = manager();
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(account) || groupManager == null) {
            return;
        }
        groupManager.queryMemberCard(account, groupId, new ECGroupManager.OnQueryMemberCardListener() {
            @Override
            public void onQueryMemberCardComplete(ECError error, ECGroupMember member) {
                if (!isSuccess(getContext(), error) || member == null) {
                    return;
                }
                if (TextUtils.isEmpty(member.getBelong())) {
                    member.setBelong(groupId);
                }
                GroupMemberTools.getInstance().saveMembers(Collections.singletonList(member));
                Intent intent = new Intent(ACTION_INIT_GROUPMEMBER_INFO);
                intent.putExtra("groupId", groupId);
                intent.putExtra("account", account);
                AppContextHolder.sendLocalBroadcast(intent);
            }
        });
    }

    /** A member changed their card: fetch it again. */
    public static void refreshMember(String groupId, String account) {
        queryMemberCard(groupId, account);
    }

    /**
     * Sends a changed member card to the server; on success it is stored, and when notify is set
     * the listeners are told. The callback (may be null) gets the outcome.
     */
    public static void updateMemberCard(final String groupId, final ECGroupMember member, final Boolean notify,
                                        final GroupCardCallback callback) {
        ECGroupManager groupManager = manager();
        if (member == null || groupManager == null) {
            notifyCallback(callback, false);
            return;
        }
        if (TextUtils.isEmpty(member.getBelong())) {
            member.setBelong(groupId);
        }
        groupManager.modifyMemberCard(member, new ECGroupManager.OnModifyMemberCardListener() {
            @Override
            public void onModifyMemberCardComplete(ECError error, ECGroupMember changed) {
                if (!isSuccess(getContext(), error)) {
                    notifyCallback(callback, false);
                    return;
                }
                GroupMemberTools.getInstance().saveMembers(Collections.singletonList(changed != null ? changed : member));
                if (Boolean.TRUE.equals(notify)) {
                    notifyGroupChanged(groupId);
                }
                notifyCallback(callback, true);
            }
        });
    }

    public static void modifyMemberCard(String groupId, ECGroupMember member, boolean notify, GroupCardCallback callback) {
        updateMemberCard(groupId, member, notify, callback);
    }

    /**
     * After a user-name change, checks the user's own card in every own group not yet done for the
     * current rename version, and fixes it through SelfCardFixer.
     */
    public static void refresh() {
        ECGroupManager groupManager = manager();
        SharedPreferences prefs = RenameSyncPrefs.getSyncPrefs(null);
        final String self = AppMgr.getUserId();
        if (groupManager == null || prefs == null || TextUtils.isEmpty(self)) {
            return;
        }
        final long version = prefs.getLong("pending_version", 0L);
        groupManager.queryOwnGroups(new ECGroupManager.OnQueryOwnGroupsListener() {
            @Override
            public void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups) {
                ECGroupManager current = manager();
                if (!isSuccess(getContext(), error) || groups == null || current == null) {
                    return;
                }
                for (ECGroup group : groups) {
                    String groupId = group.getGroupId();
                    if (!RenameSyncPrefs.isGroupDone(groupId)) {
                        current.queryMemberCard(self, groupId, new SelfCardFixer(groupId, null, version));
                    }
                }
            }
        });
    }

    // ---- invite and remove ----

    /** Invites the accounts into the group; the callback (may be null) hears the outcome. */
    public static void inviteMembers(final String groupId, String reason, ECGroupManager.InvitationMode mode,
                                     String[] accounts, final MeetingCallback callback) {
        ECGroupManager groupManager = manager();
        if (TextUtils.isEmpty(groupId) || accounts == null || accounts.length == 0 || groupManager == null) {
            if (callback != null) {
                callback.onFailed(-1);
            }
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        groupManager.inviteJoinGroup(groupId, reason, accounts, mode, new ECGroupManager.OnInviteJoinGroupListener() {
            @Override
            public void onInviteJoinGroupComplete(ECError error, String gid, String[] members) {
                if (isSuccess(getContext(), error)) {
                    syncGroupMembers(groupId);
                    if (callback != null) {
                        callback.onCompleted(groupId);
                    }
                } else if (callback != null) {
                    callback.onFailed(error == null ? -1 : error.errorCode);
                }
            }
        });
    }

    /** Removes several members of a group; the listener hears of a success. */
    public static void removeManagers(String groupId, List<String> accounts, RemoveManagerCallback listener) {
        ECGroupManager groupManager = manager();
        if (TextUtils.isEmpty(groupId) || accounts == null || accounts.isEmpty() || groupManager == null) {
            return;
        }
        String[] members = accounts.toArray(new String[0]);
        groupManager.deleteGroupMembers(groupId, members, new DeleteMembersCallback(members, groupId, listener));
    }

    /** Removes one member of a group. */
    public static void removeMember(String groupId, String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        removeManagers(groupId, accounts, null);
    }

    /** The owner confirmed removing the pressed member. */
    public static void handleMemberClick(String groupId, String account) {
        removeMember(groupId, account);
    }
}
