/*
 * Extends the bank card data with the payer's balances and payout amounts for each channel, plus
 * flags for what payment and transfer targets are available, and carries all of it over Parcel.
 * The Parcel layout is BankInfo's fields first, then the PayInfo fields in a fixed order.
 * writeToParcel gets there by calling super first; CREATOR gets there by building through the
 * BankInfo Parcel constructor and then reading the rest. The nested card list travels as
 * PayTypeInfo, so each list entry uses that class's shorter format.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 支付方信息
 */

public class PayInfo extends BankInfo implements Parcelable {
    //可用余额
    public double balance;
    //是否设置支付密码(true, false)
    public boolean hasPwd;
    //微信余额总金额
    public double total;
    //微信余额可提现
    public double remain;
    //微信余额可提现提示文案
    public String message;
    //京东余额总金额
    public double jdTotal;
    //京东余额可提现
    public double jdRemain;
    //京东余额提示文案
    public String jdMessage;
    //单笔提现总金额
    public double singleTotal;
    //单笔提现可提现
    public double singleRemain;
    //单笔提现提示文案
    public String singleMessage;
    //支付宝余额总金额
    public double aliPayTotal;
    //支付宝余额可提现
    public double aliPayRemain;
    //支付宝余额提示文案
    public String aliPayMessage;
    //支付方式
    public int payType;
    //是否绑定银行卡
    public boolean isBindCard;
    //是否可转回余额零钱（true,false）
    public boolean isChangeAvailable;
    //是否可转为京东余额（true,false）
    public boolean isJdPaySupported;
    //是否可转为支付宝余额（true,false）
    public boolean isAliPaySupported;
    //是否可转回微信余额（true，false）
    public boolean isChangeSupported;
    //是否可转到微信账户
    public boolean isWxPaySupported;
    /**
     * Serialized with writeTypedList and rebuilt with PayTypeInfo.CREATOR, so each entry
     * round-trips only the PayTypeInfo fields and cardSuffix, not its other BankInfo fields.
     */
    public ArrayList<PayTypeInfo> bankInfoList;
    public ArrayList<String> bankNameList;

    /**
     * Starts with the four support flags true. The other booleans start false, the numbers 0, and
     * the strings and lists null.
     */
    public PayInfo() {
        isJdPaySupported = true;
        isAliPaySupported = true;
        isChangeSupported = true;
        isWxPaySupported = true;
    }

    /**
     * Consumes only the inherited BankInfo values and leaves the Parcel positioned at the first
     * PayInfo value. It is correct only when followed by the reads in CREATOR, which take the
     * remaining fields.
     */
    public PayInfo(Parcel in) {
        super(in);
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            PayInfo payInfo = new PayInfo(in);
            // These defaults match the no-arg constructor; the Parcel values read below always
            // replace them.
            payInfo.isJdPaySupported = true;
            payInfo.isAliPaySupported = true;
            payInfo.isChangeSupported = true;
            payInfo.isWxPaySupported = true;
            // Reads in the same order as writeToParcel after the super call. Inserting a field in
            // one method but not the other misaligns everything after it, including both lists.
            payInfo.balance = in.readDouble();
            // Booleans travel as one byte, and any nonzero byte reads back as true, matching the 1
            // and 0 that writeToParcel writes.
            payInfo.hasPwd = in.readByte() != 0;
            payInfo.total = in.readDouble();
            payInfo.remain = in.readDouble();
            payInfo.message = in.readString();
            payInfo.jdTotal = in.readDouble();
            payInfo.jdRemain = in.readDouble();
            payInfo.jdMessage = in.readString();
            payInfo.singleTotal = in.readDouble();
            payInfo.singleRemain = in.readDouble();
            payInfo.singleMessage = in.readString();
            payInfo.aliPayTotal = in.readDouble();
            payInfo.aliPayRemain = in.readDouble();
            payInfo.aliPayMessage = in.readString();
            payInfo.payType = in.readInt();
            payInfo.isBindCard = in.readByte() != 0;
            payInfo.isChangeAvailable = in.readByte() != 0;
            payInfo.isJdPaySupported = in.readByte() != 0;
            payInfo.isAliPaySupported = in.readByte() != 0;
            payInfo.isChangeSupported = in.readByte() != 0;
            payInfo.isWxPaySupported = in.readByte() != 0;
            payInfo.bankInfoList = in.createTypedArrayList(PayTypeInfo.CREATOR);
            // Reads the name list written last; a null list written with writeStringList comes
            // back as null, not empty.
            payInfo.bankNameList = in.createStringArrayList();
            return payInfo;
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "PayInfo{" + "balance=" + balance + ", hasPwd=" + hasPwd + ", total=" + total + ", remain=" + remain + ", message='" + message + '\'' + ", jdTotal=" + jdTotal + ", jdRemain=" + jdRemain + ", jdMessage='" + jdMessage + '\'' + ", singleTotal=" + singleTotal + ", singleRemain=" + singleRemain + ", singleMessage='" + singleMessage + '\'' + ", aliPayTotal=" + aliPayTotal + ", aliPayRemain=" + aliPayRemain + ", aliPayMessage='" + aliPayMessage + '\'' + ", payType=" + payType + ", isBindCard=" + isBindCard + ", isChangeAvailable=" + isChangeAvailable + ", isJdPaySupported=" + isJdPaySupported + ", isAliPaySupported=" + isAliPaySupported + ", isChangeSupported=" + isChangeSupported + ", isWxPaySupported=" + isWxPaySupported + ", bankInfoList=" + bankInfoList + '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Must come first because CREATOR reads the BankInfo part through the super Parcel
        // constructor before any PayInfo value.
        super.writeToParcel(dest, flags);
        dest.writeDouble(balance);
        dest.writeByte(hasPwd ? (byte) 1 : (byte) 0);
        dest.writeDouble(total);
        dest.writeDouble(remain);
        dest.writeString(message);
        dest.writeDouble(jdTotal);
        dest.writeDouble(jdRemain);
        dest.writeString(jdMessage);
        dest.writeDouble(singleTotal);
        dest.writeDouble(singleRemain);
        dest.writeString(singleMessage);
        dest.writeDouble(aliPayTotal);
        dest.writeDouble(aliPayRemain);
        dest.writeString(aliPayMessage);
        dest.writeInt(payType);
        dest.writeByte(isBindCard ? (byte) 1 : (byte) 0);
        dest.writeByte(isChangeAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(isJdPaySupported ? (byte) 1 : (byte) 0);
        dest.writeByte(isAliPaySupported ? (byte) 1 : (byte) 0);
        dest.writeByte(isChangeSupported ? (byte) 1 : (byte) 0);
        dest.writeByte(isWxPaySupported ? (byte) 1 : (byte) 0);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(bankInfoList);
        dest.writeStringList(bankNameList);
    }
}
