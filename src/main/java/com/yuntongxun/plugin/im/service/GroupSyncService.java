/*
 * Runs group synchronization on the job service's worker thread for the two actions that
 * GroupSyncReceiver enqueues. The group_sync action calls GroupHelper.syncAll, but only while
 * GroupHelper.isFirstSync is set. The groupmember_sync action can first run a full sync. It then
 * deletes and/or saves one member row for a group and refreshes that group's avatar. All state
 * lives in GroupHelper, GroupMemberTools and the intent extras; the service keeps none of its own.
 */
package com.yuntongxun.plugin.im.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import app.core.AppContextHolder;
import app.core.GroupAvatarUtils;
import app.core.GroupHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.Logger6;
import app.core.MiscUtils;

public class GroupSyncService extends SafeJobIntentService {
    /**
     * GroupSyncReceiver enqueues every piece of work for this service under this id.
     */
    public static final int JOB_ID = 37;
    private static final String TAG = "GroupSyncService";

    @Override
    public final void onCreate() {
        Logger6.logVerboseTagged(TAG, "[onCreate] ThreadName " + Thread.currentThread().getName());
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger6.logVerboseTagged(TAG, "[onDestroy]");
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // A null intent is logged at debug level and dropped.
        if (intent == null) {
            Logger6.logDebugTagged(TAG, "[onHandleIntent] intent is null...");
            return;
        }
        Logger6.logVerboseTagged(TAG, "[onHandleIntent] intent " + intent + " action " + intent.getAction() + " ThreadName " + Thread.currentThread().getName());
        if ("com.yuntongxun.plugin.im.action.group_sync".equals(intent.getAction())) {
            // Once isFirstSync is cleared, group_sync requests do nothing here.
            if (GroupHelper.isFirstSync) {
                GroupHelper.syncAll();
                return;
            }
            return;
        }
        if ("com.yuntongxun.plugin.im.action.groupmember_sync".equals(intent.getAction())) {
            String groupId = intent.getStringExtra("groupId");
            String str = intent.getStringExtra("member");
            boolean delete = intent.getBooleanExtra("delete", false);
            boolean insert = intent.getBooleanExtra("insert", false);
            boolean syncGroup = intent.getBooleanExtra("syncGroup", false);
            // The full sync runs before any member change below, and it runs even when groupId is
            // empty.
            if (syncGroup) {
                GroupHelper.syncAll();
            }
            Logger6.logVerboseTagged(TAG, MiscUtils.buildLogMessage("[onHandleIntent] setMonthCalendar groupMember sync groupId is ", groupId, " member ", str, " delete ").append(delete).append(" insert ").append(insert).append(" syncGroup ").append(syncGroup).toString());
            // Without a groupId, no member change and no avatar refresh take place. Delete runs
            // before insert, so an intent that sets both flags for the same account removes the
            // matching row and then saves a fresh one that has only the group id and account set.
            if (!TextUtils.isEmpty(groupId)) {
                if (delete && !TextUtils.isEmpty(str)) {
                    GroupMemberTools.getInstance().deleteByGroupAndAccount(groupId, str);
                }
                if (insert && !TextUtils.isEmpty(str)) {
                    GroupMember2 groupMember2 = new GroupMember2();
                    groupMember2.setGroupId(groupId);
                    groupMember2.setMemberAccount(str);
                    GroupMemberTools.getInstance().save(groupMember2, true);
                }
                // The avatar refresh runs for any non-empty groupId, even when neither flag was
                // set or the member extra was empty.
                GroupAvatarUtils.refreshGroupAvatarAsync(AppContextHolder.getContext(), groupId);
            }
        }
    }
}
