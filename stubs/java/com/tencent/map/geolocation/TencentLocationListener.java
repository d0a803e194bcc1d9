/*
 * Stand-in for the location SDK's listener: fixes (with a result code and its reason) and status
 * changes of the locating sources.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    String GPS = "gps";
    String WIFI = "wifi";
    String RADIO = "radio";
    String CELL = "cell";
    int STATUS_UNKNOWN = -1;
    int STATUS_DISABLED = 0;
    int STATUS_ENABLED = 1;
    int STATUS_DENIED = 2;
    int STATUS_GPS_AVAILABLE = 3;
    int STATUS_GPS_UNAVAILABLE = 4;
    int STATUS_LOCATION_SWITCH_OFF = 5;

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
