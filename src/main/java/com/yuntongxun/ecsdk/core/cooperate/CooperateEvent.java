/*
 * The answer to entering a cooperation: its id, the members in it, the download addresses of
 * its files, the page it is on and its current data. It crosses the service boundary as a
 * Parcelable.
 */
package com.yuntongxun.ecsdk.core.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

public class CooperateEvent implements Parcelable {

    public String cooperId;
    public String[] userNames;
    public String[] downUrls;
    public int page;
    public String data;

    public CooperateEvent() {
    }

    protected CooperateEvent(Parcel in) {
        cooperId = in.readString();
        userNames = in.createStringArray();
        downUrls = in.createStringArray();
        page = in.readInt();
        data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cooperId);
        dest.writeStringArray(userNames);
        dest.writeStringArray(downUrls);
        dest.writeInt(page);
        dest.writeString(data);
    }

    public static final Creator<CooperateEvent> CREATOR = new Creator<CooperateEvent>() {
        @Override
        public CooperateEvent createFromParcel(Parcel in) {
            return new CooperateEvent(in);
        }

        @Override
        public CooperateEvent[] newArray(int size) {
            return new CooperateEvent[size];
        }
    };
}
