/*
 * Camera view callback that stores the camera view it was created for and adds no behaviour of its
 * own.
 */
package app.core;

import android.graphics.PointF;

public final class CameraViewDelegate extends CameraViewCallback {
    public final androidx.camera.view.b cameraView;

    static {
        new PointF(2.0f, 2.0f);
    }

    public CameraViewDelegate(androidx.camera.view.b cameraView) {
        this.cameraView = cameraView;
    }
}
