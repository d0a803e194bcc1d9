/*
 * A camera of the device: its index, name, facing and orientation, and the capture formats it
 * offers (caps).
 */
package com.yuntongxun.ecsdk;

public class CameraInfo implements java.io.Serializable {

    public int index;
    public String name;
    public int facing;
    public int orientation;
    public CameraCapability[] caps;
}
