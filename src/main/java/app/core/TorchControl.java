/*
 * Turns the camera torch on or off and publishes the torch state as 0 or 1 in main-thread
 * LiveData. The constructor reads whether a flash unit exists and registers a capture-result
 * listener with the camera control. enableTorch fails at once when there is no flash or the camera
 * is inactive. Otherwise it forwards the request and keeps its completer as pending, cancelling
 * any earlier pending completer.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Implementation for achieving the torch feature of the camera.
 */
public final class TorchControl {

    /** Whether torch feature is available. */
    public final boolean hasFlash;
    public final CameraControlImpl cameraControlImpl;
    public final MainThreadLiveData<Integer> torchState;

    /** Whether torch is requested to be enabled. */
    public boolean enableTorchRequested = false;

    /** Whether the camera is active. */
    public boolean active = false;
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;

    public TorchControl(CameraControlImpl cameraControlImpl, CameraCharacteristicsReader cameraCharacteristicsReader, SequentialExecutor executor) {

        this.cameraControlImpl = cameraControlImpl;
        Boolean available = cameraCharacteristicsReader.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing characteristic counts as no flash unit.
        this.hasFlash = available != null && available;
        this.torchState = new MainThreadLiveData<>(0);
        cameraControlImpl.addCaptureResultListener(new CaptureResultListener(this, 1));
    }

    /**
     * Enables torch features.
     *
     * @param completer   The torch future completer which is used to notify whether enabling torch
     *                    failed or was canceled.
     * @param enableTorch Whether enables torch.
     */
    public void enableTorch(CallbackToFutureAdapter.Completer<Void> completer, boolean enableTorch) {

        if (!hasFlash) {
            if (completer != null) {
                completer.setException(new IllegalStateException("No flash unit"));
            }
            return;
        }

        // The state is reset to 0 before the cancellation, so observers see the torch off whenever
        // a request arrives while the camera is inactive.
        if (!active) {
            updateTorchState(0);

            if (completer != null) {
                completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            }
            return;
        }

        enableTorchRequested = enableTorch;
        cameraControlImpl.setTorch(enableTorch);
        updateTorchState(enableTorch ? 1 : 0);

        // Only one request is pending at a time: the earlier completer is failed before the new
        // one, which may be null, replaces it.
        if (pendingCompleter != null) {
            pendingCompleter.setException(
                    new CameraControl.OperationCanceledException("There is a new enableTorch being set"));
        }

        pendingCompleter = completer;
    }

    private void updateTorchState(int state) {
        Integer value = state;
        // setValue is used on the main thread and postValue elsewhere, so this method can be
        // called from any thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            torchState.setValue(value);
        } else {
            torchState.postValue(value);
        }
    }

}
