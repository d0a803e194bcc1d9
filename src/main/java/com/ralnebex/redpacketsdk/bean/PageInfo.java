/*
 * Holds a paging window (offset, length and total) that can cross process boundaries through
 * Parcel. writeToParcel and CREATOR both handle the three ints in the same order.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConfDebugLog;

public class PageInfo implements Parcelable {

    public int offset;
    public int length;
    public int total;

    public PageInfo() {
    }

    /**
     * Does the same as the no-arg constructor. CREATOR calls it and then sets each field from the
     * Parcel.
     */
    public PageInfo(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return ConfDebugLog.appendIntAndChar(new StringBuilder("MoneyRecordInfo{, offset=" + offset + ", length="), length, '}');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeInt(length);
        dest.writeInt(total);
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            PageInfo pageInfo = new PageInfo(0);
            // Reads offset, length and total in the order writeToParcel writes them; a mismatch
            // would silently swap values, for example offset 20 arriving as length.
            pageInfo.offset = in.readInt();
            pageInfo.length = in.readInt();
            pageInfo.total = in.readInt();
            return pageInfo;
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
