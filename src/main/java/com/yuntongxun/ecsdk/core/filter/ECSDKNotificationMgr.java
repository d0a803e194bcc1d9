/*
 * Turns parsed push items into one system notification and keeps the state needed to summarise
 * several pushes in it. showNotification first tries to resolve the sender's nickname from contact
 * storage. If no name is stored and an auto-auth client exists, it parks the item in mNotices and
 * starts a contact sync; mContactObserver later removes the item and dispatches it.
 * dispatchNotification counts senders in fromUsers, asks the registered listener for the unread
 * total, builds the ticker, title and text, and maps the PusherNotifyBuilder sound and vibrate
 * settings to notification defaults. Both cancel methods remove what was posted.
 */
package com.yuntongxun.ecsdk.core.filter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.yuntongxun.ecsdk.AndroidHighterAdapterUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.ECPacketDefineAction;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CCPAccountStorage;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.network.YuntxAutoAuth;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder;
import com.yuntongxun.ecsdk.core.storage.ContactStorage;

import java.util.HashMap;

import app.core.ConfDebugLog;

/**
 * SDK自实现的通知管理功能，
 * 特殊情况下需要调用forceCancelNotification() 来强制取消消息的提示
 */
public class ECSDKNotificationMgr {
    /**
     * Single id under which dispatchNotification always posts, so each new push replaces the
     * previous notification instead of stacking beside it; forceCancelNotification removes it by
     * the same id.
     */
    public static final int NOTIFY_ID_PUSH_CONTENT = 35;

    private static final int NOTIFY_LIGHTS = 0xFF0100;
    private static final int NOTIFY_ON_MS = 300;
    private static final int NOTIFY_OFF_MS = 1000;
    private static final String TAG = ECLogger.getLogger(ECSDKNotificationMgr.class);

    /**
     * Supplies the total unread message count; calculateUnreadCount copies the answer into
     * notificationNum before every dispatched notification.
     */
    public interface OnNotifyCountListener {
        int onNotifyCount();

    }

    /**
     * The listener replaces any earlier one and is read on the next dispatch; with no listener
     * set, the unread count falls back to 0.
     */
    public static void setOnNotifyCountListener(OnNotifyCountListener callback) {
        if (ourInstance == null) {
            return;
        }
        ourInstance.mCallback = callback;
    }

    private OnNotifyCountListener mCallback;

    private static ECSDKNotificationMgr ourInstance = new ECSDKNotificationMgr();


    /**
     * Per-sender count of pushes since the last reset; only its size, the number of distinct
     * senders, reaches the notification text, while the message count comes from notificationNum.
     */
    private HashMap<String, Integer> fromUsers = new HashMap<String, Integer>();
    private int notificationNum = 0;

    public static ECSDKNotificationMgr getInstance() {
        return ourInstance;
    }

    private ECSDKNotificationMgr() {

    }

    /**
     * Call once the messages are seen; otherwise fromUsers keeps every earlier sender and the text
     * keeps reporting several contacts.
     */
    public void resetNotificationCount() {
        notificationNum = 0;
        fromUsers.clear();
    }

    public void calculateUnreadCount() {
        notificationNum = mCallback != null ? mCallback.onNotifyCount() : 0;
    }

    /**
     * Last context given to showNotification; the contact-sync callback uses it later, so a
     * deferred notification is built with whichever context arrived most recently.
     */
    Context mContext;

