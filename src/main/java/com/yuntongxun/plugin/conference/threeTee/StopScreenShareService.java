/*
 * Shows a floating stop-screen-share control above other apps while the service runs in the
 * foreground with its own notification. onCreate prepares the overlay parameters and registers a
 * local receiver. onStartCommand builds the view, attaches it and posts the notification, and
 * onDestroy unregisters the receiver and removes the view. A conference-notification deletion
 * broadcast does not stop the service; it asks the view to request the end of the share.
 */
package com.yuntongxun.plugin.conference.threeTee;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.StopScreenShareView;

import app.core.AppContextHolder;
import app.core.Logger6;

/**
 * 开启一个停止屏幕共享服务
 */
public class StopScreenShareService extends Service {
    private static final int SERVICE_ID = 1001; // 服务id
    private static final String CHANNEL_ID = "StopScreenShareService_ID"; // 通知渠道id
    private static final String TAG = "StopScreenShareService";

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private StopScreenShareView stopShareView;


    public StopScreenShareService() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger6.logVerboseTagged(TAG, "onCreate");
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // The overlay is drawn above other apps. Not focusable and not touch-modal let input
        // outside the control reach the windows below.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // 调整悬浮窗显示的停靠位置为左侧置顶
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Anchored at the top-left corner. Unlike the small window, no touch listener is set here,
        // so the control never moves.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        IntentFilter filter = new IntentFilter("com.yuntongxun.action.intent.delete_conf_notify");
        // Registered for the lifetime of the service and unregistered in onDestroy.
        AppContextHolder.registerLocalReceiver(receiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppContextHolder.unregisterLocalReceiver(receiver);
        windowManager.removeView(stopShareView);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh view is created and added on each start command.
        if (null != stopShareView) {
            windowManager.removeView(stopShareView);
        }
        stopShareView = new StopScreenShareView(getApplicationContext());
        // 将stopShareView添加到windowManager
        windowManager.addView(stopShareView, layoutParams);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            // The channel name and the notification title both use the stop-screen-share string,
            // and the content text shows the channel id.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    this.getString(R.string.conf_stop_screen_share), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true); // 是否在桌面icon右上角展示小圆点
            notificationChannel.setLightColor(Color.BLUE); // 小圆点颜色
            notificationChannel.setShowBadge(true); // 是否在久按桌面图标时显示此渠道的通知
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(com.yuntongxun.plugin.common.R.drawable.ytx_notification_small_icon)
                .setContentTitle(this.getString(R.string.conf_stop_screen_share))
                .setContentText(CHANNEL_ID)
                .setWhen(System.currentTimeMillis());
        // Foreground id 1001 differs from the small-window service's 1002, so the two
        // notifications do not replace each other.
        startForeground(SERVICE_ID, builder.build());
        return super.onStartCommand(intent, flags, startId);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger6.logDebugTagged(TAG, "onReceive: " + intent.getAction());
            // The broadcast can arrive after onCreate but before onStartCommand has built the
            // view, so a null view is skipped. Otherwise the view itself handles stopping the
            // share.
            if (null != stopShareView) {
                stopShareView.requestStopScreenShare();
            }
        }
    };
}
