/*
 * Notification listener service that only traces the framework's callbacks: each override hands
 * the event to the NotificationListenerService superclass and then writes a debug line under the
 * LiveNotificationListenerService tag. It keeps no state and does not inspect, cancel or change
 * any notification.
 */
package com.yuntongxun.plugin.live.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.Logger6;

/**
 * Targets API level 18, where NotificationListenerService first appears; the lint suppression
 * covers the abstract-override check, and the callbacks taking a RankingMap exist only on later
 * platform levels.
 */
@SuppressLint("OverrideAbstract")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LiveNotificationListenerService extends NotificationListenerService {
    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "LiveNotificationListenerService";
    }

    @Override
    public void onNotificationPosted(StatusBarNotification paramStatusBarNotification) {
        super.onNotificationPosted(paramStatusBarNotification);
        Logger6.logDebugTagged(TAG, "onNotificationPosted");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification paramStatusBarNotification) {
        super.onNotificationRemoved(paramStatusBarNotification);
        Logger6.logDebugTagged(TAG, "onNotificationRemoved");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification paramStatusBarNotification, RankingMap paramRankingMap) {
        // Unlike the other overrides this one makes no superclass call; it logs the notification
        // and the count of ranked keys, 0 when the ranking map is null.
        Logger6.logDebugFormatted(TAG, "onNotificationPosted: %s, with update for %d",
                paramStatusBarNotification.getNotification(), paramRankingMap == null ? 0
                        : paramRankingMap.getOrderedKeys().length);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification paramStatusBarNotification, RankingMap paramRankingMap) {
        super.onNotificationRemoved(paramStatusBarNotification, paramRankingMap);
        Logger6.logDebugTagged(TAG, "onNotificationRemoved");
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Logger6.logDebugTagged(TAG, "onListenerConnected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Logger6.logDebugTagged(TAG, "onListenerDisconnected");
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap paramRankingMap) {
        super.onNotificationRankingUpdate(paramRankingMap);
        Logger6.logDebugTagged(TAG, "onNotificationRankingUpdate");
    }
}
