/*
 * A block of call audio or video that the engine hands to the app's processing listener
 * (onCallProcessData) or asks the app's audio proxy for (onProvideAudioData): inBytes as the
 * engine has them, the direction (1 sending, 0 receiving), and outBytes, which the listener fills
 * with what the engine should use instead.
 */
package com.yuntongxun.ecsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

public class InnerCallBytes implements Parcelable {

    public byte[] inBytes;
    public int transDirection;
    public byte[] outBytes;

    public InnerCallBytes(byte[] inBytes, int transDirection) {
        this.inBytes = inBytes;
        this.transDirection = transDirection;
        this.outBytes = inBytes;
    }

    protected InnerCallBytes(Parcel in) {
        inBytes = in.createByteArray();
        transDirection = in.readInt();
        outBytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(inBytes);
        dest.writeInt(transDirection);
        dest.writeByteArray(outBytes);
    }

    public static final Creator<InnerCallBytes> CREATOR = new Creator<InnerCallBytes>() {
        @Override
        public InnerCallBytes createFromParcel(Parcel in) {
            return new InnerCallBytes(in);
        }

        @Override
        public InnerCallBytes[] newArray(int size) {
            return new InnerCallBytes[size];
        }
    };
}
