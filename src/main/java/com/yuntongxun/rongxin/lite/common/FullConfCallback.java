/*
 * Receives every conference notification from the SDK and routes it. Registered inner listeners
 * get the first chance, in registration order, and the first one that returns true ends all
 * further handling. Otherwise invite notifications are sorted into scheduled, self-reserved,
 * intercom and join-now cases. Contact recommendations and reminders become local broadcasts or a
 * system notification, and all other types are forwarded to ConferenceService. Listeners are held
 * through weak references in one list shared by the static add and remove methods.
 */
package com.yuntongxun.rongxin.lite.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.OnConferenceListener;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRecomContactNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRemindBeforeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.ui.interphone.InterPhoneHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppContextHolder;
import app.core.ConferenceUtils;
import app.core.Logger;
import app.core.NotificationHelper3;
import app.core.StringUtils;

public class FullConfCallback implements OnConferenceListener {

    private static final String TAG = "FullConfCallback";
    /**
     * Created eagerly and returned by getInstance; the static listener methods always work on this
     * instance's list.
     */
    private static FullConfCallback fullConfCallback = new FullConfCallback();

    /**
     * Weak references mean a registered listener is not kept alive by this list. Entries whose
     * referent has been collected are skipped during dispatch, but they are not removed.
     */
    private List<WeakReference<OnInnerConferenceListener>> sObserver = new CopyOnWriteArrayList<>();
    /**
     * Fixed once per instance and reused for every reminder, so with FLAG_UPDATE_CURRENT each new
     * reminder updates the same PendingIntent's conference id extra.
     */
    private int requestCode = (int) System.currentTimeMillis();

    public interface OnInnerConferenceListener {
        boolean dispatchNotification(ECConferenceNotification notification);
    }

    public FullConfCallback() {
    }

    /**
     * Matching uses identity (==) on the referent, so adding the same listener object twice leaves
     * a single entry.
     */
    public static void addVoiceMeetingListener(OnInnerConferenceListener callback) {
        if (getInstance().sObserver != null || !getInstance().sObserver.isEmpty()) {
            WeakReference<OnInnerConferenceListener> exist = null;
            for (WeakReference<OnInnerConferenceListener> observer : getInstance().sObserver) {
                if (observer != null && callback == observer.get()) {
                    exist = observer;
                    break;
                }

            }

            if (exist != null) {
                return;
            }

            getInstance().sObserver.add(new WeakReference<OnInnerConferenceListener>(callback));
        }
    }

    /**
     * Only the first entry whose referent is this exact object is removed, and a log line is
     * written only when one is found.
     */
    public static void removeVoiceMeetingListener(OnInnerConferenceListener callback) {
        if (getInstance().sObserver != null || !getInstance().sObserver.isEmpty()) {
            WeakReference<OnInnerConferenceListener> exist = null;
            for (WeakReference<OnInnerConferenceListener> observer : getInstance().sObserver) {

                if (observer != null && callback == observer.get()) {
                    exist = observer;
                    break;
                }

            }

            if (exist != null) {
                getInstance().sObserver.remove(exist);
                Logger.logVerboseTagged(TAG, "remove observer success , observer " + callback);
            }
        }

    }

    /**
     * This listener ignores these SDK events.
     */
    @Override
    public void onHandleThreeNotification(String s, int i, int i1) {

    }

