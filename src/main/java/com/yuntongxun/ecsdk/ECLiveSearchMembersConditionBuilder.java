/*
 * Describes a member search in a live room by room ID, user ID and page length, and parcels these
 * three values as two strings then an int. writeToParcel and the Parcel constructor must keep that
 * same order, which the CREATOR relies on when it rebuilds an instance in another process.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECLiveSearchMembersConditionBuilder extends Aserialize {
    public String roomId;// Live room ID
    public String userId;// User ID
    public int pageSize;// Page length

    public static final Parcelable.Creator<ECLiveSearchMembersConditionBuilder> CREATOR = new Parcelable.Creator<ECLiveSearchMembersConditionBuilder>() {
        public ECLiveSearchMembersConditionBuilder createFromParcel(Parcel p) {
            return new ECLiveSearchMembersConditionBuilder(p);
        }

        public ECLiveSearchMembersConditionBuilder[] newArray(int size) {
            return new ECLiveSearchMembersConditionBuilder[size];
        }
    };

    /**
     * Reads roomId, userId, then pageSize, mirroring writeToParcel; a mismatch would swap the two
     * IDs silently, since both are strings.
     */
    public ECLiveSearchMembersConditionBuilder(Parcel p) {
        this.roomId = p.readString();
        this.userId = p.readString();
        this.pageSize = p.readInt();
    }

    /**
     * Copies the values as given, with no check on empty IDs or on a zero or negative pageSize.
     */
    public ECLiveSearchMembersConditionBuilder(String roomId, String userId, ECLiveEnums.ECRole role, int pageSize) {
        this.roomId = roomId;
        this.userId = userId;
        this.pageSize = pageSize;
    }

    public int describeContents() {
        return 0;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ECLiveSearchMembersConditionBuilder{");
        sb.append("roomId='").append(this.roomId).append('\'');
        sb.append(", userId='").append(this.userId).append('\'');
        sb.append(", pageSize=").append(this.pageSize);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The write order here fixes the layout that the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.userId);
        dest.writeInt(this.pageSize);
    }
}
