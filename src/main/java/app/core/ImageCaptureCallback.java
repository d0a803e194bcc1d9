/*
 * Connects camera capture callbacks to a CallbackToFutureAdapter completer. The capture request's
 * future resolves with null on success and fails with an ImageCaptureException on failure or
 * cancellation.
 */
package app.core;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageCaptureCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;

    public ImageCaptureCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        // The capture result is not passed on; whichever callback comes first settles the future,
        // and the completer ignores later attempts.
        this.completer.set(null);
    }

    @Override
    public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
        StringBuilder sb = new StringBuilder("Capture request failed with reason ");
        sb.append(cameraCaptureFailure.getReason());
        this.completer.setException(new ImageCaptureException(2, sb.toString()));
    }

    @Override
    public final void onCaptureCancelled() {
        this.completer.setException(new ImageCaptureException(3, "Capture request is cancelled because camera is closed"));
    }
}