    @Override
    public void onReceivedConferenceNotification(ECConferenceNotification conferenceNotification) {

        // Dispatch holds the class lock, so two notifications are never routed at the same time.
        synchronized (FullConfCallback.class) {
            Logger.logDebugTagged(TAG, "conferenceNotification:" + conferenceNotification.toString());
            for (WeakReference<OnInnerConferenceListener> observer : sObserver) {
                if (observer == null) {
                    continue;
                }

                OnInnerConferenceListener obverseCallback = observer.get();
                if (obverseCallback == null) {
                    continue;
                }

                boolean consumed = obverseCallback.dispatchNotification(conferenceNotification);
                if (consumed) {
                    // A consuming listener also suppresses all built-in handling below, including
                    // invite pop-ups and reminders.
                    return;
                }

            }


            if (conferenceNotification instanceof ECConferenceInviteNotification) {
                ECConferenceInviteNotification notification = (ECConferenceInviteNotification) conferenceNotification;

                // Invites older than 86,400,000 (24 × 60 × 60 × 1000), taken as milliseconds, are
                // dropped. An invite sent 25 hours ago gives 90,000,000 and is ignored.
                if (System.currentTimeMillis() - notification.getInviteTime() > 24 * 60 * 60 * 1000) {
                    return;
                }

                // Media type 4 goes only to InterPhoneHelper. No other invite branch runs for it.
                if (notification.mediaType == 4) {
                    InterPhoneHelper.popUpNotification(notification.conferenceId);
                } else if (notification.callImmediately == 0) {
                    // When callImmediately is 0, the list screen is asked to refresh and the
                    // invite is also sent as a meeting-news broadcast.
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");

                    buildIntent(notification);
                } else if(ConferenceService.updateMeetingState() && !notification.getConferenceId().equals(ConferenceService.getInstance().mMeetingNo) && notification.reserveEnable == 1
                        && AppMgr.getUserId().equals(notification.creatorId)){
                    Intent intent = new Intent();
                    intent.setAction("com.yuntongxun.action.intent.conf_self_reserve_conf_notify");
                    intent.putExtra("ECConferenceNotification",notification);
                    AppContextHolder.sendLocalBroadcast(intent);
                } else if(!ConferenceService.updateMeetingState() && !notification.getConferenceId().equals(ConferenceService.getInstance().mMeetingNo))
                {
                    if (VoipManager.getCallHelper().isHoldingCallState())
                    {
                        // While a call is on hold, the user is asked first. That dialog passes
                        // notification.creatorName and not the name resolved below.
                        VoipNotificationDialog.showWarningDialog(AppContextHolder.getContext(), notification);
                    }
                    else
                    {
                        // The name is resolved in order: the raw creatorName when there is no
                        // creator info, then the account's user name, then a display-name lookup
                        // by account id.
                        String creatorName = null;
                        ECAccountInfo creatorInfo = notification.getCreator();
                        if (creatorInfo == null)
                        {
                            creatorName = notification.creatorName;
                        } 
                        else if (!StringUtils.isEmpty(creatorInfo.getUserName()))
                        {
                            creatorName = creatorInfo.getUserName();
                        }
                        else
                        {
                            creatorName = ConferenceUtils.getMemberDisplayName(
                                    AppContextHolder.getContext(),
                                    creatorInfo.getAccountId(),
                                    creatorInfo.getAccountId(), MEMBER_TYPE.MEMBER_APP_NUM);
                        }
                        ConferenceService.getInstance().creatorName = creatorName;

                        String meetingId = notification.getConferenceId();
                        // Audio and video flags come from the user's current self settings, and
                        // the meeting page opens directly with no prompt.
                        ConferenceService.goToConfMeetingPage(ConferenceUtils.getVideoFlags(
                                ConferenceUtils.isSelfVoiceOn(),
                                ConferenceUtils.isSelfVideoOpen()),
                                0,
                                meetingId, null, null, false,true);
                    }
                }
            } else if (conferenceNotification instanceof ECConferenceRecomContactNotification) {
                Intent intent = new Intent("com.yuntongxun.action.intent.contactRecommendReceiver");
                intent.setData(Uri.parse("download://com.yuntongxun.plugin.contact/recommend?internal=true"));
                intent.setPackage(AppContextHolder.getPackageName());
                intent.putExtra("ECConferenceNotification", conferenceNotification);
                AppContextHolder.sendLocalBroadcast(intent);
            } else if (conferenceNotification instanceof ECConferenceRemindBeforeNotification) {
                SharedPreferences cfg = AppMgr.getSharedPreferences();
                // The default comes from the setting's own getDefaultValue(), used when the user has never
                // changed it.
                boolean STATE_MEETING_NOTIFY = cfg.getBoolean(
                        ECPreferenceSettings.SETTINGS_CONF_NOTIFY.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_CONF_NOTIFY.getDefaultValue());
                if (!STATE_MEETING_NOTIFY) {
                    return;
                }
                ECConferenceRemindBeforeNotification notification = (ECConferenceRemindBeforeNotification) conferenceNotification;
                notify_normal_singLine(AppContextHolder.getContext(), notification);

                // The reminder notification above is always posted when enabled. This extra
                // broadcast goes out only when updateMeetingState() is true and the creator equals
                // AppMgr.getUserId().
                if (ConferenceService.updateMeetingState() && AppMgr.getUserId().equals(notification.creator)) {
                    Intent intent = new Intent();
                    intent.setAction("com.yuntongxun.action.intent.conf_remind_before_notify");
                    AppContextHolder.sendLocalBroadcast(intent);
                }
            } else {
                // The service sees every remaining type. Delete and update notices are also sent
                // on as meeting news.
                ConferenceService.getInstance().onReceivedConferenceNotification(conferenceNotification);

                if (conferenceNotification instanceof ECConferenceDeleteNotification
                        || conferenceNotification instanceof ECConferenceUpdateNotification) {
                    buildIntent(conferenceNotification);
                }
            }
        }
    }


    /**
     * Unlike the local broadcasts above, this goes through sendBroadcastToReceivers, aimed at this
     * package's meeting-news receiver.
     */
    private void buildIntent(ECConferenceNotification notification) {
        Intent intent = new Intent("com.yuntongxun.action.intent.meetingNewsReceiver");
        intent.setData(Uri.parse("download://com.yuntongxun.plugin.meeting/news?internal=true"));
        intent.setPackage(AppContextHolder.getPackageName());
        intent.putExtra("ECConferenceNotification", notification);
        AppContextHolder.sendBroadcastToReceivers(AppContextHolder.getContext(), intent);
    }

    @Override
    public void onReceiveSharePosition(String s) {

    }

    public static FullConfCallback getInstance() {
        return fullConfCallback;
    }

    private void notify_normal_singLine(Context appCon, ECConferenceRemindBeforeNotification notification) {

        Intent mainIntent = new Intent();
        // The launcher activity is named by string, and SINGLE_TOP lets an existing instance
        // receive the conference id through a new intent.
        mainIntent.setClassName(appCon, "com.yuntongxun.youhui.ui.activity.LauncherUI");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.putExtra("newConfDetailActivity_conference_id", notification.conferenceId);
        PendingIntent pendingIntent = PendingIntent.getActivity(appCon, requestCode, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String showMsg = "会议通知: " + notification.getConfName() + "即将开始,请提前做好准备";
        NotificationHelper3 notifyCenter = new NotificationHelper3(appCon,
                1, NotificationHelper3.channelId_meeting,
                AppContextHolder.getLocalizedContext().getString(R.string.comm_notify_conf));

        // The sound and vibration flags are read from the user's new-message settings each time,
        // each with its own getDefaultValue().
        notifyCenter.showNotification(pendingIntent, "您有一条新通知", "会议即将开始", showMsg, AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(), (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getDefaultValue()), AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(), (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getDefaultValue()), false);
    }
}
