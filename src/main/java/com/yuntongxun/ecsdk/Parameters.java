/*
 * Parameters of a voice change request: the recorded file to change, the file to write, and the
 * pitch, tempo and rate changes to apply.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class Parameters implements Parcelable {

    public String inFileName;
    public String outFileName;
    public int pitch;
    public int tempo;
    public int rate;

    public Parameters() {
    }

    protected Parameters(Parcel in) {
        inFileName = in.readString();
        outFileName = in.readString();
        pitch = in.readInt();
        tempo = in.readInt();
        rate = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inFileName);
        dest.writeString(outFileName);
        dest.writeInt(pitch);
        dest.writeInt(tempo);
        dest.writeInt(rate);
    }

    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        @Override
        public Parameters createFromParcel(Parcel in) {
            return new Parameters(in);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };
}
