/*
 * Wraps a camera2 capture session in a CameraSessionCompat built with null.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraSessionWrapper {
    public final CameraSessionCompat session;

    public CameraSessionWrapper(CameraCaptureSession session) {
        this.session = new CameraSessionCompat(session, null);
    }
}
