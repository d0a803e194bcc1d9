/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a
 * high-importance notification that opens the launcher activity when tapped. onMessageReceived
 * picks a title and body, preferring the notification payload and otherwise parsing the data
 * payload's string form, then passes them to showNotification, which builds the PendingIntent,
 * channel and notification. The title's hash code is both the PendingIntent request code and the
 * offset of the notification id. onNewToken logs the refreshed token and keeps it in a field.
 */
package com.yuntongxun.plugin.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.DemoUtils;
import app.core.Logger6;
import app.core.NotificationBuilder;

public class GoogleMessagingService extends FirebaseMessagingService {
    private static final String TAG = "GoogleMessagingService";
    private static final String NOTIFICATION_CHANNEL_ID = "com.yuntongxun.rongxin.notification";
    /**
     * Channel deleted on every notification, so only the current channel stays in the app's
     * notification settings.
     */
    private static final String LEGACY_NOTIFICATION_CHANNEL_ID = "sunwkdemo";
    private static final String NOTIFICATION_CHANNEL_NAME = "Message Notifications";
    /**
     * Added to the title hash to form the posted notification id; a null title yields exactly this
     * base.
     */
    private static final int NOTIFICATION_ID_BASE = 0x1000;
    private String mToken;

    /**
     * 显示前台渠道通知栏消息
     */
    public final void showNotification(Context context, String title, String content) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Equal titles give equal ids, so a newer message with the same title updates the existing
        // PendingIntent and replaces the shown notification instead of adding another.
        int id = title != null ? title.hashCode() : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationBuilder builder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
        builder.notification.tickerText = NotificationBuilder.toDisplayText(title);
        builder.notification.icon = DemoUtils.getSmallIconRes();
        builder.contentTitle = NotificationBuilder.toDisplayText(title);
        builder.contentText = NotificationBuilder.toDisplayText(content);
        builder.setFlags(Notification.FLAG_AUTO_CANCEL);
        builder.setSound(soundUri);
        builder.contentIntent = contentIntent;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ytx_theme_icon_launcher);
        builder.largeIcon = bitmap == null ? null : IconCompat.createWithBitmap(bitmap);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not duplicate it, so running both calls
        // per message still leaves one current channel.
        notificationManager.deleteNotificationChannel(LEGACY_NOTIFICATION_CHANNEL_ID);
        notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        // Integer addition wraps on overflow, so a title hash near Integer.MAX_VALUE gives a
        // negative id.
        notificationManager.notify(NOTIFICATION_ID_BASE + id, builder.build());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger6.error(TAG, "消息服务已开启");
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Logger6.debug(TAG, "[onMessageReceived] Data消息（为空）" + message.getData());
        Logger6.debug(TAG, "[onMessageReceived] 服务器" + message.getFrom());
        // The notification payload is used only when it has a body; a payload with just a title
        // falls through to the data branch.
        if (message.getNotification() != null && message.getNotification().getBody() != null) {
            Logger6.error(TAG, "[onMessageReceived] APP处于前台消息标题" + message.getNotification().getTitle());
            Logger6.error(TAG, "[onMessageReceived] APP处于前台消息内容" + message.getNotification().getBody());
            showNotification(getApplicationContext(), message.getNotification().getTitle(), message.getNotification().getBody());
        } else {
            if (message.getData() != null) {
                // Map.toString gives {messageData=...}; stripping that prefix and every closing
                // brace leaves the raw value, e.g. {messageData=Alice:hi} becomes Alice:hi.
                String messageData = (message.getData() + "").replace("{messageData=", "").replace("}", "");
                if (!message.getData().containsKey("messageData")) {
                    showNotification(getApplicationContext(), message.getData().get("title"), message.getData().get("body"));
                } else {
                    // Text before the first colon becomes the title and the whole string the body,
                    // so Alice:hi shows title Alice and body Alice:hi; text without a colon is
                    // used for both.
                    String[] split = messageData.split(":");
                    if (split.length >= 1) {
                        showNotification(getApplicationContext(), split[0], messageData);
                    }
                }
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        Logger6.printf(TAG, "Firebase token refreshed: %s", token);
        this.mToken = token;
    }
}
