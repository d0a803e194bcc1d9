/*
 * Group operations of the IM part over the SDK's group manager, with the local group table
 * (RXGroupManager) kept in step: syncing the own group list and single groups, changing a group's
 * settings, managers, owner, mute option, dismissing and quitting. Screens register under one of
 * several listener names; every listener hears the events its interface declares (group list
 * synced or failed, a group updated, a group dismissed, its members loaded). Results of single
 * operations go to a GroupActionListener (onComplete / onError).
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupHelper {

    private static final String TAG = "RongXin.GroupHelper";
    private static final int SUCCESS = 200;

    private static final GroupHelper INSTANCE = new GroupHelper();
    private static final List<Object> LISTENERS = new CopyOnWriteArrayList<>();
    /** Groups whose members were fetched in this process run. */
    private static final Map<String, Boolean> MEMBERS_SYNCED = new ConcurrentHashMap<>();

    /** True until the first full sync after start has run. */
    public static volatile boolean isFirstSync = true;

    /** Result of one group operation. Implement onError, or onFailed (onError passes on to it). */
    public interface GroupActionListener {
        void onComplete();

        default void onError(ECError error) {
            onFailed(error);
        }

        default void onFailed(ECError error) {
        }
    }

    /** Group list and single-group events. */
    public interface GroupListener {
        default void onGroupsFinished() {
        }

        default void onGroupsUpdated(String message) {
        }

        default void onGroupsFailed(String message) {
        }

        default void onGroupUpdated(String groupId) {
        }

        default void onGroupDismissed(String groupId) {
        }
    }

    public interface OnGroupChangeListener {
        default void onGroupInfoUpdated(String groupId) {
        }

        default void onMembersLoaded() {
        }

        default void onGroupDisbanded(String groupId) {
        }
    }

    public interface OnGroupListener {
        default void onGroupInfoUpdate(String groupId) {
        }

        default void onGroupListRefresh() {
        }

        default void onGroupDelete(String groupId) {
        }
    }

    public interface GroupMemberListener {
        default void onLoadFailed(String groupId) {
        }

        default void onGroupInfoChanged(String groupId) {
        }

        default void onMemberListChanged() {
        }
    }

    private GroupHelper() {
    }

    public static GroupHelper getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /** Whether an SDK result is a success; the first argument is the caller's context or helper. */
    public static boolean isSuccess(Object caller, ECError error) {
        return error != null && error.errorCode == SUCCESS;
    }

    public static boolean checkResult(GroupHelper helper, ECError error) {
        return isSuccess(helper, error);
    }

    private static ECGroupManager manager() {
        return ECDevice.getECGroupManager();
    }

    // ---- listeners ----

    public static void registerListener(Object listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(Object listener) {
        LISTENERS.remove(listener);
    }

    public static void register(Object listener) {
        registerListener(listener);
    }

    public static void unregister(Object listener) {
        unregisterListener(listener);
    }

    public static void addListener(Object listener) {
        registerListener(listener);
    }

    public static void removeListener(Object listener) {
        unregisterListener(listener);
    }

    public static void addGroupListener(Object listener) {
        registerListener(listener);
    }

    public static void removeGroupListener(Object listener) {
        unregisterListener(listener);
    }

    static void notifyGroupsSynced(boolean success, String message) {
        for (Object l : LISTENERS) {
            if (l instanceof GroupListener) {
                if (success) {
                    ((GroupListener) l).onGroupsUpdated(message);
                    ((GroupListener) l).onGroupsFinished();
                } else {
                    ((GroupListener) l).onGroupsFailed(message);
                }
            }
            if (success && l instanceof OnGroupListener) {
                ((OnGroupListener) l).onGroupListRefresh();
            }
        }
    }

    static void notifyGroupUpdated(String groupId) {
        for (Object l : LISTENERS) {
            if (l instanceof GroupListener) {
                ((GroupListener) l).onGroupUpdated(groupId);
            }
            if (l instanceof OnGroupChangeListener) {
                ((OnGroupChangeListener) l).onGroupInfoUpdated(groupId);
            }
            if (l instanceof OnGroupListener) {
                ((OnGroupListener) l).onGroupInfoUpdate(groupId);
            }
            if (l instanceof GroupMemberListener) {
                ((GroupMemberListener) l).onGroupInfoChanged(groupId);
            }
        }
    }

    static void notifyGroupDismissed(String groupId) {
        for (Object l : LISTENERS) {
            if (l instanceof GroupListener) {
                ((GroupListener) l).onGroupDismissed(groupId);
            }
            if (l instanceof OnGroupChangeListener) {
                ((OnGroupChangeListener) l).onGroupDisbanded(groupId);
            }
            if (l instanceof OnGroupListener) {
                ((OnGroupListener) l).onGroupDelete(groupId);
            }
        }
    }

    static void notifyMembers(String groupId, boolean loaded) {
        for (Object l : LISTENERS) {
            if (l instanceof OnGroupChangeListener && loaded) {
                ((OnGroupChangeListener) l).onMembersLoaded();
            }
            if (l instanceof GroupMemberListener) {
                if (loaded) {
                    ((GroupMemberListener) l).onMemberListChanged();
                } else {
                    ((GroupMemberListener) l).onLoadFailed(groupId);
                }
            }
        }
    }

    // ---- group list ----

    /** Fetches the own groups, stores each, and tells the listeners. */
    public static void syncGroups() {
        ECGroupManager groupManager = manager();
        if (groupManager == null) {
            notifyGroupsSynced(false, "not connected");
            return;
        }
        groupManager.queryOwnGroups(new ECGroupManager.OnQueryOwnGroupsListener() {
            @Override
            public void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups) {
                if (!isSuccess(INSTANCE, error) || groups == null) {
                    notifyGroupsSynced(false, error == null ? "" : error.errorMsg);
                    return;
                }
                for (ECGroup group : groups) {
                    RXGroupManager.getInstance().saveGroup(RXGroup.fromECGroup(group));
                    RXGroupManager.getInstance().updateGroupJoined(group.getGroupId(), true);
                }
                notifyGroupsSynced(true, String.valueOf(groups.size()));
            }
        });
    }

    public static void requestGroups() {
        syncGroups();
    }

    /** The first sync after start: the group list. */
    public static void syncAll() {
        isFirstSync = false;
        syncGroups();
    }

    // ---- one group ----

    /**
     * Fetches one group's details and stores them; with withMembers set, its members are synced
     * as well.
     */
    public static void queryGroupDetail(final String groupId, final boolean withMembers) {
        ECGroupManager groupManager = manager();
        if (TextUtils.isEmpty(groupId) || groupManager == null) {
            return;
        }
        groupManager.getGroupDetail(groupId, new ECGroupManager.OnGetGroupDetailListener() {
            @Override
            public void onGetGroupDetailComplete(ECError error, ECGroup group) {
                if (!isSuccess(INSTANCE, error) || group == null) {
                    return;
                }
                RXGroupManager.getInstance().save(RXGroup.fromECGroup(group), false);
                notifyGroupUpdated(groupId);
                if (withMembers) {
                    syncMembers(groupId, true);
                }
            }
        });
    }

    public static void syncGroup(String groupId, boolean withMembers) {
        queryGroupDetail(groupId, withMembers);
    }

    /** A message came from a group not stored yet: fetch it. */
    public static void markGroupSynced(String groupId, boolean withMembers) {
        queryGroupDetail(groupId, withMembers);
    }

    /** The server changed the group's state: read it again. */
    public static void updateGroupFlag(String groupId, boolean withMembers) {
        queryGroupDetail(groupId, withMembers);
    }

    public void refreshGroup(String groupId) {
        queryGroupDetail(groupId, false);
    }

    /** Forgets that the group's members were fetched, and reads the group again. */
    public void evictGroup(String groupId) {
        MEMBERS_SYNCED.remove(groupId);
        queryGroupDetail(groupId, false);
    }

    // ---- members ----

    /** Fetches the group's members (always when force is set, else once per run). */
    public static void syncMembers(final String groupId, boolean force) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (!force && Boolean.TRUE.equals(MEMBERS_SYNCED.get(groupId))) {
            notifyMembers(groupId, true);
            return;
        }
        GroupCardHelper.syncGroupMembers(groupId, new GroupCardHelper.GroupCardCallback() {
            @Override
            public void onComplete(boolean success) {
                if (success) {
                    MEMBERS_SYNCED.put(groupId, true);
                }
                notifyMembers(groupId, success);
            }
        });
    }

    public static void checkGroupMemberSync(String groupId, boolean force) {
        syncMembers(groupId, force);
    }

    public static void refreshGroupMembers(String groupId, boolean force) {
        syncMembers(groupId, force);
    }

    public static void syncGroupMembers(String groupId, boolean force) {
        syncMembers(groupId, force);
    }

    // ---- settings ----

    private static void modify(final ECGroup group, final GroupActionListener listener) {
        ECGroupManager groupManager = manager();
        if (groupManager == null) {
            if (listener != null) {
                listener.onError(new ECError(-1));
            }
            return;
        }
        groupManager.modifyGroup(group, new ECGroupManager.OnModifyGroupListener() {
            @Override
            public void onModifyGroupComplete(ECError error, ECGroup changed) {
                if (isSuccess(INSTANCE, error)) {
                    ECGroup stored = changed != null ? changed : group;
                    RXGroupManager.getInstance().saveGroup(RXGroup.fromECGroup(stored));
                    notifyGroupUpdated(stored.getGroupId());
                    if (listener != null) {
                        listener.onComplete();
                    }
                } else if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /** Saves the edited name or notice (editMode 1 or 2) of the group. */
    public static void modifyGroup(ECGroup group, int editMode) {
        modify(group, null);
    }

    public static void updateForbidSpeak(ECGroup group, boolean forbid, GroupActionListener listener) {
        group.setForbid(forbid);
        modify(group, listener);
    }

    /** Whether joining needs a manager's consent. */
    public static void updateNeedManagerAgree(ECGroup group, boolean needAgree, GroupActionListener listener) {
        group.setCheckAdminFlag(needAgree);
        modify(group, listener);
    }

    public static void updatePushQuitGroupMsg(ECGroup group, boolean push, GroupActionListener listener) {
        group.setPushQuitGroupMsg(push);
        modify(group, listener);
    }

    public static void updateInviteEnabled(ECGroup group, boolean invite, GroupActionListener listener) {
        group.setInvite(invite);
        modify(group, listener);
    }

    /**
     * kind 1: first is the new at-all value (managers only = 2, everyone = 1), second the old
     * manage value is kept. kind 2: first is the manage value, second the new invite flag.
     */
    public static void updateGroupSetting(ECGroup group, int first, int second, int kind, GroupActionListener listener) {
        if (kind == 1) {
            group.setIsAtAll(first);
        } else {
            group.setIsManage(first);
            group.setIsAtAll(group.getIsAtAll());
            group.setInvite(second == 1);
        }
        modify(group, listener);
    }

    public static void updateGroupDomain(ECGroup group, GroupActionListener listener) {
        modify(group, listener);
    }

    /** Message rule of the group for this user (normal or silent). */
    public static void modifyGroupOption(final ECGroupOption option) {
        ECGroupManager groupManager = manager();
        if (groupManager == null || option == null) {
            return;
        }
        groupManager.setGroupMessageOption(option, new ECGroupManager.OnSetGroupMessageOptionListener() {
            @Override
            public void onSetGroupMessageOptionComplete(ECError error, String groupId) {
                if (isSuccess(INSTANCE, error)) {
                    RXGroupManager.getInstance().updateGroupNotice(
                            option.getRule() == ECGroupOption.Rule.NORMAL ? 1 : 0, option.getGroupId());
                    notifyGroupUpdated(option.getGroupId());
                }
            }
        });
    }

    /** Stores whether the group is muted (notice off). */
    public static void setGroupMute(String groupId, boolean mute) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        RXGroupManager.getInstance().updateGroupNotice(mute ? 0 : 1, groupId);
        notifyGroupUpdated(groupId);
    }

    // ---- roles ----

    private static void setRole(String groupId, List<String> accounts, ECGroupManager.ECGroupMemberRole role,
                                GroupActionListener listener) {
        ECGroupManager groupManager = manager();
        if (groupManager == null || TextUtils.isEmpty(groupId) || accounts == null || accounts.isEmpty()) {
            if (listener != null) {
                listener.onError(new ECError(-1));
            }
            return;
        }
        groupManager.setGroupMembersRole(groupId, accounts.toArray(new String[0]), role,
                new GroupMemberRoleCallback(listener, groupId));
    }

    public static void setManagers(String groupId, List<String> accounts, GroupActionListener listener) {
        setRole(groupId, accounts, ECGroupManager.ECGroupMemberRole.MANAGER, listener);
    }

    public static void addGroupManagers(String groupId, List<String> accounts, GroupActionListener listener) {
        setManagers(groupId, accounts, listener);
    }

    public static void removeManager(String groupId, String account, GroupActionListener listener) {
        setRole(groupId, java.util.Collections.singletonList(account), ECGroupManager.ECGroupMemberRole.MEMBER, listener);
    }

    /** Makes the account the group's owner. */
    public static void transferGroup(final String groupId, String account, final GroupActionListener listener) {
        ECGroupManager groupManager = manager();
        if (groupManager == null || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(account)) {
            if (listener != null) {
                listener.onError(new ECError(-1));
            }
            return;
        }
        groupManager.setGroupMemberRole(groupId, account, ECGroupManager.ECGroupMemberRole.OWNER,
                new GroupMemberRoleCallback(new GroupActionListener() {
                    @Override
                    public void onComplete() {
                        queryGroupDetail(groupId, true);
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onError(ECError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                }, groupId));
    }

    // ---- leave ----

    /** The owner dismisses the group: it is marked dismissed locally and the listeners are told. */
    public static void dismissGroup(final String groupId) {
        ECGroupManager groupManager = manager();
        if (groupManager == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        groupManager.deleteGroup(groupId, new ECGroupManager.OnDeleteGroupListener() {
            @Override
            public void onDeleteGroupComplete(ECError error, String id) {
                if (isSuccess(INSTANCE, error)) {
                    RXGroupManager.getInstance().dismissGroup(groupId);
                    GroupCardHelper.removeGroupCard(groupId);
                    notifyGroupDismissed(groupId);
                }
            }
        });
    }

    /** The user leaves the group: it is no longer a joined group. */
    public static void quitGroup(final String groupId) {
        ECGroupManager groupManager = manager();
        if (groupManager == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        groupManager.quitGroup(groupId, new ECGroupManager.OnQuitGroupListener() {
            @Override
            public void onQuitGroupComplete(ECError error, String id) {
                if (isSuccess(INSTANCE, error)) {
                    RXGroupManager.getInstance().updateGroupJoined(groupId, false);
                    GroupCardHelper.removeGroupCard(groupId);
                    notifyGroupDismissed(groupId);
                }
            }
        });
    }
}
