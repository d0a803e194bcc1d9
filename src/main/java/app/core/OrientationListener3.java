/*
 * Tracks a heading in degrees from rotation-vector sensor events, keeping the latest value in
 * azimuthDegrees, which is written under this object's lock.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 屏幕方向传感器
 */
public final class OrientationListener3 implements SensorEventListener {

    public final SensorManager sensorManager;
    public final boolean sensorAvailable;
    public boolean listening;
    public double azimuthDegrees;
    public static volatile OrientationListener3 instance;

    public OrientationListener3(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Stays false when the system returns no SensorManager.
        this.sensorAvailable = sensorManager != null;
    }

    /**
     * 虚拟传感器
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        final int sensorType = 11;
        try {
            //过滤掉非虚拟传感器类型
            if (sensorEvent.sensor.getType() != sensorType) {
                return;
            }
            //属于虚拟传感器类型
            float[] rotationVector = new float[16];
            float[] orientation = new float[3];
            SensorManager.getRotationMatrixFromVector(rotationVector, sensorEvent.values);
            SensorManager.getOrientation(rotationVector, orientation);
            double azimuth = orientation[0];
            synchronized (this) {
                // Converts radians to degrees, so 1.5708 gives about 90. getOrientation's azimuth
                // spans minus pi to pi, so the stored value lies near -180 to 180. Any exception
                // is swallowed and the old value is kept.
                this.azimuthDegrees = azimuth * 180 / 3.1415926;
            }
        } catch (Throwable ex) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
