/*
 * One capture format of a camera: preview size and the highest frame rate.
 */
package com.yuntongxun.ecsdk.core.voip;

public class CaptureCapabilityAndroid {

    public int width;
    public int height;
    public int maxFPS;
}
