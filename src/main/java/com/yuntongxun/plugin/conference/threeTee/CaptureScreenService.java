/*
 * Foreground service that carries a screen share. It is started with the result of a
 * screen-capture permission request, posts an ongoing notification, turns that result into a
 * MediaProjection, and hands the same code and data to ConferenceService to begin sharing.
 * Stopping the service removes its notification.
 */
package com.yuntongxun.plugin.conference.threeTee;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

import java.util.Objects;

import app.core.AppConfig;
import app.core.DemoUtils;

public class CaptureScreenService extends Service {

    private int mResultCode;
    private Intent mResultData;
    private MediaProjectionManager projectionManager;
    private MediaProjection mMediaProjection;

    public CaptureScreenService() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaves the foreground state and removes the notification posted in onStartCommand.
        stopForeground(true);
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, skips everything, so no
        // notification is posted and no share starts.
        if (intent != null) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            Intent nfIntent = new Intent(this, AVDConfActivity.class); // 设置PendingIntent

            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), DemoUtils.getSmallIconRes())) // 设置下拉列表中的图标(大图标)
                    .setSmallIcon(DemoUtils.getSmallIconRes()) // 设置状态栏内的小图标
                    .setContentText("正在共享屏幕....") // 设置内容
                    .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间
            if (AppConfig.isChicTalkFlavor() || AppConfig.isRongXinFlavor()) {
                builder.setSmallIcon(DemoUtils.getSmallIconRes());
            }
            String CHANNEL_ID = getPackageName();
            builder.setChannelId(CHANNEL_ID);
            // 创建 NotificationChannel
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is the package name, and low importance keeps the notification
            // silent. Creating a channel that already exists on a later start does not change its
            // importance.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "屏幕共享通知", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = builder.build(); // 获取构建好的通知
            notification.defaults = Notification.DEFAULT_SOUND; // 设置为默认的声音
            // The service must be in the foreground before getMediaProjection is called, because
            // recent platform releases require a running foreground service for media projection.
            startForeground(110, notification); // 让该service前台运行

            // code_screen and data_screen must hold the permission result. A missing data_screen
            // makes requireNonNull throw after the notification is already shown.
            int resultCode = intent.getIntExtra("code_screen", -1);
            Intent resultData = intent.getParcelableExtra("data_screen");
            mResultCode = resultCode;
            mResultData = resultData;
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mMediaProjection != null) {
                mMediaProjection.stop();
            }
            mMediaProjection = projectionManager.getMediaProjection(mResultCode, Objects.requireNonNull(mResultData));
            // 开始共享屏幕
            ConferenceService.getInstance().startScreenShare(mResultCode, mResultData);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
