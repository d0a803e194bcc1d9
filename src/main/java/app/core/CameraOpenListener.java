/*
 * Told when the camera helper has opened a camera: the camera, which camera it is, the display
 * orientation the preview is shown in, and whether the preview is mirrored.
 */
package app.core;

import android.hardware.Camera;

public interface CameraOpenListener {
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean mirror);
}
