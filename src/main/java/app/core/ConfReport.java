/*
 * Holds the figures of one encoding channel: channel id, codec name, transmit bitrate, frame size,
 * frame rate, loss percent, round-trip time and SSRC. Values are filled through setters and
 * printed by toString.
 */
package app.core;

/**
 * 编码信息类
 */
public class ConfReport {
    /**
     * Has a setter and appears in toString, but has no getter.
     */
    private int channeId;
    private int transmitBitraate;
    private int width;
    private int height;

    private int frameRate;

    /**
     * Both start at -1 rather than 0, so until a setter runs the getters return -1, which is
     * distinct from a measured 0.
     */
    private int lossPercent = -1;
    private int rttMs = -1;

    // 编码器名称
    private String codecName;

    // SSRC 标识
    private String ssrc;

    public final String getCodecName() {
        return codecName;
    }

    public final int getFrameRate() {
        return frameRate;
    }

    public final int getHeight() {
        return height;
    }

    public final int getLossPercent() {
        return lossPercent;
    }

    public final int getRttMs() {
        return rttMs;
    }

    public final String getSsrc() {
        return ssrc;
    }

    public final int getTransmitBitrate() {
        return transmitBitraate;
    }

    public final int getWidth() {
        return width;
    }

    public final void setChannelId(int channelId) {
        channeId = channelId;
    }

    public final void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public final void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setLossPercent(int lossPercent) {
        this.lossPercent = lossPercent;
    }

    public final void setRttMs(int rttMs) {
        this.rttMs = rttMs;
    }

    public final void setSsrc(String ssrc) {
        this.ssrc = ssrc;
    }

    public final void setTransmitBitrate(int transmitBitraate) {
        this.transmitBitraate = transmitBitraate;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();

        // Builds text such as ConfReport{channeId=1, codecName='H264', transmitBitraate=800,
        // width=640, height=360, frameRate=15, lossPercent=-1, rttMs=-1, ssrc=' with codecName
        // quoted. The ssrc value and the closing quote and brace are handed to LogUtil.concat.
        stringBuilder.append("ConfReport{")
                .append("channeId=")
                .append(channeId)
                .append(", codecName='")
                .append(codecName)
                .append("', transmitBitraate=")
                .append(transmitBitraate)
                .append(", width=")
                .append(width)
                .append(", height=")
                .append(height)
                .append(", frameRate=")
                .append(frameRate)
                .append(", lossPercent=")
                .append(lossPercent)
                .append(", rttMs=")
                .append(rttMs)
                .append(", ssrc='");

        return LogUtil.concat(stringBuilder, ssrc, "'}");
    }
}
