/*
 * The log-in parameters as they travel from the app's ECInitParams to the core service (through
 * the dispatcher and the service intent, hence Parcelable): account, app key, token, password,
 * custom options (the company id), log-in mode, auth type and the offline-message count.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECInitParams;

public class YuntxAuthParameters implements Parcelable {

    private String userId;
    private String appKey;
    private String token;
    private String pwd;
    private String extOpts;
    private ECInitParams.LoginMode mode = ECInitParams.LoginMode.AUTO;
    private ECInitParams.LoginAuthType authType = ECInitParams.LoginAuthType.NORMAL_AUTH;
    private int pullOfflineMsgCount;

    public YuntxAuthParameters(String userId, String appKey, String token, String pwd, String extOpts,
                               ECInitParams.LoginMode mode, ECInitParams.LoginAuthType authType,
                               int pullOfflineMsgCount) {
        this.userId = userId;
        this.appKey = appKey;
        this.token = token;
        this.pwd = pwd;
        this.extOpts = extOpts;
        this.mode = mode == null ? ECInitParams.LoginMode.AUTO : mode;
        this.authType = authType == null ? ECInitParams.LoginAuthType.NORMAL_AUTH : authType;
        this.pullOfflineMsgCount = pullOfflineMsgCount;
    }

    protected YuntxAuthParameters(Parcel in) {
        userId = in.readString();
        appKey = in.readString();
        token = in.readString();
        pwd = in.readString();
        extOpts = in.readString();
        mode = ECInitParams.LoginMode.values()[in.readInt()];
        authType = ECInitParams.LoginAuthType.values()[in.readInt()];
        pullOfflineMsgCount = in.readInt();
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getPwd() {
        return pwd;
    }

    public String getExtOpts() {
        return extOpts;
    }

    public ECInitParams.LoginMode getMode() {
        return mode;
    }

    public void setMode(ECInitParams.LoginMode mode) {
        this.mode = mode == null ? ECInitParams.LoginMode.AUTO : mode;
    }

    public ECInitParams.LoginAuthType getAuthType() {
        return authType;
    }

    public int getPullOfflineMsgCount() {
        return pullOfflineMsgCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(appKey);
        dest.writeString(token);
        dest.writeString(pwd);
        dest.writeString(extOpts);
        dest.writeInt(mode.ordinal());
        dest.writeInt(authType.ordinal());
        dest.writeInt(pullOfflineMsgCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YuntxAuthParameters> CREATOR = new Creator<YuntxAuthParameters>() {
        @Override
        public YuntxAuthParameters createFromParcel(Parcel in) {
            return new YuntxAuthParameters(in);
        }

        @Override
        public YuntxAuthParameters[] newArray(int size) {
            return new YuntxAuthParameters[size];
        }
    };
}
