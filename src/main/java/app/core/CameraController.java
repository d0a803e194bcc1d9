/*
 * Contract for a camera component: start, stop, bind and unbind it, and query its state and mode.
 */
package app.core;

public interface CameraController {

    void startCamera();

    void stopCamera();

    int getState();

    androidx.camera.core.impl.q getCameraInfo();

    int getMode();

    void bindCamera();

    void unbindCamera();
}
