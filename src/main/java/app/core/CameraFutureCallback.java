/*
 * Bridges a callback into a CallbackToFutureAdapter future. Success completes it with the held
 * CameraX and ignores the callback's own result; failure completes it exceptionally with the same
 * Throwable.
 */
package app.core;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraFutureCallback implements ResultCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraX camera;

    public CameraFutureCallback(CallbackToFutureAdapter.Completer completer, CameraX camera) {
        this.completer = completer;
        this.camera = camera;
    }

    @Override
    public final void onSuccess(Object result) {
        this.completer.set(this.camera);
    }

    @Override
    public final void onError(Throwable th) {
        this.completer.setException(th);
    }
}
