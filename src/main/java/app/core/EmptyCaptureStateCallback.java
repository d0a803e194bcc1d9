/*
 * Serves wherever a capture-session state callback is required but no reaction is wanted.
 * onConfigured and onConfigureFailed are abstract in the base class and must be overridden; the
 * rest replace the default empty hooks.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/**
 * A {@link CameraCaptureSession.StateCallback} that no-ops for all
 * callbacks.
 */
public final class EmptyCaptureStateCallback extends CameraCaptureSession.StateCallback {
    @Override
    public final void onConfigured(CameraCaptureSession session) {

    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {

    }

    @Override
    public final void onReady(CameraCaptureSession session) {
    }

    @Override
    public final void onActive(CameraCaptureSession session) {
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession session) {
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
    }

    @Override
    public final void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
    }
}
