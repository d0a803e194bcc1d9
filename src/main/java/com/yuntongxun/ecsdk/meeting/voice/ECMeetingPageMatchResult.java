/*
 * Holds the paging state of a meeting query (current page, page size, total pages, total records
 * and a sort-direction flag) and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor must stay in step: they write and read the four ints and then the flag in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.yuntongxun.ecsdk.meeting.voice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *分页model
 */

public class ECMeetingPageMatchResult implements Parcelable {
    private int page;
    private int pageSize;
    private int totalpage;//总页数
    private int totalrecords;//总记录数
    private boolean isAsc;

    public ECMeetingPageMatchResult() {
    }



    public boolean isAsc() {
        return isAsc;
    }

    public void setIsAsc(boolean asc) {
        isAsc = asc;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getTotalrecords() {
        return totalrecords;
    }

    public void setTotalrecords(int totalrecords) {
        this.totalrecords = totalrecords;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or later values are read from the wrong positions.
     */
    public ECMeetingPageMatchResult(Parcel in) {
        page = in.readInt();
        pageSize = in.readInt();
        totalpage = in.readInt();
        totalrecords = in.readInt();
        isAsc = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(pageSize);
        dest.writeInt(totalpage);
        dest.writeInt(totalrecords);
        // The flag is stored as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte((byte) (isAsc ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECMeetingPageMatchResult> CREATOR = new Creator<ECMeetingPageMatchResult>() {
        @Override
        public ECMeetingPageMatchResult createFromParcel(Parcel in) {
            return new ECMeetingPageMatchResult(in);
        }

        @Override
        public ECMeetingPageMatchResult[] newArray(int size) {
            return new ECMeetingPageMatchResult[size];
        }
    };
}
