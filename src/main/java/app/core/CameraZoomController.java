/*
 * Zoom strategy that uses the camera's zoom-ratio control. The minimum and maximum come from the
 * zoom ratio range read once when the controller is built. The default request sets a ratio of
 * 1.0. It keeps no per-capture state, so capture-completed and reset do nothing.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class CameraZoomController implements ZoomHandler.ZoomStrategy {
    public final Range<Float> zoomRatioRange;

    public CameraZoomController(CharacteristicsWrapper characteristics) {
        // Read once at construction; later changes to the characteristics are not seen.
        this.zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public final void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void applyDefaultZoom(RequestOptions.Builder builder) {
        // A ratio of 1.0 means no zoom, whatever the range limits are.
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f));
    }

    @Override
    public final float getMaxZoom() {
        return this.zoomRatioRange.getUpper().floatValue();
    }

    @Override
    public final float getMinZoom() {
        return this.zoomRatioRange.getLower().floatValue();
    }
}
