/*
 * Picks a camera ID. A non-negative request is checked against the number of cameras. A negative
 * request searches for the first back-facing camera, which is facing value 0.
 */
package app.core;

import android.hardware.Camera;
import android.util.Log;

public final class CameraHelper {
    public static int findCameraId(int requestedId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("o.dj5", "No cameras!");
            return -1;
        }
        boolean explicitId = requestedId >= 0;
        if (!explicitId) {
            // look for the first back-facing camera
            int i = 0;
            while (true) {
                if (i >= numberOfCameras) {
                    break;
                }
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == 0) {
                    requestedId = i;
                    break;
                }
                i++;
            }
        }
        // With 2 cameras: a request of 5 gives -1, and a request of -1 with no back camera found
        // gives 0; with no cameras at all the result is -1.
        return (requestedId < 0 || requestedId >= numberOfCameras) ? explicitId ? -1 : 0 : requestedId;
    }
}
