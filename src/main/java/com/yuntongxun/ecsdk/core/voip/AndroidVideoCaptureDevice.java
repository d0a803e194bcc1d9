/*
 * A camera of the device as the capture device list knows it: its unique name, Camera index,
 * front-facing kind (special front cameras of some old devices) and the rotation its frames need.
 */
package com.yuntongxun.ecsdk.core.voip;

import com.yuntongxun.ecsdk.core.video.RPCVideoCaptureDeviceInfoAndroid;

public class AndroidVideoCaptureDevice {

    public String deviceUniqueName;
    public int index;
    public RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType frontCameraType =
            RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType.None;
    public int orientation;
}
