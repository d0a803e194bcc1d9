/*
 * Capture callback with empty bodies for cancel, completion and failure, usable wherever a
 * callback is required but no reaction is wanted.
 */
package app.core;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * A CameraCaptureCallback that does nothing.
 */
public final class NoOpCameraCaptureCallback extends CameraCaptureCallback {
    @Override
    public final void onCaptureCancelled(int captureConfigId) {
    }

    @Override
    public final void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
    }

    @Override
    public final void onCaptureFailed(int captureConfigId, CameraCaptureFailure cameraCaptureFailure) {
    }
}
