/*
 * Talkback (interphone) support for the interphone screens: the list of talkback conferences the
 * signed-in user takes part in (conferences with media type 4), the registry of screens that want
 * talkback events, and the pop-up for a talkback invitation. An invitation goes to the registered
 * screens; when none is in front, a notification opens the talkback list.
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.yuntongxun.ecsdk.ECConferenceCondition;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppContextHolder;

public final class InterPhoneHelper {
    /** Media type of a talkback conference. */
    public static final int MEDIA_TYPE_INTERPHONE = 4;
    private static final String CHANNEL_ID = "interphone";
    private static final int NOTIFICATION_ID = 0x1e47;

    private static final List<OnInterPhoneListener> sListeners = new CopyOnWriteArrayList<>();

    /** Talkback events for the screen in front. */
    public interface OnInterPhoneListener {
        void onInterPhoneError(ECError error);

        /** A talkback was started or an invitation to the conference arrived. */
        void onInterPhoneStart(String conferenceId);

        void onInterPhoneMembers(List<ECConferenceMemberInfo> members);
    }

    private InterPhoneHelper() {
    }

    public static void addInterPhoneCallback(OnInterPhoneListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeInterPhoneCallback(OnInterPhoneListener listener) {
        sListeners.remove(listener);
    }

    /**
     * Asks the SDK for the conferences of the signed-in user and hands the listener only the
     * talkback ones. Without a conference manager (not logged in) the listener is not called.
     */
    public static void queryInterPhoneList(final ECConferenceManager.OnGetConferenceListWithCondition listener) {
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (manager == null || listener == null) {
            return;
        }
        ECConferenceCondition condition = new ECConferenceCondition();
        condition.setMemberId(AppMgr.getUserId());
        condition.setIdType(2);
        condition.setSearchType(ECConferenceEnums.ECSearchType.ABOUT);
        ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
        filter.setSize(100);
        manager.getConferenceListWithCondition(condition, filter, new ECConferenceManager.OnGetConferenceListWithCondition() {
            @Override
            public void OnGetConferenceListWithCondition(ECError error, List<ECConferenceInfo> list) {
                List<ECConferenceInfo> talkbacks = null;
                if (list != null) {
                    talkbacks = new ArrayList<>();
                    for (ECConferenceInfo info : list) {
                        if (info != null && info.getMediaType() == MEDIA_TYPE_INTERPHONE) {
                            talkbacks.add(info);
                        }
                    }
                }
                listener.OnGetConferenceListWithCondition(error, talkbacks);
            }
        });
    }

    /** Tells the user about an invitation to the talkback conference conferenceId. */
    public static void popUpNotification(String conferenceId) {
        if (!sListeners.isEmpty()) {
            for (OnInterPhoneListener listener : sListeners) {
                listener.onInterPhoneStart(conferenceId);
            }
            return;
        }
        Context context = AppContextHolder.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.ytx_intercom_title), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, InterPhoneListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.ccp.phone.meeting_no", conferenceId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk)
                .setContentTitle(context.getString(R.string.ytx_intercom_title))
                .setContentText(conferenceId)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