    final void dispatchNotification(Context ctx, NoticeItem notices) {
        if (notices == null) {
            ECLogger.d(TAG, "[dispatchNotification] notice is null");
            return;
        }
        if (ctx == null) {
            ECLogger.d(TAG, "[dispatchNotification] context is null");
            return;
        }
        // A known nickname is written back to contact storage when the sender is not stored yet,
        // so later lookups in queryNickName find it without a sync.
        if (notices.isUserName()) {

            reSaveUserName(notices.fromUserName, notices.userName);
        }
        calculateUnreadCount();
        // First push from a sender stores 1 and each later one adds 1; pushes from A, B, A give
        // {A=2, B=1}, so two conversations are reported.
        fromUsers.put(notices.fromUserName, null == fromUsers.get(notices.fromUserName) ? 1 : fromUsers.get(notices.fromUserName) + 1);
        ECLogger.w(TAG, "showNotification pushContent： " + notices.pushContent + ", fromUserName: " + notices.fromUserName + " ,msgType: " + notices.lastMsgType);
        // Shown name is the resolved nickname when present, otherwise the raw sender id.
        String targetUser = notices.userName == null ? notices.fromUserName : notices.userName;



        Intent i = new Intent(ECPacketDefineAction.ACTION_NOTIFICATION_CLICK);
        i.putExtra("sdk_notify_option_type", 7);
        i.putExtra("notification_type", 33);

        i.putExtra("Main_from_username", targetUser);
        i.putExtra("Main_Session", notices.sessionId);

        i.putExtra("MainUI_User_Last_Msg_Type", notices.lastMsgType);


        // The fixed request code 1 with one action gives every notification the same PendingIntent
        // identity, so the flags from AndroidHighterAdapterUtils decide how the new extras are
        // applied.
        PendingIntent pendIntent = PendingIntent.getBroadcast(ctx, 1, i, AndroidHighterAdapterUtils.getPendingIntentFlag());

        String currentTick = getTickerText(ctx, targetUser, notices.lastMsgType);
        int unreadConversationSize = fromUsers.size();
        int unreadMsgCount = notificationNum;
        String contentTitle = getContentTitle(ctx, unreadConversationSize, targetUser);

        String notificationMsg = getContentText(unreadConversationSize, unreadMsgCount, notices.pushContent, notices.lastMsgType);
        String mRingtone = PusherNotifyBuilder.getRingtone();
        boolean isShake = PusherNotifyBuilder.isShake();
        boolean isSound = PusherNotifyBuilder.isSound();

        // Values are Notification.DEFAULT_ALL (-1), DEFAULT_SOUND (1), DEFAULT_VIBRATE (2) and
        // DEFAULT_LIGHTS (4). A custom ringtone drops the sound bit because NotificationBuilder
        // sets the sound URI itself, and noSound tells the builder to keep only the vibrate bit.
        boolean noSound = false;
        int defaults = 0;
        if (isSound && isShake) {
            defaults = ECSDKUtils.isNullOrNil(mRingtone) ? -1 : 2;
        } else if (isSound && !isShake) {
            defaults = ECSDKUtils.isNullOrNil(mRingtone) ? 1 : 4;
        } else if (!isSound && isShake) {
            defaults = 2;
            noSound = true;
        } else if (!isSound && !isShake) {
            defaults = 4;
            noSound = true;
        } else {
            defaults = -1;
        }

        Notification notify = NotificationBuilder.buildNotification(
                ctx,
                defaults,
                mRingtone,
                noSound,
                currentTick,
                contentTitle,
                notificationMsg,
                null,
                pendIntent);
        // Tapping the notification also dismisses it.
        notify.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFY_ID_PUSH_CONTENT,
                notify);
    }


    /**
     * Message types other than text, image, voice and file fall back to the application label as
     * ticker; known types are joined to the display name by ConfDebugLog.join.
     */
    public final String getTickerText(Context ctx, String def, int lastMsgType) {
        String unreader = ECMessage.Type.TXT.ordinal() == lastMsgType ? "发来1条消息" :
                ECMessage.Type.IMAGE.ordinal() == lastMsgType ? "发来1张图片" :
                        ECMessage.Type.VOICE.ordinal() == lastMsgType ? "发来1段语音" :
                                ECMessage.Type.FILE.ordinal() == lastMsgType ? "发来1个文件" :
                                        null;
        if (unreader == null) {
            return getAppName(ctx);
        }
        return ConfDebugLog.concat(def, unreader);
    }

    /**
     * Chosen in order: 3 senders and 5 messages give "3个联系人发来5条消息"; one sender with 4 messages
     * gives "发来4条消息"; otherwise text shows its content and file, voice and image show a bracketed
     * tag.
     */
    public final String getContentText(int unreadConversationSize, int unreadMsgCount, String lastMsgContent, int msgType) {
        return unreadConversationSize > 1 ? String.format("%1$d个联系人发来%2$d条消息", unreadConversationSize, unreadMsgCount) :
                unreadMsgCount > 1 ? String.format("发来%d条消息", unreadMsgCount) :
                        (ECMessage.Type.TXT.ordinal() == msgType ? lastMsgContent :
                                ECMessage.Type.FILE.ordinal() == msgType ? "[文件]" :
                                        ECMessage.Type.VOICE.ordinal() == msgType ? "[语音]" :
                                                ECMessage.Type.IMAGE.ordinal() == msgType ? "[图片]" : lastMsgContent);

    }

    /**
     * With several senders the title becomes the application label, since no single name fits.
     */
    public final String getContentTitle(Context ctx, int unreadConversationSize, String def) {
        return unreadConversationSize > 1 ? getAppName(ctx) : def;
    }

    /**
     * Returns an empty string when no context is given.
     */
    private String getAppName(Context ctx) {
        return ctx == null ? "" : ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
    }


    /**
     * Push data carried from creation through an optional nickname sync to dispatchNotification;
     * userName starts null for group notices and may be filled by queryNickName.
     */
    public static class NoticeItem {
        String sessionId;
        String pushContent;
        String fromUserName;
        String userName;
        public boolean isGroupNotice;
        int lastMsgType;

        /**
         * userName stays null here, so showNotification always tries a nickname lookup for group
         * notices.
         */
        public static NoticeItem createGroupNotice(String fromUserName,
                                                   String pushContent, int lastMsgType) {
            NoticeItem notice = new NoticeItem();
            notice.isGroupNotice = true;
            notice.fromUserName = fromUserName;
            notice.pushContent = pushContent;
            notice.lastMsgType = lastMsgType;
            return notice;
        }

        public static NoticeItem create(String fromUserName,
                                        String userName, String pushContent, int lastMsgType) {
            NoticeItem notice = new NoticeItem();
            notice.isGroupNotice = false;
            notice.userName = userName;
            notice.fromUserName = fromUserName;
            notice.pushContent = pushContent;
            notice.lastMsgType = lastMsgType;
            return notice;
        }

        public boolean isUserName() {
            return userName != null;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }



    public static class NotificationBuilder {
        public static final String TAG = "ECSDK.NotificationBuilder";

        public static Notification buildNotification(Context ctx,
                                                    int defaults,
                                                    String mRingtone,
                                                    boolean noSound,
                                                    String currentTick,
                                                    String contentTitle,
                                                    String notificationMsg,
                                                    Bitmap large_icon,
                                                    PendingIntent pendingIntent) {
            // 构建相应的通知
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    nm.createNotificationChannel(new NotificationChannel("ecsdk_push",
                            ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()),
                            NotificationManager.IMPORTANCE_DEFAULT));
                }
                builder = new Notification.Builder(ctx, "ecsdk_push");
            } else {
                builder = new Notification.Builder(ctx);
            }

            // 设置默认通知样式
            builder.setLights(NOTIFY_LIGHTS, NOTIFY_ON_MS, NOTIFY_OFF_MS)
                    .setSmallIcon(PusherNotifyBuilder.getNotificationIcon())
                    .setLargeIcon(PusherNotifyBuilder.getLargeIcon())
                    .setTicker(currentTick)
                    .setContentTitle(contentTitle)
                    .setContentText(notificationMsg)
                    .setContentIntent(pendingIntent);
            // noSound keeps only the vibrate bit: 2 stays 2 and 4 becomes 0. Otherwise, unless the
            // flag is exactly DEFAULT_SOUND or the ringtone is the settings value, the flag is
            // masked to vibrate and the ringtone URI is set; with sound and vibrate plus a
            // ringtone, 2 stays 2 and the URI plays.
            int defaulsFlag = defaults;
            if (noSound) {
                defaulsFlag = defaulsFlag & Notification.DEFAULT_VIBRATE;
            } else if (defaulsFlag == Notification.DEFAULT_SOUND || mRingtone == PusherNotifyBuilder.mSettingRingtoneValue) {
                // 使用系统默认铃声
            } else {
                defaulsFlag &= Notification.DEFAULT_VIBRATE;
                builder.setSound(Uri.parse(mRingtone));
            }

            ECLogger.d(TAG, "defaults flag " + String.valueOf(defaulsFlag));
            builder.setDefaults(defaulsFlag);
            // A passed bitmap overrides the large icon taken from PusherNotifyBuilder.
            if (large_icon != null) {
                builder.setLargeIcon(large_icon);
            }

            return builder.getNotification();
        }
    }

    /**
     * Entry point for a push. It either dispatches at once or defers dispatch until the contact
     * sync for the sender reports back.
     */
    public final void showNotification(Context ctx, NoticeItem notices) {
        if (notices == null) {
            return;
        }
        mContext = ctx;
        if (!notices.isUserName()) {

            // True means the lookup ran and found no name. False means a name was found and stored
            // in userName, or storage was unavailable or failed; both fall through to immediate
            // dispatch.
            if (queryNickName(notices)) {
                // A sync for this sender is already pending, so this push is dropped and only the
                // parked item will be shown.
                if (mNotices.containsKey(notices.fromUserName)) {
                    return;
                }
                YuntxAutoAuth auth = YuntxPushCore.getAutoAuth();
                if (auth != null) {
                    // Parked before the sync starts so the callback can find it even if it fires
                    // quickly.
                    mNotices.put(notices.fromUserName, notices);
                    ECLogger.d(TAG, "start sync contact nickName userId %s", notices.fromUserName);
                    auth.syncContactInfo(notices.fromUserName, mContactObserver);
                    return;
                }
            }
        }

        dispatchNotification(mContext, notices);
    }

    /**
     * Items waiting for a contact sync, keyed by sender id; at most one per sender.
     */
    HashMap<String, NoticeItem> mNotices = new HashMap<String, NoticeItem>();

    final YuntxAutoAuth.OnSyncContactListener mContactObserver = new YuntxAutoAuth.OnSyncContactListener() {

        // Removing the item lets a later push from the same sender start a new sync. The repeated
        // lookup fills userName if the sync stored a name, and dispatch happens either way.
        @Override
        public void onSyncContact(String sessionId) {
            NoticeItem item = null;
            if (sessionId != null
                    && (item = mNotices.remove(sessionId)) != null) {
                queryNickName(item);
                dispatchNotification(mContext, item);
            }
        }
    };

    /**
     * Sets notice.userName from contact storage, possibly to null, and reports true only when
     * storage was reached and held no name; exceptions are logged and reported as false.
     */
    final boolean queryNickName(NoticeItem notice) {
        try {
            CCPAccountStorage acc = CCPSDKCore.getAccountStorage();
            if (acc != null) {
                String userName = acc.getContactStoragee().getUserName(notice.fromUserName);
                notice.userName = userName;
                return userName == null;
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on insertContact");
        }
        return false;
    }

    /**
     * Inserts a contact with this nickname only when none exists for the sender, so existing
     * entries are never overwritten; failures are only logged.
     */
    private void reSaveUserName(String fromUserName,
                                String userName) {
        try {
            CCPAccountStorage acc = CCPSDKCore.getAccountStorage();
            if (acc != null) {
                ContactStorage storage = acc.getContactStoragee();
                if (!storage.isContains(fromUserName)) {
                    PersonInfo info = new PersonInfo();
                    info.setUserId(fromUserName);
                    info.setNickName(userName);
                    storage.insertContact(info, "");
                }
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on insertContact");
        }
    }

    /**
     * Cancels notification id 0 with the push-core context and does nothing if the context or
     * manager is missing.
     */
    private void cancel() {
        Context ctx = YuntxPushCore.getContext();
        if (ctx == null) {
            ECLogger
                    .d(TAG, "[cancel] YuntxPushCore.getContext() is null");
            return;
        }
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.cancel(0);
    }

    /**
     * Removes id 0 through cancel() and then NOTIFY_ID_PUSH_CONTENT, the id dispatchNotification
     * posts under.
     */
    public final void forceCancelNotification() {
        cancel();
        Context ctx = YuntxPushCore.getContext();
        if (ctx == null) {
            ECLogger
                    .d(TAG, "[cancel] YuntxPushCore.getContext() is null");
            return;
        }
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.cancel(NOTIFY_ID_PUSH_CONTENT);
    }

}
