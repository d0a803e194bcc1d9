/*
 * Inspects each camera2 capture result to finish a pending future. Mode 0 treats target as a
 * CaptureRequestTracker and completes its update completer once a result from the matching tagged
 * request arrives. Any other mode treats target as a TorchStateTracker. It completes that
 * tracker's pending completer when the request's flash mode agrees with the requested torch state.
 * Both branches return false.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultHandler implements CaptureResultDispatcher.CaptureCallback {

    public final Object target;

    public final int mode;

    public CaptureResultHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult captureResult) {
        switch (mode) {
            case 0:
                CaptureRequestTracker tracker = (CaptureRequestTracker) this.target;
                Object tag;
                Integer requestHash;
                // The request tag must be a RequestTagMap whose "Camera2CameraControl" entry
                // equals the pending completer's hash code. Untagged results, or results tagged
                // for another completer, leave it pending.
                CallbackToFutureAdapter.a completer = null;
                // Complete only when the result belongs to the request tagged with the pending completer
                if (tracker.updateCompleter != null
                        && (tag = captureResult.getRequest().getTag()) instanceof RequestTagMap
                        && (requestHash = (Integer) ((RequestTagMap) tag).tags.get("Camera2CameraControl")) != null
                        && requestHash.equals(tracker.updateCompleter.hashCode())) {
                    completer = tracker.updateCompleter;
                    // The field is cleared before the copy is completed, so a later result for the
                    // same request cannot complete it a second time.
                    tracker.updateCompleter = null;
                }
                if (completer != null) {
                    completer.a(null);
                }
                return false;
            default:
                TorchStateTracker target = (TorchStateTracker) this.target;
                if (target.pendingCompleter != null) {
                    Integer flashMode = captureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                    // Flash mode 2 is CaptureRequest's FLASH_MODE_TORCH. For example, with
                    // enableTorchRequested true, a result with mode 2 completes the future, while
                    // mode 0 or a missing value keeps it waiting.
                    if ((flashMode != null && flashMode == 2) == target.enableTorchRequested) {
                        target.pendingCompleter.a(null);
                        // Clearing the field after completing keeps the same completer from being
                        // completed again.
                        target.pendingCompleter = null;
                    }
                }
                return false;
        }
    }
}
