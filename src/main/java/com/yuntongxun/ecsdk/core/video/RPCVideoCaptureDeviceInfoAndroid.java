/*
 * Opens an Android camera for a device chosen by its unique name and wraps it in an
 * RPCVideoCaptureAndroid. AllocateCamera scans the supplied device list and picks an opening
 * strategy from each device's frontCameraType. SearchOldFrontFacingCameras probes for older front
 * cameras: first through the default camera's "camera-id" parameter, then through vendor
 * twin-camera jars under /system/framework. It records the detected type and orientation on the
 * device it is given. The HTCEvo path loads a vendor class from such a jar with a DexClassLoader
 * and calls its static getFrontFacingCamera by reflection.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;
import android.hardware.Camera;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import app.core.CompositeHelper;

public class RPCVideoCaptureDeviceInfoAndroid {

    /**
     * Selects how AllocateCamera opens a device: GalaxyS and HTCEvo get dedicated allocators, and
     * every other value falls through to Camera.open with the device index.
     */
    public enum FrontFacingCameraType {
        None,
        GalaxyS,
        HTCEvo,
        Android23,
        FrontFacingCameraType
    };

    /**
     * Only checked for null when preparing the dex output folder; a null context leaves that
     * folder's base path empty.
     */
    protected Context mContext;
    /**
     * Holds the wrapper from the most recent successful AllocateCamera call and is replaced on
     * each one.
     */
    protected RPCVideoCaptureAndroid mRPCVideoCaptureAndroid;

    private static final String TAG = ECLogger.getLogger(RPCVideoCaptureDeviceInfoAndroid.class);

    private Camera AllocateEVOFrontFacingCamera()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The HTC jar is tried first and the Sprint jar second, and the class name is switched
        // together with the jar path.
        String DeviceClassName = "com.htc.hardware.twinCamDevice.FrontFacingCamera";
        File file = new File(
                "/system/framework/com.htc.hardware.twinCamDevice.jar");
        if (!file.exists()) {
            DeviceClassName = "com.sprint.hardware.twinCamDevice.FrontFacingCamera";
            file = new File(
                    "/system/framework/com.sprint.hardware.twinCamDevice.jar");
        }

        // With neither jar present this returns null, which makes AllocateCamera return null as
        // well.
        if (!file.exists()) {
            return null;
        }

        String pathDexFile = "";
        if (mContext != null) {
            pathDexFile = mContext.getFilesDir().getAbsolutePath();
            File fl = new File(pathDexFile, "dexfiles");
            if (!fl.exists())
                fl.mkdirs();
        }

        String dexoutputDir = CompositeHelper.concat(pathDexFile, "/dexfiles");
        // The jar's classes are optimised into the app-private "dexfiles" folder, with no
        // native library path, and the system class loader is used as parent.
        DexClassLoader dexClassLoader = new DexClassLoader(
                file.getAbsolutePath(), dexoutputDir, null,
                ClassLoader.getSystemClassLoader());
        Class deviceClass = dexClassLoader.loadClass(DeviceClassName);
        Class[] parameterTypes = new Class[0];
        Method getCameraMethod = deviceClass.getDeclaredMethod(
                "getFrontFacingCamera", parameterTypes);
        Object[] arguments = new Object[0];
        // The method is static, so the receiver is null; a result that is not a Camera throws
        // ClassCastException.
        return (Camera) getCameraMethod.invoke(null, arguments);
    }

    /**
     * Opens the default camera, sets its "camera-id" parameter to 2 and hands the open camera to
     * the caller, who must release it.
     */
    private Camera AllocateGalaxySFrontCamera() {
        Camera camera = Camera.open();
        Camera.Parameters params = camera.getParameters();
        params.set("camera-id", 2);
        camera.setParameters(params);
        return camera;
    }

    /**
     * Returns the parameters of an older-style front camera, or null if none is detected. As a
     * side effect it sets frontCameraType and orientation on newCaptureDevice. Every camera it
     * opens is released before it returns.
     */
    private Camera.Parameters SearchOldFrontFacingCameras(
            AndroidVideoCaptureDevice newCaptureDevice)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Camera.Parameters parameters = null;
        Camera camera = Camera.open();
        parameters = camera.getParameters();
        String parameterCameraId = parameters.get("camera-id");
        // The Galaxy S probe runs only when the default camera reports camera-id "1"; if switching
        // the id throws, the code falls through to the EVO check.
        if (parameterCameraId != null
                && parameterCameraId.equals("1")) {
            try {
                parameters.set("camera-id", 2);
                camera.setParameters(parameters);
                parameters = camera.getParameters();
                newCaptureDevice.frontCameraType = FrontFacingCameraType.GalaxyS;
                newCaptureDevice.orientation = 0;
                camera.release();
                return parameters;
            } catch (Exception ex) {
                ECLogger.printErrStackTrace(TAG, ex, "get Exception on SearchOldFrontFacingCameras ");
            }
        }

        // Release the camera before accessing another one
        camera.release();

        boolean hasEVOCamera = new File(
                "/system/framework/com.htc.hardware.twinCamDevice.jar")
                .exists();
        if (!hasEVOCamera) {
            // The Sprint jar is checked through CompositeHelper.fileExists, not File.exists.
            hasEVOCamera = CompositeHelper
                    .fileExists("/system/framework/com.sprint.hardware.twinCamDevice.jar");
        }

        if (hasEVOCamera) {
            newCaptureDevice.frontCameraType = FrontFacingCameraType.HTCEvo;
            newCaptureDevice.orientation = 0;

            // The EVO camera is opened only to read its parameters and is released at once.
            camera = AllocateEVOFrontFacingCamera();
            parameters = camera.getParameters();
            camera.release();
            return parameters;
        }
        return null;
    }

    /**
     * Passes index, context and voipApi unchanged to the RPCVideoCaptureAndroid constructor.
     * Returns null when no device name matches, when the chosen allocator yields no camera, or
     * when any step throws.
     */
    public RPCVideoCaptureAndroid AllocateCamera(int index, long context,
                                                 String deviceUniqueName, List<AndroidVideoCaptureDevice> captureDevices
            , ICallService voipApi) {
        try {
            ECLogger.d(TAG, "voip:AllocateCamera "
                    + deviceUniqueName);

            AndroidVideoCaptureDevice deviceInfo = null;
            Camera camera = null;
            Iterator<AndroidVideoCaptureDevice> iterator = captureDevices.iterator();
            while (iterator.hasNext()) {
                AndroidVideoCaptureDevice device = iterator.next();
                // The loop does not stop at the first match, so the last device with this name
                // sets deviceInfo.
                if (device.deviceUniqueName.equals(deviceUniqueName)) {
                    switch (device.frontCameraType) {
                        case GalaxyS:
                            camera = AllocateGalaxySFrontCamera();
                            break;
                        case HTCEvo:
                            camera = AllocateEVOFrontFacingCamera();
                            break;
                        default:
                            camera = Camera.open(device.index);
                            break;
                    }
                    deviceInfo = device;
                }
            }

            if (camera == null) {
                return null;
            }

            mRPCVideoCaptureAndroid = new RPCVideoCaptureAndroid(
                    index, context, camera, deviceInfo, voipApi);
            ECLogger.v(TAG, "voip:AllocateCamera - creating VideoCaptureAndroid"
                    + mRPCVideoCaptureAndroid);
            return mRPCVideoCaptureAndroid;
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on AllocateCamera ");
        }
        return null;
    }

}
