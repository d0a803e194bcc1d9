/*
 * Builds and posts a system notification for one conversation session, or, when hasMsg is false,
 * clears all notifications and prepares a summary instead. showNotification reads the sound and
 * vibration preferences and looks up the conversation. It then derives the ticker, title and body
 * text, and picks the activity a tap should open. Finally it obtains an avatar bitmap and hands
 * everything to postNotification, either directly or through an asynchronous image target.
 * postNotification creates a high-importance channel named after the package, updates the app
 * badge and posts under an id derived from the session string, so a newer notification for the
 * same session replaces the older one.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;
import com.yuntongxun.plugin.im.housekeeper.ui.EHRListActivity;
import com.yuntongxun.plugin.im.housekeeper.ui.OAListActivity;
import com.yuntongxun.plugin.im.housekeeper.ui.notify.NotifyListActivity;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.notify.MsgNotifyListActivity;

public class NotificationHelper4 {

    private static final String TAG = "RongXin.RXNotificationMgr";
    /**
     * 显示通知
     */
    public static void showNotification(final Context mContext, final String sender, final String session, final boolean hasMsg, boolean isPlay) {
        //默认新消息通知和声音
        SharedPreferences mSharedPreferences = AppMgr.getSharedPreferences();
        // A missing preference store counts as enabled, and an unset key defaults to true, so
        // sound and vibration are on unless explicitly turned off.
        boolean voice = mSharedPreferences != null ? mSharedPreferences.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(), true) : true;
        //默认新消息震动
        SharedPreferences mSharedPreferences1 = AppMgr.getSharedPreferences();
        boolean vibrate = mSharedPreferences1 != null ? mSharedPreferences1.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(), true) : true;
        int defaults;
        boolean soundOff;
        // Both on gives DEFAULT_ALL; sound off gives vibrate-only or lights-only with soundOff
        // true; only vibration off gives DEFAULT_SOUND. For example, voice=false and vibrate=true
        // yields DEFAULT_VIBRATE.
        if (voice && vibrate) {
            defaults = Notification.DEFAULT_ALL;
            soundOff = false;
        } else if (!voice) {
            defaults = vibrate ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_LIGHTS;
            soundOff = true;
        } else {
            defaults = Notification.DEFAULT_SOUND;
            soundOff = false;
        }
        String mContent = null;
        // mTicker is the sender label used in the ticker, the fallback title and the chat extras;
        // special sessions override it. session must be non-null, because startsWith is called on
        // it below.
        String mTicker = "zcgroup_helper".equals(session) ? mContext.getString(R.string.ytx_group_helper) : sender;
        if ("rx2".equals(session)) {
            mTicker = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_im_monitor_name);
        } else if ("rx4".equals(session)) {
            mTicker = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_im_atten_dance_name);
        } else if (session.startsWith("rx_as_")) {
            mTicker = AppAccountManager.getInstance().getAppName(session);
        }

        //根据sessionId获取Conversation
        Conversation conversation = ConversationDbManager.getInstance().findBySessionId(session);
        //如果不存在则不提示通知
        if (conversation == null) {
            // This returns before anything else happens, so in the hasMsg=false path existing
            // notifications are not cancelled when the conversation is unknown.
            return;
        }
        String title = null;
        String ticker = null;
        // extName, not session, is the key used for the app-account name in the title and intent
        // extras and for the notify title.
        String extName = conversation.getUserData();//业务相关的推送消息的扩展字段

        if (hasMsg) {
            // Produces a ticker such as "sender:content" from the label and the conversation's
            // display content.
            ticker = mTicker + ":" + conversation.getDisplayContent();

            title = mTicker;
            // For group sessions the title is the group name, falling back to the chatroom string
            // when the group is unknown or its name is empty.
            if (BackwardSupportUtil.isGroupId(session)) {
                ECGroup group = RXGroupManager.getInstance().queryGroup(session);
                if (group == null || BackwardSupportUtil.isEmpty(group.getName())) {
                    title = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_chatroom_name);
                } else {
                    title = group.getName();
                }
            } else if ("rx2".equals(session)) {
                title = mContext.getString(com.yuntongxun.plugin.im.R.string.str_monitor_message);
            } else if ("rx4".equals(session)) {
                title = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_im_atten_dance_name);
            } else if (session.startsWith("rx_as_")) {
                title = AppAccountManager.getInstance().getAppName(extName);
            }
            // A null title can still reach here, for example from a null sender or an app account
            // lookup that returns null, so the app name is used instead.
            if (title == null) {
                title = mContext.getResources().getString(com.yuntongxun.plugin.im.R.string.app_name);
            }
            // With isPlay and no unread messages the body is just the content. With isPlay and
            // unread messages, the count text is formatted with an empty name and the content is
            // appended. Without isPlay, the count text carries the sender label and a colon
            // separates it from the content.
            if (conversation.getUnreadCount() == 0 && isPlay) {
                mContent = conversation.getDisplayContent();
            } else if (conversation.getUnreadCount() != 0 && isPlay) {
                mContent = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_notify_content, conversation.getUnreadCount(), "") + conversation.getDisplayContent();
            } else {
                mContent = mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_notify_content, conversation.getUnreadCount(), mTicker) + ":" + conversation.getDisplayContent();
            }
        } else {
            // Summary path: every posted notification is cleared first, before it is known whether
            // a summary will be shown.
            cancelAllNotifications();
            title = AppConfig.APP_NAME;
            // 统计开启了新消息通知的会话中的未读会话数
            ConversationDbManager dbManager = ConversationDbManager.getInstance();
            // Counts conversations with unread messages whose NewMsgNotification setting is not 1.
            // Because the WHERE clause filters on the joined column, conversations without a
            // setting row drop out, since a NULL comparison is not true.
            String sql = "SELECT COUNT(" + RXConversationDao.Properties.UnreadCount.columnName
                    + ") FROM RXCONVERSATION LEFT JOIN RXUSER_SETTING ON RXCONVERSATION."
                    + RXConversationDao.Properties.SessionId.columnName + " = RXUSER_SETTING."
                    + RXUserSettingDao.Properties.Username.columnName + " WHERE RXUSER_SETTING."
                    + RXUserSettingDao.Properties.NewMsgNotification.columnName
                    + " != 1  AND RXCONVERSATION." + RXConversationDao.Properties.UnreadCount.columnName + " > '0'";
            int reads = 0;
            // Without a DAO session, reads stays 0, and the check below then returns without
            // posting.
            if (dbManager.getDaoSession() != null) {
                Cursor cursor = null;
                try {
                    // The raw database must be a DatabaseWrapper around a WCDB SQLiteDatabase; a
                    // failed cast or query is caught and logged, leaving reads at 0.
                    cursor = ((DatabaseHolder) dbManager.getDaoSession().getDatabase()).database
                            .rawQuery(sql, null);
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        reads = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    Log.e(dbManager.getClass().getName(), e.toString());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            int locationCount = ImChatManager.getPendingCount();
            mContent = String.format(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.im.R.string.im_contract_send_msg), CompositeHelper.concatIntString(reads, ""), "" + locationCount);
            // The summary is posted only when both counts are positive; for example, reads=3 with
            // a pending count of 0 returns with nothing shown, after everything was already
            // cancelled.
            if (reads <= 0 || locationCount <= 0) {
                return;
            }
            ticker = title;
        }
        Intent notifyIntent = new Intent();
        PendingIntent contentIntent;
        if ("rx2".equals(session)) {
            notifyIntent.setClassName(mContext, "com.yuntongxun.plugin.monitor.MonitorMessageListActivity");
            // A request code taken from the current time, cast to int, keeps each PendingIntent
            // distinct instead of updating an earlier one.
            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else if ("rx4".equals(session)) {
            DoubleTapFilter.clearAll();
            notifyIntent.setClassName(mContext, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
            notifyIntent.putExtra("spped_atten_dance_notice", true);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The fixed request code 35 makes repeated notifications for this session update one
            // shared PendingIntent. CLEAR_TOP with SINGLE_TOP reuses an existing launcher
            // instance.
            contentIntent = PendingIntent.getActivity(mContext, 35, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            if (session.startsWith("rx_as_")) {
                notifyIntent.setClassName(mContext, "com.yuntongxun.plugin.workstore.ui.miniapp.MiniAppMsgListActivity");
                notifyIntent.putExtra("appName", AppAccountManager.getInstance().getAppName(extName));
                notifyIntent.putExtra("appaccount", session);
            } else if(AppNotifyHelper.getInstance().isRxNotify(session)) {
                notifyIntent.setClass(mContext, MsgNotifyListActivity.class);
                notifyIntent.putExtra("notify_sessionid", session);
                notifyIntent.putExtra("notify_title", AppNotifyHelper.getInstance().getNotifyTitle(session, extName));
            } else if (TextUtils.equals("OSAccountNotice", session)) {
                notifyIntent.setClass(mContext, NotifyListActivity.class);
            } else if ("third-app-ehr".equals(session)) {
                notifyIntent.setClass(mContext, EHRListActivity.class);
            } else if ("KWeaverSessionId".equals(session)) {
                notifyIntent.setClass(mContext, OAListActivity.class);
            } else {
                notifyIntent.setClass(mContext, ChattingActivity.class);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.putExtra("recipients", session);
                notifyIntent.putExtra("contact_user", mTicker);
            }
            contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The avatar address is only used by the asynchronous load path further down.
        String address = ImBindHelper.getAvatarUrl(mContext, conversation.getContactId());
        try {
            // Sessions whose id starts with G in either case get a composed group avatar
            // synchronously, and the file-assistant id gets a bundled drawable. Both post
            // immediately and return.
            if (conversation.getSessionId().toUpperCase().startsWith("G")) {
                Bitmap bitmap = GroupAvatarUtils.loadGroupAvatar(mContext, conversation.getSessionId());
                postNotification(mContext, conversation, bitmap, title, mContent, defaults, ticker, contentIntent, session);
                return;
            }
            if (conversation.getSessionId().equals("~ytxfa")) {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icom_item_file_assistant);
                postNotification(mContext, conversation, bitmap, title, mContent, defaults, ticker, contentIntent, session);
                return;
            }
            // All other sessions load the avatar URL as a bitmap with the notification options.
            // The target receives every notification field, including soundOff, and is called back
            // on the main-thread executor.
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(mContext).asBitmap().load(address)
                    .apply(GlideImageHelper.option_notify);
            NotificationImageTarget notificationImageTarget = new NotificationImageTarget(mContext, conversation, title, mContent, defaults, ticker, contentIntent, soundOff, session);
            requestBuilder.into(notificationImageTarget);

        } catch (Exception e) {
            // Any failure while choosing or loading the avatar is only logged, and no notification
            // is posted.
            Logger6.logDebugTagged("RongXin.RXNotificationMgr", e.getMessage());
        }
    }

    /**
     * 显示通知
     */
    public static void postNotification(Context context, Conversation c, Bitmap bitmap, String title, String content, int type, String mTicker, PendingIntent contentIntent, String session) {
        // The pending count feeds the app-wide badge, and the conversation's unread count is
        // passed alongside it.
        int reads = ImChatManager.getPendingCount();
        int appCount = c.getUnreadCount();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String packageStr = context.getPackageName();
        // The channel is created on every call, using the package name as its id, which is the
        // same id given to the builder.
        notificationManager.createNotificationChannel(new NotificationChannel(packageStr, context.getResources().getString(R.string.comm_im_channel_name), android.app.NotificationManager.IMPORTANCE_HIGH));
        final  Notification notification = new Notification.Builder(context,packageStr)
                .setSmallIcon(R.mipmap.smallicon_chitalk)
                .setLargeIcon(bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), R.mipmap.smallicon_chitalk))
                .setContentTitle(title).setContentText(content).setLights(Color.GREEN, 300, 1000)
                .setDefaults(type).setTicker(mTicker).setContentIntent(contentIntent).setAutoCancel(true).build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        BadgeUpdater.setAppBadgeCount(context,notification,reads,appCount);
        // The id is the session's hash code, so sessions with equal hash codes share one
        // notification slot.
        int id = session.hashCode();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }


    /**
     * 清除消息通知
     */
    public static void cancelAllNotifications() {
        // Uses the app-wide context from AppContextHolder, not a caller's context; a null manager
        // makes this a silent no-op.
        android.app.NotificationManager manager = (android.app.NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.cancelAll();
    }
}
