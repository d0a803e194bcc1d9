/*
 * Declares a camera capture session's contract: open it on a CameraDevice with a session config,
 * replace configs, stop repeating, then close or release it. Open and release complete through
 * ResultFuture.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public interface CaptureSessionController {

    ResultFuture<Void> open(androidx.camera.core.impl.q sessionConfig, CameraDevice cameraDevice, androidx.camera.camera2.internal.q opener);

    androidx.camera.core.impl.q getSessionConfig();

    void close();

    void setSessionConfig(androidx.camera.core.impl.q sessionConfig);

    void setConfigs(List<androidx.camera.core.impl.e> configs);

    void stopRepeating();

    List<androidx.camera.core.impl.e> getConfigs();

    ResultFuture release();
}
