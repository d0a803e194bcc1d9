/*
 * Reports a camera's zoom range from its characteristics. The minimum is fixed at 1.0, and the
 * maximum is the device's max digital zoom, never below 1.0. The capture callbacks are empty, so
 * this listener has no effect on requests or results.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

public final class CameraZoomLimits implements CameraZoomManager.ZoomListener {
    public final CameraCharacteristicsReader characteristics;

    @Override
    public final void onCaptureRequest(CaptureRequestBuilder.RequestBuilder builder) {
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final void onCaptureStarted() {
    }

    public CameraZoomLimits(CameraCharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    @Override
    public final float getMaxZoom() {
        Float maxDigitalLimit = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing key gives 1.0, a reported 0.5 also gives 1.0, and a reported 4.0 is returned
        // unchanged.
        return maxDigitalLimit == null ? 1.0f : maxDigitalLimit.floatValue() < 1.0f ? 1.0f : maxDigitalLimit.floatValue();
    }
}
