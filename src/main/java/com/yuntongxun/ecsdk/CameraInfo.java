/*
 * A camera of the device with its capabilities.
 */
package com.yuntongxun.ecsdk;

public class CameraInfo implements java.io.Serializable {
}
