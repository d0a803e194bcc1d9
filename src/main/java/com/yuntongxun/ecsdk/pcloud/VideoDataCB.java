/*
 * Description of a call video frame handed to OnMediaDataCallBackListener: its call, length, size and the strides of its Y and UV planes.
 */
package com.yuntongxun.ecsdk.pcloud;

public class VideoDataCB implements java.io.Serializable {

    private String callId;
    private int length;
    private int width;
    private int height;
    private int yStride;
    private int uvStride;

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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getyStride() {
        return yStride;
    }

    public void setyStride(int yStride) {
        this.yStride = yStride;
    }

    public int getUvStride() {
        return uvStride;
    }

    public void setUvStride(int uvStride) {
        this.uvStride = uvStride;
    }
}
