/*
 * Mutable device description whose account and name default to empty strings. deviceType and
 * qrcodeType stay 0 until setDefaultDeviceType sets 1 and resetQrcodeType sets 2.
 */
package app.core;

public final class DeviceSettings {
    private String account;
    private String name;
    private int deviceType;
    private int qrcodeType;

    public DeviceSettings() {
        this.account = "";
        this.name = "";
    }

    public final void setAccount(String str) {
        this.account = str;
    }

    public final void setDefaultDeviceType() {
        this.deviceType = 1;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void resetQrcodeType() {
        this.qrcodeType = 2;
    }
}
