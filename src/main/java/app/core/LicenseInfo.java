/*
 * A seat-licence query and its answer. The query carries the licence key, the app key and the
 * device id (the booking screens put the meeting's start and end time in the first two); the answer
 * fills total (seats the licence allows, negative when it sets no limit) and used (seats taken in
 * that period, negative when unknown).
 */
package app.core;

public class LicenseInfo {
    private String license;
    private String appKey;
    private String deviceId;
    private Integer total;
    private Integer used;

    public void setLicense(String license) {
        this.license = license;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLicense() {
        return license;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getUsed() {
        return used;
    }
}
