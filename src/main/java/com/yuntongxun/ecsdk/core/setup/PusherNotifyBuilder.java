/*
 * Holds the process-wide notification settings (icons, sound, vibration, new-message alerts,
 * ringtone and quiet hours) in one static instance and keeps them in step with the notify
 * SharedPreferences. init(ECNotifyOptions) copies caller options into the instance, marks them as
 * user-set and writes them to preferences. init() either rewrites user-set values to preferences
 * or reloads the instance from them. Both the write and the reload are skipped until
 * UserAgent.isReady() is true. The static getters read the instance fields, except isDoNotDisturb,
 * which reads the quiet-hour keys straight from preferences and so sees only what was last
 * committed.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class PusherNotifyBuilder {

    /**
     * Created eagerly when the class loads; every static getter dereferences it without a null
     * check.
     */
    private static com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder ourInstance = new PusherNotifyBuilder();
    public static String mSettingRingtoneValue = null;
    // 是否静音时间 true 开启免打扰时间配置
    protected boolean mSilenceTimeEnable;
    // 免打扰时间控制
    protected int mStartHourOfDay = 23;
    protected int mStartMinute = 0;
    protected int mEndHourOfDay = 8;
    protected int mEndMinute = 0;
    // 声音提示
    protected boolean mSoundEnable =true;
    // 震动提示
    protected boolean mShakeEnable =true;
    // 是否需要新消息提示
    protected boolean mNewMsgNotify;
    // 提示铃声URI
    protected Uri mRingtoneUri;
    // 图标ID
    protected int mIcon;
    // 大图标
    protected int mLargeIcon;
    //标志用户自定义消息配置提醒
    protected boolean mFromUser;
    private static final String TAG = ECLogger.getLogger(com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder.class);

    public static void init(){
        if(ourInstance==null) {
            ourInstance = new PusherNotifyBuilder();
        }
        // User-set options win: they are pushed to preferences instead of being overwritten by
        // stored values.
        if(ourInstance.mFromUser) {
            update();
        }else {
            initDefault();
        }
    }
    public static void init(ECNotifyOptions option) {
        if(ourInstance==null) {
            ourInstance = new PusherNotifyBuilder();
        }
        // Must be set before update(), which returns early unless mFromUser is true.
        ourInstance.mFromUser=true;
        ourInstance.mIcon = option.getIcon();
        ourInstance.mLargeIcon = option.getLargeIcon();
        ourInstance.mSilenceTimeEnable=option.isSilenceTimeEnable();
        ourInstance.mStartHourOfDay = option.getStartHourOfDay();
        ourInstance.mStartMinute = option.getStartMinute();
        ourInstance.mEndHourOfDay = option.getEndHourOfDay();
        ourInstance.mEndMinute = option.getEndMinute();
        ourInstance.mSoundEnable = option.isSoundEnable();
        ourInstance.mShakeEnable = option.isShakeEnable();
        ourInstance.mNewMsgNotify = option.isNewMsgNotify();
        ourInstance.mRingtoneUri = option.getRingtoneUri();
        update();
    }

    public static com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder getInstance() {
        return ourInstance;
    }

    private PusherNotifyBuilder() {
    }

    public static Bitmap getLargeIcon() {
        // Zero or negative means no icon was given, so the application icon is used and cached in
        // the field.
        if(ourInstance.mLargeIcon <= 0) {
            ourInstance.mLargeIcon = getAppIcon();
        }
        Bitmap largeBitmap = BitmapFactory.decodeResource(YuntxPushCore.getContext().getResources(), ourInstance.mLargeIcon);
        return largeBitmap;
    }

    public static int getNotificationIcon() {
        if(ourInstance.mIcon <= 0) {
            ourInstance.mIcon = getAppIcon();
        }
        return ourInstance.mIcon;
    }

    /**
     * true 开启免打扰时间段
     */
    public static boolean isDoNotDisturb() {
        // Uses stored preferences, not mSilenceTimeEnable, so user options affect this only after
        // update() has committed them.
        SharedPreferences preferences = YuntxPushCore.getNotifyKeyPref();
        boolean disturbTimeFull = preferences.getBoolean("notify_disturb_time_full", false);
        if (disturbTimeFull) {
            int startHourOfDay = preferences.getInt("DoNotDisturb_begin_time_hour", 23);
            int startMinute = preferences.getInt("DoNotDisturb_begin_time_min", 0);
            int endHourOfDay = preferences.getInt("DoNotDisturb_end_time_hour", 8);
            int endMinute = preferences.getInt("DoNotDisturb_end_time_min", 0);
            return getActiveTimeFlag(startHourOfDay, startMinute, endHourOfDay, endMinute);
        } else {
            return false;
        }
    }

    public static boolean isSound() {
        // Quiet hours suppress sound even when sound is enabled; isShake applies the same rule to
        // vibration.
        return !isDoNotDisturb() && ourInstance.mSoundEnable;
    }

    public static boolean isShake() {
        return !isDoNotDisturb() && ourInstance.mShakeEnable;
    }

    public static boolean isNewMsgNotify() {
        ECLogger.d(TAG, "is new message notify %b ", ourInstance.mNewMsgNotify);
        return ourInstance.mNewMsgNotify;
    }

    public static String getRingtone() {
        if(ourInstance.mRingtoneUri != null) {
            return ourInstance.mRingtoneUri.toString();
        }
        return null;
    }

    private static void initDefault() {
        // When not ready, the fields keep their previous values and mFromUser is left unchanged.
        if(!UserAgent.isReady()) {
            return ;
        }

        SharedPreferences mPreferences = YuntxPushCore.getNotifyKeyPref();
        ourInstance.mIcon = mPreferences.getInt("notify_icon", getAppIcon());
        ourInstance.mSilenceTimeEnable = mPreferences.getBoolean("notify_disturb_time_full", false);    // 是否启用静音时间
        ourInstance.mStartHourOfDay = mPreferences.getInt("DoNotDisturb_begin_time_hour", 23);// 开始-小时
        ourInstance.mStartMinute = mPreferences.getInt("DoNotDisturb_begin_time_min", 0);     // 开始-分钟
        ourInstance.mEndHourOfDay = mPreferences.getInt("DoNotDisturb_end_time_hour", 8);     // 结束-小时
        ourInstance.mEndMinute = mPreferences.getInt("DoNotDisturb_end_time_min", 0);         // 结束-分钟
        ourInstance.mSoundEnable = mPreferences.getBoolean("notify_sound", true);               // 是否启用声音提示
        ourInstance.mShakeEnable = mPreferences.getBoolean("notify_shake", true);               // 是否启用震动提示
        ourInstance.mNewMsgNotify = mPreferences.getBoolean("notify_new_message", true);    // 是否通知新消息
        // An absent or empty stored ringtone leaves mRingtoneUri as it was.
        if(!ECSDKUtils.isNullOrNil(mPreferences.getString("notify_ringtone", null))) {
            ourInstance.mRingtoneUri = Uri.parse(mPreferences.getString("notify_ringtone", null)); // 铃声
        }
        ourInstance.mLargeIcon = mPreferences.getInt("notify_large_icon", getAppIcon());
        // Marks the current values as loaded from storage, so a later init() reloads rather than
        // rewrites them.
        ourInstance.mFromUser=false;
        ECLogger.d(TAG, "init default notify builder.");

    }

    private static void update() {
        // Only user-supplied options are persisted, and only once UserAgent is ready.
        if(!ourInstance.mFromUser ||!UserAgent.isReady()) {
            return;
        }
        ECLogger.d(TAG, "update notify builder.");

        SharedPreferences mPreferences = YuntxPushCore.getNotifyKeyPref();
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("notify_sound", ourInstance.mSoundEnable);
        editor.putBoolean("notify_shake", ourInstance.mShakeEnable);
        editor.putBoolean("notify_new_message", ourInstance.mNewMsgNotify);
        // A null ringtone writes nothing, so a previously stored ringtone stays in preferences.
        if (ourInstance.mRingtoneUri != null) {
            editor.putString("notify_ringtone", ourInstance.mRingtoneUri.toString());
        }
        editor.putBoolean("notify_disturb_time_full", ourInstance.mSilenceTimeEnable);
        editor.putInt("notify_icon", ourInstance.mIcon);
        editor.putInt("DoNotDisturb_begin_time_hour", ourInstance.mStartHourOfDay);
        editor.putInt("DoNotDisturb_begin_time_min", ourInstance.mStartMinute);
        editor.putInt("DoNotDisturb_end_time_hour", ourInstance.mEndHourOfDay);
        editor.putInt("DoNotDisturb_end_time_min", ourInstance.mEndMinute);
        editor.putInt("notify_large_icon", ourInstance.mLargeIcon);
        // commit() writes synchronously, so isDoNotDisturb sees the new quiet hours as soon as
        // this returns.
        editor.commit();
    }

    /**
     * 获取应用程序icon图标
     */
    private static int getAppIcon() {
        Context mContext = YuntxPushCore.getContext();
        // -1 when there is no context; getNotificationIcon then stores -1 and retries on each
        // later call, since -1 is still at most 0.
        if (mContext == null)
            return -1;
        if (mContext.getApplicationInfo() != null)
            return mContext.getApplicationInfo().icon;
        return -1;
    }

    /**
     * The clock is read in the fixed GMT+8 zone, not the device zone, and a time is active when it
     * lies from the start time to the end time inclusive, wrapping past midnight when the end is
     * earlier than the start. Example window 13:00 to 15:30: at 14:10 it is inside the window, so
     * it is active; at 15:40 it is past 15:30, so it is not.
     */
    public static boolean getActiveTimeFlag(int startHourOfDay, int startMinute, int endHourOfDay, int endMin) {
        boolean active = false;
        long nowdate = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTimeInMillis(nowdate);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curManinute = calendar.get(Calendar.MINUTE);
        int cur = curHour * 60 + curManinute;
        int start = startHourOfDay * 60 + startMinute;
        int end = endHourOfDay * 60 + endMin;
        if (start <= end) {
            active = cur >= start && cur <= end;
        } else {
            active = cur >= start || cur <= end;
        }
        return active;
    }
}
