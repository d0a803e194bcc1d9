/*
 * The cameras of the device as the engine sees them: Init lists each camera (index, unique name,
 * facing and orientation) as an AndroidVideoCaptureDevice; reInit lists them again after a
 * camera came or went. sInstance is the one list the core service keeps.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.hardware.Camera;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.video.RPCVideoCaptureDeviceInfoAndroid;

import java.util.ArrayList;
import java.util.List;

public class VideoCaptureDeviceInfoAndroid {
    private static final String TAG = ECLogger.getLogger(VideoCaptureDeviceInfoAndroid.class);

    public static VideoCaptureDeviceInfoAndroid sInstance;

    public final List<AndroidVideoCaptureDevice> deviceList = new ArrayList<>();

    public static synchronized VideoCaptureDeviceInfoAndroid getInstance() {
        if (sInstance == null) {
            sInstance = new VideoCaptureDeviceInfoAndroid();
            sInstance.Init();
        }
        return sInstance;
    }

    /** Lists the cameras; returns their number, or -1 when the camera service fails. */
    public synchronized int Init() {
        deviceList.clear();
        try {
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                AndroidVideoCaptureDevice device = new AndroidVideoCaptureDevice();
                device.index = i;
                device.orientation = info.orientation;
                boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                device.frontCameraType = front ? RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType.Android23
                        : RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType.None;
                device.deviceUniqueName = "Camera " + i + ", Facing " + (front ? "front" : "back")
                        + ", Orientation " + info.orientation;
                deviceList.add(device);
            }
        } catch (RuntimeException e) {
            ECLogger.e(TAG, "Init camera list failed " + e.getMessage());
            return -1;
        }
        ECLogger.d(TAG, "Init found %d cameras", deviceList.size());
        return deviceList.size();
    }

    public int reInit() {
        return Init();
    }
}
