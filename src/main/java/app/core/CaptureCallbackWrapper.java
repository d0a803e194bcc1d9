/*
 * Holds a camera2 capture callback for use as a CameraX CameraCaptureCallback, and the constructor
 * throws NullPointerException when the callback is null.
 */
package app.core;

import androidx.camera.core.impl.CameraCaptureCallback;
import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CameraCaptureCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback2) {
        if (captureCallback2 != null) {
            this.captureCallback = captureCallback2;
            return;
        }
        throw new NullPointerException("captureCallback is null");
    }
}
