/*
 * Description of a block of call audio handed to OnMediaDataCallBackListener: its call, length, samples, sample rate and channels.
 */
package com.yuntongxun.ecsdk.pcloud;

public class VoiceDataCB implements java.io.Serializable {

    private String callId;
    private int length;
    private int samples;
    private int sampleRate;
    private int numChannels;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getSamples() {
        return samples;
    }

    public void setSamples(int samples) {
        this.samples = samples;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public void setNumChannels(int numChannels) {
        this.numChannels = numChannels;
    }
}
