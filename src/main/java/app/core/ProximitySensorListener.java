/*
 * Turns proximity sensor readings into near or far toggles and posts them to a handler, so the
 * toggle runs on that handler's thread instead of inside the sensor callback.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class ProximitySensorListener implements SensorEventListener {
    public ProximityStateListener listener;

    public Handler handler;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Handler handler = this.handler;
        float distance = sensorEvent.values[0];
        // Readings of 45 or less post a near toggle and readings of 450 or more post a far one.
        // Values in between post nothing. The handler must be set before events arrive, or posting
        // fails with a null pointer.
        if (distance <= 45.0f) {
            handler.post(new DeferredToggleRunnable(this, true));
        } else if (distance >= 450.0f) {
            handler.post(new DeferredToggleRunnable(this, false));
        }
    }

}
