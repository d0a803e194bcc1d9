/*
 * Pairs an extra-attributes string with a push notification option code, and sends both through a
 * Parcel, string first then int, in matching order in writeToParcel and the Parcel constructor.
 * The getter returns the raw int, so a caller turns it back into a constant with
 * ECNotifyOption.format.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECLiveNotifyWrapper extends Aserialize {
    public String notifyExt;// Notification extended attributes
    public int option;// Push notification option

    public static final Parcelable.Creator<ECLiveNotifyWrapper> CREATOR = new Parcelable.Creator<ECLiveNotifyWrapper>() {
        public ECLiveNotifyWrapper createFromParcel(Parcel p) {
            return new ECLiveNotifyWrapper(p);
        }

        public ECLiveNotifyWrapper[] newArray(int size) {
            return new ECLiveNotifyWrapper[size];
        }
    };

    /**
     * Private; it leaves notifyExt null and option 0, a code that ECNotifyOption.format reads as
     * ON.
     */
    private ECLiveNotifyWrapper() {
    }

    public ECLiveNotifyWrapper(Parcel p) {
        this.notifyExt = p.readString();
        this.option = p.readInt();
    }

    public ECLiveNotifyWrapper(String notifyExt, ECLiveEnums.ECNotifyOption option) {
        this.notifyExt = notifyExt;
        // Stores the enum's code, 1 for OFF and 2 for ON; a null option throws
        // NullPointerException.
        this.option = option.value();
    }

    public int describeContents() {
        return 0;
    }

    public String getNotifyExt() {
        return this.notifyExt;
    }

    public int getOption() {
        return this.option;
    }

    public void setNotifyExt(String notifyExt) {
        this.notifyExt = notifyExt;
    }

    /**
     * Accepts any int with no check against the two known codes.
     */
    public void setOption(int option) {
        this.option = option;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ECLiveNotifyWrapper{");
        sb.append("notifyExt='").append(this.notifyExt).append('\'');
        sb.append(", option=").append(this.option);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notifyExt);
        dest.writeInt(this.option);
    }
}
