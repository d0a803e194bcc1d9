/*
 * Turns two broadcast actions into queued work for GroupSyncService under its JOB_ID. A
 * StartGroupSync broadcast becomes a new intent carrying the group_sync action. A groupmember_sync
 * broadcast is forwarded as the same intent object, pointed at the service class.
 */
package com.yuntongxun.plugin.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import app.core.Logger6;

public class GroupSyncReceiver extends BroadcastReceiver {
    private static final String TAG = "GroupSyncReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger6.logVerboseTagged(TAG, "[onReceive] intent " + intent);
        // A null intent, or one with an empty action, is logged and ignored; any other action
        // falls through both checks with no effect.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals("com.yuntongxun.plugin.im.intent.StartGroupSync")) {
                Logger6.logVerboseTagged(TAG, "[onReceive] setMonthCalendar sync receiver , setMonthCalendar GroupSyncService...");
                Intent info = new Intent(context, GroupSyncService.class);
                info.setAction("com.yuntongxun.plugin.im.action.group_sync");
                SafeJobIntentService.startService(context, GroupSyncService.class, GroupSyncService.JOB_ID, info);
                return;
            }
            if (intent.getAction().equals("com.yuntongxun.plugin.im.action.groupmember_sync")) {
                // The received intent is reused so that its groupId, member, delete, insert and
                // syncGroup extras reach GroupSyncService unchanged.
                intent.setClass(context, GroupSyncService.class);
                intent.setAction("com.yuntongxun.plugin.im.action.groupmember_sync");
                SafeJobIntentService.startService(context, GroupSyncService.class, GroupSyncService.JOB_ID, intent);
            }
        }
    }
}
