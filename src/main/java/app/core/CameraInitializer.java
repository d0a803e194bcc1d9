/*
 * A Runnable that, when run, hands a CameraX initialization step to the stored executor. It passes
 * along the CameraX instance, the executor, the completer and the start time captured at
 * construction.
 */
package app.core;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/**
 * <p>Class: CameraInitializer</p>
 */

public final class CameraInitializer implements Runnable {

    public final CameraX cameraX;
    public final Executor executor;
    public final long startTime;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraInitializer(CameraX cameraX, Executor executor, long startTime,
                      CallbackToFutureAdapter.Completer completer) {
        this.cameraX = cameraX;
        this.executor = executor;
        this.startTime = startTime;
        this.completer = completer;
    }

    @Override
    public void run() {
        this.executor.execute(new androidx.camera.core.f(this.cameraX, this.cameraX.i, this.executor, this.completer, this.startTime));
    }
}
