/*
 * Closes a camera2 device. A null device throws NullPointerException.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceUtils {
    public static void closeDevice(CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
