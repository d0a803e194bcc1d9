/*
 * Async step in a capture pipeline. It receives a TotalCaptureResult and, when
 * CapturePipeline.isFlashRequired reports that flash is needed for this mode, switches the
 * pipeline timeout to FLASH_CHECK_TIMEOUT. It then hands the result to the pipeline's capture
 * task.
 */
package app.core;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import android.hardware.camera2.TotalCaptureResult;
import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureResultMapper implements AsyncFunction {
    public final CapturePipeline.Pipeline callback;
    public final int mode;

    public CaptureResultMapper(CapturePipeline.Pipeline pipeline, int mode) {
        this.callback = pipeline;
        this.mode = mode;
    }


    @Override
    public final ListenableFuture apply(Object totalCaptureResult) {
        TotalCaptureResult totalCaptureResult1 = (TotalCaptureResult) totalCaptureResult;
        if (CapturePipeline.isFlashRequired(this.mode, totalCaptureResult1)) {
            // The timeout is changed before the result reaches the capture task on the next line.
            this.callback.timeout = CapturePipeline.Pipeline.FLASH_CHECK_TIMEOUT;
        }
        return this.callback.captureTask.process(totalCaptureResult1);
    }
}
