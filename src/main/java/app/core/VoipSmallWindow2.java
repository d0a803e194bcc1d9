/*
 * Drives the minimized view of an ongoing conference call. The constructor picks the name to show
 * and acquires a wake lock. updateState then either removes everything or shows an ongoing
 * notification plus, when overlay permission exists, a floating window. Showing starts two
 * UpdateNotifier timers whose callbacks receive this object: one every 5 seconds for the
 * notification and one every second for the window clock. removeSmallView stops those timers and
 * tears the views down. release does the same after freeing the wake lock. The global flags
 * AppConfig.isConferenceing and isVoipSmallWindows are set and cleared along the way.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.widget.GroupMeetMiniManager;
import com.yuntongxun.plugin.conference.view.widget.VoiceMiniManager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.Locale;

public final class VoipSmallWindow2 {
    public static final String TAG = "Conf.VoipSmallWindow";
    /**
     * State codes passed to updateState; STATE_SHOW_NOTIFY has no case there and only changes
     * mStatus.
     */
    public static final int STATE_REMOVE_WINDOW = 262;
    public static final int STATE_SHOW_GROUP_MEET_WINDOW = 263;
    public static final int STATE_SHOW_VOICE_WINDOW = 261;
    static final int STATE_SHOW_NOTIFY = 259;

    private UpdateNotifier mTimerUpdate;
    private UpdateNotifier mTimerUpdateNotify;
    private boolean mOutCall = false;
    private boolean mVideoCall = false;
    /**
     * Starts at -1, which matches none of the state codes, so the first updateState call always
     * runs.
     */
    private int mStatus = -1;
    /**
     * -1 means unset; updateState only fills it in while it is still -1.
     */
    private long mTime = -1L;
    private String mUserName;
    private int largeIcon;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Static accessors that expose the private icon and name to other classes holding this
     * instance.
     */
    public static int getLargeIcon(VoipSmallWindow2 window) {
        return window.largeIcon;
    }

    public static String getUserName(VoipSmallWindow2 window) {
        return window.mUserName;
    }

    @SuppressLint("InvalidWakeLockTag")
    public VoipSmallWindow2(String userName, int largeIconRes) {
        // The conference name wins when the conference info has one; otherwise the constructor
        // argument is used.
        if (StringUtils2.isEmpty(ConferenceService.getInstance().confName)) {
            this.mUserName = userName;
        } else {
            this.mUserName = ConferenceService.getInstance().confName;
        }
        this.mOutCall = true;
        this.mVideoCall = false;
        // Acquired with no timeout, so it stays held until release() is called.
        this.mWakeLock = ((PowerManager) AppContextHolder.getContext().getSystemService("power")).newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Conf.VoipSmallWindow");
        this.mWakeLock.acquire();
        this.largeIcon = largeIconRes;
    }

    @TargetApi(11)
    public final void showNotification(String ticker, String title, String text, int largeIconRes, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) AppContextHolder.getContext().getSystemService("notification");
        Notification.Builder builder = new Notification.Builder(AppContextHolder.getContext());
        builder.setTicker(ticker);
        builder.setAutoCancel(true);
        builder.setContentText(text);
        builder.setContentTitle(title);
        builder.setSmallIcon(AppContextHolder.getContext().getApplicationInfo().icon);
        // Brand and partner flavors override the app icon with their own small icon.
        if (AppConfig.isBrandFlavor() || AppConfig.isPartnerFlavor()) {
            builder.setSmallIcon(DemoUtils.getSmallIconRes());
        }
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setWhen(System.currentTimeMillis());
        builder.setLargeIcon(BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), largeIconRes));
        // The extra tells the conference activity it is being reopened from the minimized state.
        intent.putExtra("confrunningactivity_is_min_win", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // requestCode is fixed per instance, so repeated calls reuse the same PendingIntent slot
        // for this window.
        builder.setContentIntent(PendingIntent.getActivity(AppContextHolder.getContext(), this.requestCode, intent, 0));
        NotificationManager notificationManager2 = (NotificationManager) AppContextHolder.getContext().getSystemService("notification");
        // The channel is re-registered on every call with importance 4, no vibration and no sound.
        NotificationChannel notificationChannel = new NotificationChannel(NotificationHelper3.channelId_meeting, AppContextHolder.getLocalizedContext().getString(R.string.comm_notify_conf), NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationManager2.createNotificationChannel(notificationChannel);
        builder.setChannelId(NotificationHelper3.channelId_meeting);
        Notification build = builder.build();
        // Assigned outright, this replaces every flag bit the builder had set.
        build.flags = Notification.FLAG_ONGOING_EVENT;
        if (notificationManager != null) {
            notificationManager.notify(NotificationHelper3.notifyId_meeting, build);
        }
    }

    /**
     * With a meeting number known, posting is handed to ConferenceJoinListener after the async
     * meeting lookup, with the same text and icon; otherwise the notification is shown at once
     * with a plain activity intent.
     */
    public final void showNotifyWithMeetingNo(int i, String str, String str2, String str3) {
        Intent intent = new Intent(AppContextHolder.getContext(), ConferenceService.getConfActivityClass());
        if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo)) {
            ConferenceService.getConferenceInfo(ConferenceService.getInstance().mMeetingNo, new ConferenceJoinListener(this, str, str2, str3, i));
        } else {
            showNotification(str, str2, str3, i, intent);
        }
    }

    /**
     * Stops both timers, cancels the notification and removes both floating views by key. Because
     * it is null-checked, calling it when nothing is shown does no harm.
     */
    public final void removeSmallView() {
        Logger6.logVerboseTagged(TAG, "removeSmallView");
        UpdateNotifier updateNotifier = this.mTimerUpdate;
        if (updateNotifier != null) {
            updateNotifier.stop();
        }
        UpdateNotifier updateNotifier2 = this.mTimerUpdateNotify;
        if (updateNotifier2 != null) {
            updateNotifier2.stop();
        }
        NotificationHelper.cancelNotification(NotificationHelper3.notifyId_meeting);
        VoipMiniManagerHolder.getVoiceMiniManager().getClass();
        FloatWindowManager.dismissWindow("conf");
        VoipMiniManagerHolder.getGroupMeetMiniManager().getClass();
        FloatWindowManager.dismissWindow("groupMeet");
        AppConfig.isVoipSmallWindows = false;
    }

    /**
     * The shown clock comes from ConferenceService's elapsed seconds, not from the argument, which
     * only updates mTime (in seconds).
     */
    public final void updateTime(long j) {
        this.mTime = j / 1000;
        VoiceMiniManager voipSmallWindowManagerB = VoipMiniManagerHolder.getVoiceMiniManager();
        String strFormatTime = formatTime(ConferenceService.getElapsedSeconds(0L));
        voipSmallWindowManagerB.updateTimerText(strFormatTime);
    }

    /**
     * A repeated state is ignored. Any new state, including removal, sets
     * AppConfig.isConferenceing.
     */
    public final void updateState(int i, NetMeetingMember netMeetingMember) {
        if (this.mStatus == i) {
            Logger6.logVerboseTagged(TAG, "state unchange");
            return;
        }
        AppConfig.isConferenceing = true;
        this.mStatus = i;
        switch (i) {
            case STATE_REMOVE_WINDOW:
                removeSmallView();
                break;
            case STATE_SHOW_VOICE_WINDOW:
            case STATE_SHOW_GROUP_MEET_WINDOW:
                Context context = AppContextHolder.getContext();
                if (context != null) {
                    if (this.mTime == -1) {
                        this.mTime = System.currentTimeMillis();
                    }
                    // Clears any earlier views and timers first, so switching from voice to
                    // group-meeting never leaves two sets running.
                    removeSmallView();
                    UpdateNotifier updateNotifier = new UpdateNotifier(new NotifyTimerCallback(this), true);
                    this.mTimerUpdateNotify = updateNotifier;
                    updateNotifier.start(5000L);
                    String strFormatTime = formatTime(ConferenceService.getElapsedSeconds(0L));
                    // Arguments are icon, ticker, title and text: the ticker and the body both
                    // show the elapsed time, for example "12:07", and the title is the user or
                    // conference name.
                    showNotifyWithMeetingNo(this.largeIcon, strFormatTime, this.mUserName, strFormatTime);
                    Logger6.logVerboseTagged(TAG, "showMini");
                    UpdateNotifier updateNotifier2 = new UpdateNotifier(new WindowTimerCallback(this), true);
                    this.mTimerUpdate = updateNotifier2;
                    updateNotifier2.start(1000L);
                    // Without overlay permission only the notification is shown; the floating
                    // window is skipped.
                    if (Settings.canDrawOverlays(context)) {
                        Intent intent = new Intent(context, (Class<?>) ConferenceService.getConfActivityClass());
                        intent.putExtra("confrunningactivity_is_min_win", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (i == STATE_SHOW_VOICE_WINDOW) {
                            VoiceMiniManager voipSmallWindowManagerB = VoipMiniManagerHolder.getVoiceMiniManager();
                            voipSmallWindowManagerB.showSmallWindow(intent);
                            VoiceMiniManager voipSmallWindowManagerB2 = VoipMiniManagerHolder.getVoiceMiniManager();
                            String strFormatTime2 = formatTime(ConferenceService.getElapsedSeconds(0L));
                            voipSmallWindowManagerB2.updateTimerText(strFormatTime2);
                        } else if (i == STATE_SHOW_GROUP_MEET_WINDOW) {
                            GroupMeetMiniManager multiMeetWindowManagerA = VoipMiniManagerHolder.getGroupMeetMiniManager();
                            multiMeetWindowManagerA.showSmallWindow(intent, netMeetingMember);
                        }
                        AppConfig.isVoipSmallWindows = true;
                    }
                }
                Logger6.logVerboseTagged(TAG, "showVoiceTalking");
                break;
        }
    }

    /**
     * Takes the notification and floating windows down (the user leaves while minimized); the wake
     * lock stays until release. A later show state still counts as a change.
     */
    public final void dismiss() {
        removeSmallView();
        this.mStatus = STATE_REMOVE_WINDOW;
    }

    /**
     * Releases the wake lock only if it is still held. It then tears down the views and sets
     * mStatus to 0, so a later state code still counts as a change.
     */
    public final void release() {
        Logger6.logVerboseTagged(TAG, "unInit");
        PowerManager.WakeLock wakeLock = this.mWakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            this.mWakeLock.release();
        }
        removeSmallView();
        this.mStatus = 0;
        AppConfig.isConferenceing = false;
    }

    /**
     * Taken from uptime when the instance is created and truncated to int.
     */
    int requestCode = (int) SystemClock.uptimeMillis();

    /**
     * Seconds to clock text: 3725 gives "1:02:05" and 125 gives "2:05". Locale.US keeps the digits
     * ASCII.
     */
    public static String formatTime(long j) {
        if (j >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", Long.valueOf(j / 3600), Long.valueOf((j % 3600) / 60), Long.valueOf(j % 60));
        }
        return String.format(Locale.US, "%d:%02d", Long.valueOf(j / 60), Long.valueOf(j % 60));
    }
}
