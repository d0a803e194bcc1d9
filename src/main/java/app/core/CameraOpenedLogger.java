/*
 * When the camera opens, this logs its facing, orientation and mirror flag, passes the preview
 * size to FaceLiveHelper and then posts a face check.
 */
package app.core;

import android.hardware.Camera;

public class CameraOpenedLogger implements CameraOpenListener {
    public final void onCameraOpened(Camera camera, int cameraFacing, int displayOrientation, boolean mirror) {
        String tt = "onCameraOpened: " + cameraFacing + "  " + displayOrientation + " ";

        Logger6.logVerboseTagged(FaceLiveHelper.getTag(), tt + mirror);

        Camera.Parameters parameters = camera.getParameters();
        // The preview size is stored before the face check is posted.
        FaceLiveHelper.setPreviewSize(parameters.getPreviewSize());
        FaceLiveHelper.postFaceCheck();
    }
}
