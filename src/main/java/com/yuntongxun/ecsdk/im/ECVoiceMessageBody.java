/*
 * Body of a voice message: the file fields plus the duration in seconds.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import java.io.File;

public class ECVoiceMessageBody extends ECFileMessageBody {

    private int duration;

    public ECVoiceMessageBody() {
    }

    public ECVoiceMessageBody(File file, int duration) {
        super(file);
        this.duration = duration;
    }

    /** A received voice message known by its remote URL. */
    public ECVoiceMessageBody(String remoteUrl) {
        setRemoteUrl(remoteUrl);
    }

    protected ECVoiceMessageBody(Parcel in) {
        super(in);
        duration = in.readInt();
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(duration);
    }

    public static final Creator<ECVoiceMessageBody> CREATOR = new Creator<ECVoiceMessageBody>() {
        @Override
        public ECVoiceMessageBody createFromParcel(Parcel in) {
            return new ECVoiceMessageBody(in);
        }

        @Override
        public ECVoiceMessageBody[] newArray(int size) {
            return new ECVoiceMessageBody[size];
        }
    };
}
