/*
 * Holds one bank card's account, owner, branch, limit and display data as public mutable fields,
 * and moves it across Android process or component boundaries through Parcel. The Parcel format is
 * simply the fields in a fixed order: writeToParcel emits them and the Parcel constructor reads
 * them back in that same order. PayInfo reuses this constructor and writeToParcel for its
 * inherited part. PayTypeInfo keeps the defaults and carries only cardSuffix.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConfDebugLog;

/**
 * 银行卡信息
 */

public class BankInfo implements Parcelable {
    //名称
    public String bankName = "";
    //银行ID
    public String bankId = "";
    //卡类型
    public String cardType = "";
    //卡标识
    public String bankNo = "";
    //卡号长度
    public int cardNoLength = 0;
    //卡号
    public String cardNo = "";
    //后四位
    public String cardSuffix;
    //手机号
    public String phoneNo = "";
    //银行卡Id（绑定卡Id)
    public String bankCardId = "";
    //银行代码
    public String bankCode = "";
    //姓名
    public String realName = "";
    //证件号码
    public String idNo = "";
    //省份
    public String province = "";
    //省份编码
    public String provinceNo = "";
    //城市
    public String city = "";
    //城市编码
    public String cityNo = "";
    //支行名称
    public String branchName = "";
    //支行编码
    public String branchCode = "";
    //短信验证码
    public String smsCode = "";
    //设置支付密码
    public String payPassword = "";
    //流水
    public String billRef = "";
    //单日限额
    public String quotaSingleDay = "";
    //单笔限额
    public String quotaSingleItem = "";
    //银行颜色
    public String color;
    //银行类型
    public int itemType = 0;

    /**
     * Leaves every field at its initializer, so most strings start as "" and the ints as 0, but
     * cardSuffix and color start as null.
     */
    public BankInfo() {
    }

    /**
     * Reads the 25 values in exactly the order writeToParcel writes them (strings, with
     * cardNoLength and itemType as ints). Any field added, removed or reordered must change both
     * methods together, or every later value shifts into the wrong field. PayInfo calls this first
     * and then keeps reading its own fields from the same Parcel.
     */
    public BankInfo(Parcel in) {
        bankName = in.readString();
        bankId = in.readString();
        cardType = in.readString();
        bankNo = in.readString();
        cardNoLength = in.readInt();
        cardNo = in.readString();
        cardSuffix = in.readString();
        phoneNo = in.readString();
        bankCardId = in.readString();
        bankCode = in.readString();
        realName = in.readString();
        idNo = in.readString();
        province = in.readString();
        provinceNo = in.readString();
        city = in.readString();
        cityNo = in.readString();
        branchName = in.readString();
        branchCode = in.readString();
        smsCode = in.readString();
        payPassword = in.readString();
        billRef = in.readString();
        quotaSingleDay = in.readString();
        quotaSingleItem = in.readString();
        color = in.readString();
        itemType = in.readInt();
    }

    /**
     * Lets Android rebuild BankInfo objects and arrays from a Parcel; it delegates straight to the
     * Parcel constructor.
     */
    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor or any other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. The trailing itemType value and closing brace go
        // to ConfDebugLog.appendIntAndChar instead of being concatenated here.
        return ConfDebugLog.appendIntAndChar(new StringBuilder("BankInfo{" +
                "bankName='" + bankName + '\'' + ", bankId='" + bankId + '\'' + ", cardType='" + cardType + '\'' + ", bankNo='" + bankNo + '\'' + ", cardNoLength=" + cardNoLength + ", cardNo='" + cardNo + '\'' + ", cardSuffix='" + cardSuffix + '\'' + ", phoneNo='" + phoneNo + '\'' + ", bankCardId='" + bankCardId + '\'' + ", bankCode='" + bankCode + '\'' + ", realName='" + realName + '\'' + ", IDNo='" + idNo + '\'' + ", province='" + province + '\'' + ", provinceNo='" + provinceNo + '\'' + ", city='" + city + '\'' + ", cityNo='" + cityNo + '\'' + ", branchName='" + branchName + '\'' + ", branchCode='" + branchCode + '\'' + ", smsCode='" + smsCode + '\'' + ", payPassword='" + payPassword + '\'' + ", billRef='" + billRef + '\'' + ", quotaSingleDay='" + quotaSingleDay + '\'' + ", quotaSingleItem='" + quotaSingleItem + '\'' + ", color='" + color + '\'' + ", itemType="), itemType, '}');
    }

    /**
     * Writes the Parcel format that the Parcel constructor reads, one value per field. PayInfo
     * calls this before writing its own fields, so a change here also shifts where PayInfo data
     * begins in the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankId);
        dest.writeString(cardType);
        dest.writeString(bankNo);
        dest.writeInt(cardNoLength);
        dest.writeString(cardNo);
        dest.writeString(cardSuffix);
        dest.writeString(phoneNo);
        dest.writeString(bankCardId);
        dest.writeString(bankCode);
        dest.writeString(realName);
        dest.writeString(idNo);
        dest.writeString(province);
        dest.writeString(provinceNo);
        dest.writeString(city);
        dest.writeString(cityNo);
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(smsCode);
        dest.writeString(payPassword);
        dest.writeString(billRef);
        dest.writeString(quotaSingleDay);
        dest.writeString(quotaSingleItem);
        dest.writeString(color);
        dest.writeInt(itemType);
    }
}
