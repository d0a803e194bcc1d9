/*
 * Wraps camera characteristic lookups and camera opening so that one platform crash surfaces as
 * CameraAccessExceptionCompat instead of a plain RuntimeException. isShutterSoundCrash recognizes
 * that crash only on API level 28, only for an exception whose class is exactly RuntimeException,
 * and only when its top stack frame is a method named _enableShutterSound. Every other exception
 * is rethrown unchanged.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

public class ShutterSoundCameraCompat extends CameraCompatBase {
    public ShutterSoundCameraCompat(Context context, CameraCompatBase.Params params) {
        super(context, params);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            CameraCharacteristics characteristics = super.getCameraCharacteristics(cameraId);
            return characteristics;
        } catch (RuntimeException e) {
            if (isShutterSoundCrash(e)) {
                throw new CameraAccessExceptionCompat(e);
            }
            throw e;
        }
    }

    // On API 28 a plain RuntimeException can be thrown from _enableShutterSound
    public static boolean isShutterSoundCrash(RuntimeException e) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean matches = false;
        if (sdkInt == 28) {
            // Exact class comparison means subclasses such as IllegalStateException never match.
            matches = e.getClass().equals(RuntimeException.class);
            boolean shutterSound = false;
            if (matches) {
                StackTraceElement[] stackTrace = e.getStackTrace();
                // A null or empty stack trace cannot match, so such exceptions are rethrown as
                // they are.
                if (stackTrace != null && stackTrace.length > 0) {
                    shutterSound = "_enableShutterSound".equals(stackTrace[0].getMethodName());
                }

                matches = shutterSound;
            }

            if (matches) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void openCamera(String cameraId, SequentialExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            if (isShutterSoundCrash(e)) {
                throw new CameraAccessExceptionCompat(e);
            } else {
                throw e;
            }
        }
    }
}
