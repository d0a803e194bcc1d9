/*
 * Pairs a camera configuration with a MainThreadLiveData of CameraState. The live data is seeded
 * at construction, so observers get a value before any camera event.
 */
package app.core;

import androidx.camera.core.CameraState;

public final class CameraStateHolder {

    public final androidx.camera.core.impl.d cameraConfig;
    public final MainThreadLiveData<CameraState> cameraState;

    public CameraStateHolder(androidx.camera.core.impl.d cameraConfig) {
        this.cameraConfig = cameraConfig;
        cameraState = new MainThreadLiveData<>();
        MainThreadLiveData<CameraState> liveData = cameraState;
        // The initial state is CLOSED with a null second argument.
        liveData.postLatest(new androidx.camera.core.b(CameraState.Type.CLOSED, null));
    }
}
