/*
 * Holds the identity and signing values used to authenticate a user, all as strings, and carries
 * them over Parcel. The no-arg constructor and CREATOR both start every field at "". CREATOR then
 * reads the twelve values in the order writeToParcel writes them, so a field change must touch
 * both methods.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.LogUtil;

public class TokenData implements Parcelable {

    public String orgName;
    public String appName;    //产品名
    public String imUserId;
    public String appUserId;
    public String imToken;
    public String authPartner;
    public String autoRegister;
    public String timestamp;
    public String authSign;
    public String authMethod;
    //appid
    public String appId;
    //用户名
    public String userName;

    /**
     * Starts every field at "" rather than null, so a fresh instance prints and parcels without
     * null values.
     */
    public TokenData() {
        orgName = "";
        appName = "";
        imUserId = "";
        appUserId = "";
        imToken = "";
        authPartner = "";
        autoRegister = "";
        timestamp = "";
        authSign = "";
        authMethod = "";
        appId = "";
        userName = "";
    }

    /**
     * Leaves every field null; only CREATOR uses it, and it assigns every field right away.
     */
    public TokenData(int ignored) {
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return LogUtil.appendTwoStrings(new StringBuilder("TokenData{" + "orgName='" + orgName + '\'' + ", appName='" + appName + '\'' + ", imUserId='" + imUserId + '\'' + ", appUserId='" + appUserId + '\'' + ", imToken='" + imToken + '\'' + ", authPartner='" + authPartner + '\'' + ", autoRegister='" + autoRegister + '\'' + ", timestamp='" + timestamp + '\'' + ", authSign='" + authSign + '\'' + ", authMethod='" + authMethod + '\'' + ", appId='" + appId + '\'' + ", userName='"), userName, "'}");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgName);
        dest.writeString(appName);
        dest.writeString(imUserId);
        dest.writeString(appUserId);
        dest.writeString(imToken);
        dest.writeString(authPartner);
        dest.writeString(autoRegister);
        dest.writeString(timestamp);
        dest.writeString(authSign);
        dest.writeString(authMethod);
        dest.writeString(appId);
        dest.writeString(userName);
    }

    public static final Parcelable.Creator<TokenData> CREATOR = new Parcelable.Creator<TokenData>() {
        @Override
        public TokenData createFromParcel(Parcel in) {
            TokenData tokenData = new TokenData(0);
            // These "" defaults are always replaced by the reads below, and a field written as
            // null reads back as null, not "".
            tokenData.orgName = "";
            tokenData.appName = "";
            tokenData.imUserId = "";
            tokenData.appUserId = "";
            tokenData.imToken = "";
            tokenData.authPartner = "";
            tokenData.autoRegister = "";
            tokenData.timestamp = "";
            tokenData.authSign = "";
            tokenData.authMethod = "";
            tokenData.appId = "";
            tokenData.userName = "";
            // Reads in exactly the order of writeToParcel; swapping two lines here would, for
            // example, put the token into appUserId without any error.
            tokenData.orgName = in.readString();
            tokenData.appName = in.readString();
            tokenData.imUserId = in.readString();
            tokenData.appUserId = in.readString();
            tokenData.imToken = in.readString();
            tokenData.authPartner = in.readString();
            tokenData.autoRegister = in.readString();
            tokenData.timestamp = in.readString();
            tokenData.authSign = in.readString();
            tokenData.authMethod = in.readString();
            tokenData.appId = in.readString();
            tokenData.userName = in.readString();
            return tokenData;
        }

        @Override
        public TokenData[] newArray(int size) {
            return new TokenData[size];
        }
    };
}
