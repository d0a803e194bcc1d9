/*
 * Stand-in for the location SDK's fix (the SDK's own classes don't pass the JVM's verifier): what
 * a fix tells, as the app reads it, and the result codes that come with it.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;

public interface TencentLocation {
    String GPS_PROVIDER = "gps";
    String NETWORK_PROVIDER = "network";
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();

    float getBearing();

    float getSpeed();

    long getTime();

    long getElapsedRealtime();

    String getCityCode();

    int getCoordinateType();

    Bundle getExtra();
}
