/*
 * Holds one control action on a live room member, a mute duration and a state code, and parcels
 * them as two ints, muteDuration first, in the same order on write and read.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECLiveControlOption extends Aserialize {
    public int muteDuration;// mute time
    public int state;// Control operation

    public static final Parcelable.Creator<ECLiveControlOption> CREATOR = new Parcelable.Creator<ECLiveControlOption>() {
        public ECLiveControlOption createFromParcel(Parcel p) {
            return new ECLiveControlOption(p);
        }

        public ECLiveControlOption[] newArray(int size) {
            return new ECLiveControlOption[size];
        }
    };

    /**
     * Reachable only inside the class; it leaves both fields at zero, which ECState.formatV reads
     * as EC_STATE_None.
     */
    private ECLiveControlOption() {
    }

    public ECLiveControlOption(int muteDuration, ECLiveEnums.ECState state) {
        this.muteDuration = muteDuration;
        // Keeps the enum's code, so EC_STATE_Add_Black stores 3; a null state throws
        // NullPointerException.
        this.state = state.getValue();
    }

    public ECLiveControlOption(Parcel p) {
        this.muteDuration = p.readInt();
        this.state = p.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getMuteDuration() {
        return this.muteDuration;
    }

    public int getState() {
        return this.state;
    }

    public void setMuteDuration(int muteDuration) {
        this.muteDuration = muteDuration;
    }

    /**
     * No range check: any int is stored and sent as is.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ECLiveControlOption{");
        sb.append("muteDuration=").append(this.muteDuration);
        sb.append(", state=").append(this.state);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.muteDuration);
        dest.writeInt(this.state);
    }
}
