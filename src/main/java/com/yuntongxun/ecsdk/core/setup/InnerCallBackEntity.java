/*
 * The parties of a call-back call (ECVoIPCallManager.CallBackEntity) in the Parcelable form the
 * VoIP service takes: caller and called with the numbers shown to each.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

public class InnerCallBackEntity implements Parcelable {

    private String caller;
    private String called;
    private String callerSerNum;
    private String calledSerNum;

    public InnerCallBackEntity() {
    }

    protected InnerCallBackEntity(Parcel in) {
        caller = in.readString();
        called = in.readString();
        callerSerNum = in.readString();
        calledSerNum = in.readString();
    }

    /** Null for a null entity. */
    public static InnerCallBackEntity init(ECVoIPCallManager.CallBackEntity entity) {
        if (entity == null) {
            return null;
        }
        InnerCallBackEntity inner = new InnerCallBackEntity();
        inner.caller = entity.caller;
        inner.called = entity.called;
        inner.callerSerNum = entity.callerDisplay;
        inner.calledSerNum = entity.calledDisplay;
        return inner;
    }

    public String getCaller() {
        return caller;
    }

    public String getCalled() {
        return called;
    }

    public String getCallerSerNum() {
        return callerSerNum;
    }

    public String getCalledSerNum() {
        return calledSerNum;
    }

    @Override
    public String toString() {
        return "InnerCallBackEntity{caller=" + caller + ", called=" + called + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caller);
        dest.writeString(called);
        dest.writeString(callerSerNum);
        dest.writeString(calledSerNum);
    }

    public static final Creator<InnerCallBackEntity> CREATOR = new Creator<InnerCallBackEntity>() {
        @Override
        public InnerCallBackEntity createFromParcel(Parcel in) {
            return new InnerCallBackEntity(in);
        }

        @Override
        public InnerCallBackEntity[] newArray(int size) {
            return new InnerCallBackEntity[size];
        }
    };
}
