/*
 * Watches the proximity sensor during a call and tells the call screen whether the screen should
 * be on (nothing near) or off (the phone is held to the ear). Only changes are reported; the last
 * reading is shared, and resetLastState forgets it so the next reading is reported again.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorController implements SensorEventListener {

    public interface OnSensorEventListener {
        /** on true: nothing near, the screen may be on; false: something near, screen off. */
        void onSensorEvent(boolean on);
    }

    private static Boolean sLastOn;

    private final SensorManager sensorManager;
    private final Sensor proximity;
    private OnSensorEventListener callBack;

    public SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximity = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    public static synchronized void resetLastState() {
        sLastOn = null;
    }

    public void setSensorCallBack(OnSensorEventListener listener) {
        callBack = listener;
        if (sensorManager != null && proximity != null) {
            sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void removeSensorCallBack() {
        callBack = null;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values == null || event.values.length == 0) {
            return;
        }
        boolean on = event.values[0] >= event.sensor.getMaximumRange();
        synchronized (SensorController.class) {
            if (sLastOn != null && sLastOn == on) {
                return;
            }
            sLastOn = on;
        }
        if (callBack != null) {
            callBack.onSensorEvent(on);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
