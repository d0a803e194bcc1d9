/*
 * Forwards characteristic lookups and camera opening to the inherited camera manager. Each checked
 * CameraAccessException is rethrown as CameraAccessExceptionCompat, so callers handle a single
 * exception type.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

public final class Camera2Wrapper extends ShutterSoundCameraCompat {

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public final void openCamera(String cameraId, SequentialExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        try {
            // Executor-based overload: the state callbacks arrive on the given SequentialExecutor,
            // which runs them one at a time in submission order.
            cameraManager.openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    public Camera2Wrapper(Context context, CameraManagerSupport.Params cameraManagerParams) {
        super(context, cameraManagerParams);
    }
}
