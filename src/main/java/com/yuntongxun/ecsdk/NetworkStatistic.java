/*
 * Network traffic of a call.
 */
package com.yuntongxun.ecsdk;

public class NetworkStatistic implements java.io.Serializable {

    private int duration;
    private int mobileTxBytes;
    private int mobileRxBytes;
    private int wifiTxBytes;
    private int wifiRxBytes;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMobileTxBytes(int mobileTxBytes) {
        this.mobileTxBytes = mobileTxBytes;
    }

    public void setMobileRxBytes(int mobileRxBytes) {
        this.mobileRxBytes = mobileRxBytes;
    }

    public void setWifiTxBytes(int wifiTxBytes) {
        this.wifiTxBytes = wifiTxBytes;
    }

    public void setWifiRxBytes(int wifiRxBytes) {
        this.wifiRxBytes = wifiRxBytes;
    }
}
