/*
 * Represents one occupied time span as an item of a ConferenceItem2 list, carrying a conference id, a
 * time label, start and end timestamps as text, and a row type and state. Hour and minute
 * accessors parse the timestamp text on first use and cache the result in public fields that start
 * at -1. Only the id, label, timestamps, type and state go through the Parcel, so a rebuilt
 * instance recomputes hours and minutes on demand.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;

import app.core.ConferenceItem2;

public class ConfOccupiesBean implements Parcelable, ConferenceItem2 {

    private String confId;
    private String time;
    private String vStartTimeRFC3339;
    private String vEndTimeRFC3339;
    /**
     * Values for itemType, which getItemType returns for ConferenceItem2; besides the parcel,
     * setItemType is its only writer.
     */
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int BLANK = 3;

    private int itemType;

    /**
     * -1 means not computed yet and cannot clash with a real result, since hours run 0 to 23 and
     * minutes 0 to 59. Being public, a value stored here from outside is returned as is and never
     * reparsed.
     */
    public int startHour = -1;
    public int endHour = -1;
    private int itemState;

    public int startMinute = -1;
    public int endMinute = -1;

    public ConfOccupiesBean() {
    }

    public ConfOccupiesBean(Parcel in) {
        confId = in.readString();
        time = in.readString();
        vStartTimeRFC3339 = in.readString();
        vEndTimeRFC3339 = in.readString();
        itemType = in.readInt();
        itemState = in.readInt();
    }

    public static final Creator<ConfOccupiesBean> CREATOR = new Creator<ConfOccupiesBean>() {
        @Override
        public ConfOccupiesBean createFromParcel(Parcel in) {
            return new ConfOccupiesBean(in);
        }

        @Override
        public ConfOccupiesBean[] newArray(int size) {
            return new ConfOccupiesBean[size];
        }
    };

    @Override
    public final int getItemType() {
        return itemType;
    }

    /**
     * Parses the end text with the format CommonUtils.getFormat picks for it, then reads
     * HOUR_OF_DAY from a Calendar in the device's default time zone; for example an instant that
     * is 14:30 locally yields 14, and later calls return the cached 14 without parsing.
     */
    public final int getEndHour() {
        if (endHour == -1) {
            Date date = CommonUtils.parseDate(vEndTimeRFC3339, CommonUtils.detectDateStyle(vEndTimeRFC3339));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.endHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        return endHour;
    }

    /**
     * Uses DateUtils2's parser with a null format and its getCalendarField helper rather than the
     * CommonUtils path used for the hour; the result is cached the same way.
     */
    public final int getEndMinute() {
        if (endMinute == -1) {
            Date utcDate = DateUtils2.parseDate(vEndTimeRFC3339, null);
            endMinute = DateUtils2.getCalendarField(utcDate, Calendar.MINUTE);
        }
        return endMinute;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getItemState() {
        return itemState;
    }

    public final int getStartHour() {
        if (startHour == -1) {
            Date date = CommonUtils.parseDate(vStartTimeRFC3339, CommonUtils.detectDateStyle(vStartTimeRFC3339));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.startHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        return startHour;
    }

    /**
     * Passes a null format to CommonUtils.parseDate, unlike getStartHour which uses getFormat,
     * then reads MINUTE from a default-zone Calendar and caches it.
     */
    public final int getStartMinute() {
        if (startMinute == -1) {
            Date utcDate = CommonUtils.parseDate(vStartTimeRFC3339, null);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(utcDate);
            this.startMinute = calendar.get(Calendar.MINUTE);
        }
        return startMinute;
    }

    public final String getTime() {
        return time;
    }

    public final String getVEndTimeRFC3339() {
        return vEndTimeRFC3339;
    }

    public final String getVStartTimeRFC3339() {
        return vStartTimeRFC3339;
    }

    public final void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    @Override
    public final String toString() {
        return "Occupies{" +
                "itemState=" + itemState +
                '}';
    }

    /**
     * Mirrors the Parcel constructor field for field; the hour and minute caches are left out.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confId);
        dest.writeString(time);
        dest.writeString(vStartTimeRFC3339);
        dest.writeString(vEndTimeRFC3339);
        dest.writeInt(itemType);
        dest.writeInt(itemState);
    }
}
