/*
 * Body of a location message: latitude, longitude, the place's title and point of interest; as a
 * file body it carries the local snapshot of the map. Its text is the location's JSON.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.core.ECHandlePushMessageLogic;

public class ECLocationMessageBody extends ECFileMessageBody {

    private double latitude;
    private double longitude;
    private String title;
    private String poi;

    public ECLocationMessageBody() {
    }

    public ECLocationMessageBody(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected ECLocationMessageBody(Parcel in) {
        super(in);
        latitude = in.readDouble();
        longitude = in.readDouble();
        title = in.readString();
        poi = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(poi);
    }

    /**
     * The location as the SDK writes it into a message: {"lat", "lon", "title", "poi"}. The app's
     * message store keeps a location body as this text and reads the place back from it.
     */
    @Override
    public String toString() {
        return ECHandlePushMessageLogic.toLocation(this);
    }

    public static final Creator<ECLocationMessageBody> CREATOR = new Creator<ECLocationMessageBody>() {
        @Override
        public ECLocationMessageBody createFromParcel(Parcel in) {
            return new ECLocationMessageBody(in);
        }

        @Override
        public ECLocationMessageBody[] newArray(int size) {
            return new ECLocationMessageBody[size];
        }
    };
}
