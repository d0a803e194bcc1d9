/*
 * How the SDK shows its own notifications of new messages: small and large icon, a silent time
 * span (start and end hour and minute), sound, vibration, whether new messages notify at all, and
 * the ringtone. Handed to the core (Parcelable), which keeps it in PusherNotifyBuilder.
 */
package com.yuntongxun.ecsdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ECNotifyOptions implements Parcelable {

    private int icon;
    private int largeIcon;
    private boolean silenceTimeEnable;
    private int startHourOfDay = 23;
    private int startMinute;
    private int endHourOfDay = 8;
    private int endMinute;
    private boolean soundEnable = true;
    private boolean shakeEnable = true;
    private boolean newMsgNotify = true;
    private Uri ringtoneUri;

    public ECNotifyOptions() {
    }

    protected ECNotifyOptions(Parcel in) {
        icon = in.readInt();
        largeIcon = in.readInt();
        silenceTimeEnable = in.readInt() != 0;
        startHourOfDay = in.readInt();
        startMinute = in.readInt();
        endHourOfDay = in.readInt();
        endMinute = in.readInt();
        soundEnable = in.readInt() != 0;
        shakeEnable = in.readInt() != 0;
        newMsgNotify = in.readInt() != 0;
        String uri = in.readString();
        ringtoneUri = uri == null ? null : Uri.parse(uri);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public boolean isSilenceTimeEnable() {
        return silenceTimeEnable;
    }

    /** Silence from start to end (hour of day 0..23, minute 0..59); may span midnight. */
    public void setSilenceTime(int startHourOfDay, int startMinute, int endHourOfDay, int endMinute) {
        this.silenceTimeEnable = true;
        this.startHourOfDay = startHourOfDay;
        this.startMinute = startMinute;
        this.endHourOfDay = endHourOfDay;
        this.endMinute = endMinute;
    }

    public void setSilenceTimeEnable(boolean enable) {
        this.silenceTimeEnable = enable;
    }

    public int getStartHourOfDay() {
        return startHourOfDay;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHourOfDay() {
        return endHourOfDay;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public boolean isSoundEnable() {
        return soundEnable;
    }

    public void setSoundEnable(boolean soundEnable) {
        this.soundEnable = soundEnable;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public boolean isNewMsgNotify() {
        return newMsgNotify;
    }

    public void setNewMsgNotify(boolean newMsgNotify) {
        this.newMsgNotify = newMsgNotify;
    }

    public Uri getRingtoneUri() {
        return ringtoneUri;
    }

    public void setRingtoneUri(Uri ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(largeIcon);
        dest.writeInt(silenceTimeEnable ? 1 : 0);
        dest.writeInt(startHourOfDay);
        dest.writeInt(startMinute);
        dest.writeInt(endHourOfDay);
        dest.writeInt(endMinute);
        dest.writeInt(soundEnable ? 1 : 0);
        dest.writeInt(shakeEnable ? 1 : 0);
        dest.writeInt(newMsgNotify ? 1 : 0);
        dest.writeString(ringtoneUri == null ? null : ringtoneUri.toString());
    }

    public static final Creator<ECNotifyOptions> CREATOR = new Creator<ECNotifyOptions>() {
        @Override
        public ECNotifyOptions createFromParcel(Parcel in) {
            return new ECNotifyOptions(in);
        }

        @Override
        public ECNotifyOptions[] newArray(int size) {
            return new ECNotifyOptions[size];
        }
    };
}
