/*
 * Watches device orientation. When the display rotation differs from the last one recorded in the
 * shared CameraOrientationState, it records the new rotation and posts a runnable built from the
 * callback, to run after 250 ms.
 */
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.YTXCameraPreview$c;

public final class OrientationListener2 extends OrientationEventListener {
    public final CameraOrientationState state;

    public OrientationListener2(CameraOrientationState state, Context context) {
        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
        super(context, 3);
        this.state = state;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        CameraOrientationState state = this.state;
        WindowManager windowManager = (WindowManager) state.windowManager;
        YTXCameraPreview$c callback = (YTXCameraPreview$c) state.callback;
        // Nothing happens until both the window manager and the callback are set.
        if (windowManager != null) {
            if (callback != null) {
                int rotation = windowManager.getDefaultDisplay().getRotation();
                if (rotation != state.lastRotation) {
                    state.lastRotation = rotation;
                    callback.this$0.f.postDelayed(new com.journeyapps.barcodescanner.a(callback), 250L);
                }

            }
        }
    }
}
