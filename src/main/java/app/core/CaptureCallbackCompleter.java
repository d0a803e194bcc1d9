/*
 * Routes capture callbacks onto a CallbackToFutureAdapter completer. a fails the future with an
 * OperationCanceledException saying the camera is closed. b completes it with a null value, and c
 * fails it with a CameraControlException.
 */
package app.core;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.core.gt;
import app.core.lu;

public final class CaptureCallbackCompleter extends lu {
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureCallbackCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void a() {
        // The completer is read into a local before the null check; when it is null, this call
        // does nothing.
        CallbackToFutureAdapter.Completer current = this.completer;
        if (current != null) {
            current.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public final void b(gt cameraCaptureResult) {
        this.completer.set(null);
    }

    @Override
    public final void c(CameraCaptureFailure cameraCaptureFailure) {
        CallbackToFutureAdapter.Completer current = this.completer;
        if (current != null) {
            current.setException(new CameraControlInternal.CameraControlException());
        }
    }
}
