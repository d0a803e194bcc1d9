/*
 * Quality statistics of a call.
 */
package com.yuntongxun.ecsdk;

public class CallStatisticsInfo implements java.io.Serializable {

    private int fractionLost;
    private int cumulativeLost;
    private int extendedMax;
    private int jitterSamples;
    private int rttMs;
    private int bytesSent;
    private int packetsSent;
    private int bytesReceived;
    private int packetsReceived;

    public void setFractionLost(int fractionLost) {
        this.fractionLost = fractionLost;
    }

    public void setCumulativeLost(int cumulativeLost) {
        this.cumulativeLost = cumulativeLost;
    }

    public void setExtendedMax(int extendedMax) {
        this.extendedMax = extendedMax;
    }

    public void setJitterSamples(int jitterSamples) {
        this.jitterSamples = jitterSamples;
    }

    public void setRttMs(int rttMs) {
        this.rttMs = rttMs;
    }

    public void setBytesSent(int bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setPacketsSent(int packetsSent) {
        this.packetsSent = packetsSent;
    }

    public void setBytesReceived(int bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setPacketsReceived(int packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public int getFractionLost() {
        return fractionLost;
    }

    public int getCumulativeLost() {
        return cumulativeLost;
    }

    public int getExtendedMax() {
        return extendedMax;
    }

    public int getJitterSamples() {
        return jitterSamples;
    }

    public int getRttMs() {
        return rttMs;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public int getPacketsSent() {
        return packetsSent;
    }

    public int getBytesReceived() {
        return bytesReceived;
    }

    public int getPacketsReceived() {
        return packetsReceived;
    }
}
