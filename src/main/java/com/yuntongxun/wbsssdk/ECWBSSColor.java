/*
 * Parcelable value holding four int channels: alpha, red, green and blue. It is the type
 * setLineColor takes. No range is enforced on any channel.
 */
package com.yuntongxun.wbsssdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述一个颜色
 */

public class ECWBSSColor implements Parcelable{


    /**
     * 颜色透明度
     */
    private int alaph;
    /**
     * 红色颜色值
     */
    private int redColor;
    /**
     * 绿色值
     */
    private int greenColor;
    /**
     * 蓝色值
     */
    private int blueColor;

    /**
     * All channels start at 0.
     */
    public ECWBSSColor() {
        //empty
    }

    public int getAlaph() {
        return alaph;
    }

    public int getBlueColor() {
        return blueColor;
    }

    public int getGreenColor() {
        return greenColor;
    }

    public int getRedColor() {
        return redColor;
    }

    public void setAlaph(int alaph) {
        this.alaph = alaph;
    }

    public void setBlueColor(int blueColor) {
        this.blueColor = blueColor;
    }

    public void setGreenColor(int greenColor) {
        this.greenColor = greenColor;
    }

    public void setRedColor(int redColor) {
        this.redColor = redColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is alpha, red, green, blue, and it must match the read order in the
        // Parcel constructor. Changing one without the other would mix up the channels.
        dest.writeInt(this.alaph);
        dest.writeInt(this.redColor);
        dest.writeInt(this.greenColor);
        dest.writeInt(this.blueColor);
    }

    public ECWBSSColor(Parcel in) {
        this.alaph = in.readInt();
        this.redColor = in.readInt();
        this.greenColor = in.readInt();
        this.blueColor = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray returns an array filled with
     * nulls.
     */
    public static final Creator<ECWBSSColor> CREATOR = new Creator<ECWBSSColor>() {
        @Override
        public ECWBSSColor createFromParcel(Parcel source) {
            return new ECWBSSColor(source);
        }

        @Override
        public ECWBSSColor[] newArray(int size) {
            return new ECWBSSColor[size];
        }
    };
}
