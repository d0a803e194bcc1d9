/*
 * A capture format of a camera: frame width, height and the highest frame rate.
 */
package com.yuntongxun.ecsdk;

public class CameraCapability implements java.io.Serializable {

    public int width;
    public int height;
    public int maxFPS;
}
