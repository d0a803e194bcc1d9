/*
 * Describes one selectable payment method, a bank card with its limits and flags. Its Parcel
 * format deliberately omits almost all BankInfo data. writeToParcel and CREATOR handle only
 * changeBalance, the two flags, cardSuffix, payType and the two limits, in that order. After a
 * round trip the other inherited fields hold BankInfo's initializer values, with color null.
 * PayInfo's card list relies on this format.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConfDebugLog;

/**
 * 支付方信息
 */

public class PayTypeInfo extends BankInfo implements Parcelable {
    //可转回余额
    public String changeBalance;
    //是否可转回余额零钱（true,false）
    public boolean changeAvailable;
    //是否可转为京东余额（true,false）
    public boolean jdAvailable;
    //支付方式
    public int payType;
    //单笔限额
    public double singleLimit;
    //单日限额
    public double singleDayLimit;

    public PayTypeInfo() {
        changeBalance = "";
        jdAvailable = true;
        payType = 0;
        singleLimit = 0;
        singleDayLimit = 0;
    }

    /**
     * Sets nothing itself, so changeBalance is null and jdAvailable false until the caller assigns
     * them; CREATOR fills them from the Parcel.
     */
    public PayTypeInfo(int ignored) {
    }

    public static final Creator<PayTypeInfo> CREATOR = new Creator<PayTypeInfo>() {
        @Override
        public PayTypeInfo createFromParcel(Parcel in) {
            PayTypeInfo payTypeInfo = new PayTypeInfo(0);
            // Mirrors the no-arg constructor's defaults; each one is then overwritten by the
            // matching read.
            payTypeInfo.changeBalance = "";
            payTypeInfo.jdAvailable = true;
            payTypeInfo.payType = 0;
            payTypeInfo.singleLimit = 0;
            payTypeInfo.singleDayLimit = 0;
            payTypeInfo.changeBalance = in.readString();
            payTypeInfo.changeAvailable = in.readByte() != 0;
            payTypeInfo.jdAvailable = in.readByte() != 0;
            // cardSuffix is the only inherited BankInfo field this format carries.
            payTypeInfo.cardSuffix = in.readString();
            payTypeInfo.payType = in.readInt();
            payTypeInfo.singleLimit = in.readDouble();
            payTypeInfo.singleDayLimit = in.readDouble();
            return payTypeInfo;
        }

        @Override
        public PayTypeInfo[] newArray(int size) {
            return new PayTypeInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return ConfDebugLog.appendIntAndChar(new StringBuilder("PayTypeInfo{" +
                "changeBalance='" + changeBalance + '\'' + ", changeAvailable=" + changeAvailable + ", jdAvailable=" + jdAvailable + ", cardSuffix='" + cardSuffix + '\'' + ", bankName='" + bankName + '\'' + ", phoneNo='" + phoneNo + '\'' + ", bankCardId='" + bankCardId + '\'' + ", singleLimit='" + singleLimit + '\'' + ", singleDayLimit='" + singleDayLimit + '\'' + ", payType="), payType, '}');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Skips super.writeToParcel, and the read side never calls the BankInfo Parcel
        // constructor, so the two stay aligned. Keep the order identical to CREATOR's reads.
        dest.writeString(changeBalance);
        dest.writeByte(changeAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(jdAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(cardSuffix);
        dest.writeInt(payType);
        dest.writeDouble(singleLimit);
        dest.writeDouble(singleDayLimit);
    }
}
