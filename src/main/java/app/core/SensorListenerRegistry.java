/*
 * Multiplexes sensor callbacks. Static arrays indexed by sensor type hold each type's
 * registrations, its current SensorManager rate and its latest event. The singleton INSTANCE is
 * registered once per type at the smallest requested sampling period, on a handler thread from
 * HandlerThreadPool. registerListener and unregisterListener edit the lists and then call
 * updateSensorRate to bring the system registration in line. When no type has listeners left, the
 * provider stops and the thread is released. onSensorChanged copies accelerometer and gyroscope
 * events into each listener and measures the accelerometer rate.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorListenerRegistry extends BaseRtkProvider implements SensorEventListener {
    /**
     * Sensor types must be below 128 to index these arrays. CopyOnWriteArrayList lets
     * onSensorChanged iterate while registrations change.
     */
    public static final List<SensorRegistration>[] sensorListeners = new List[128];
    /**
     * Holds the period currently registered with SensorManager for each type; a slot is null while
     * that type is unregistered.
     */
    public static final SensorState[] sensorStates = new SensorState[128];
    /**
     * Holds the latest event per type, written on every callback and cleared when the type loses
     * its last listener.
     */
    public static final SensorEvent[] lastEvents = new SensorEvent[128];
    public static synchronized void registerListener(int sensorType, SensorCallback listener) {
        try {
            if (listener == null) {
                return;
            }
            // Every type ends up requesting 40000, which is passed to
            // SensorManager.registerListener as the sampling period in microseconds.
            int sampleSpeed = 40000;
            if (sensorType != Sensor.TYPE_ACCELEROMETER
                    && sensorType != Sensor.TYPE_GYROSCOPE) {
                sampleSpeed = Math.max(40000, 40000);
            }
            SensorManager sensorManager = (SensorManager) DeviceInfo2.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            // If the device has no such sensor, the method returns without recording the listener.
            if (sensor == null) {
                return;
            }
            SensorListenerRegistry provider = INSTANCE;
            // The provider is started only once, on the pooled thread; its handler later receives
            // the sensor callbacks.
            if (!provider.isRunning()) {
                HandlerThread thread = HandlerThreadPool.getThread("th_loc_sensor");
                provider.start(thread.getLooper());
            }

            List<SensorRegistration> listeners = sensorListeners[sensorType];
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<SensorRegistration>();
                sensorListeners[sensorType] = listeners;
            }
            int listenerIndex = -1;
            // Listeners are matched by identity. Registering the same callback twice keeps one
            // entry, with the smaller of the two periods.
            for (int i = 0; i < listeners.size(); i++) {
                SensorRegistration registration = listeners.get(i);
                if (listener == registration.listener) {
                    listenerIndex = i;
                }
            }
            if (listenerIndex < 0) {
                SensorRegistration registration = new SensorRegistration();
                registration.listener = listener;
                registration.sampleSpeed = sampleSpeed;
                listeners.add(registration);
            } else {
                SensorRegistration registration = listeners.get(listenerIndex);
                int newDelay = Math.min(registration.sampleSpeed, sampleSpeed);
                registration.sampleSpeed = newDelay;
            }
            updateSensorRate(sensorType);
        } catch (Throwable th) {
            Logger.logError("AndSensorPro", "registerSensorListener error.", th);
        }
    }
    /**
     * Returns false when the type has no list. An empty list unregisters the sensor, clears all
     * three slots and returns false. Otherwise the sensor is registered at the smallest requested
     * period, and the method returns true without re-registering when that period is already
     * recorded.
     */
    public static boolean updateSensorRate(int sensorType) {
        List<SensorRegistration> listeners = sensorListeners[sensorType];
        if (listeners == null) {
            return false;
        }
        SensorManager sensorManager = (SensorManager) DeviceInfo2.getSystemService(Context.SENSOR_SERVICE);
        boolean succ = false;
        SensorState state = sensorStates[sensorType];
        SensorListenerRegistry provider = INSTANCE;
        if (listeners.isEmpty()) {
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            sensorManager.unregisterListener(provider, sensor);
            sensorStates[sensorType] = null;
            sensorListeners[sensorType] = null;
            lastEvents[sensorType] = null;
            return false;
        }
        int minimumDelay = Integer.MAX_VALUE;
        for (int i = 0; i < listeners.size(); i++) {
            SensorRegistration registration = listeners.get(i);
            if (minimumDelay > registration.sampleSpeed) {
                minimumDelay = registration.sampleSpeed;
            }
        }
        if (state != null && (minimumDelay == state.rate)) {
            return true;
        }

        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        // The old registration is removed before the new one is added, so only one registration
        // for this sensor is live.
        sensorManager.unregisterListener(provider, sensor);
        // Passing the provider's handler makes onSensorChanged run on the pooled sensor thread.
        // The returned value is the result of this registerListener call.
        succ = sensorManager.registerListener(provider, sensor, minimumDelay, provider.getHandler());

        if (state == null) {
            state = new SensorState();
            state.rate = minimumDelay;
        } else {
            state.rate = minimumDelay;
        }
        sensorStates[sensorType] = state;
        return succ;
    }
    /**
     * Errors are caught and logged under the provider tag rather than passed to the caller.
     */
    public static synchronized void unregisterListener(int sensorType, SensorCallback listener) {
        if (listener == null) {
            return;
        }
        try {
            List<SensorRegistration> listeners = sensorListeners[sensorType];
            if (AppUtils2.isEmptyCollection(listeners)) {
                return;
            }
            boolean emptyLogging = AppUtils2.isEmptyCollection(listeners);
            int count = emptyLogging ? 0 : listeners.size();
            int index = -1;
            for (int i = 0; i < count; i++) {
                SensorRegistration registration = listeners.get(i);
                if (listener == registration.listener) {
                    index = i;
                }
            }
            if (index >= 0) {
                listeners.remove(index);
            }
            updateSensorRate(sensorType);
            boolean exit = true;
            // Scans every type slot; the provider stops only when all lists are gone, and the
            // pooled thread is then released with delay 0.
            for (int i = 0; i < 128; i++) {
                if (sensorListeners[i] != null) {
                    exit = false;
                    break;
                }
            }
            if (exit) {
                SensorListenerRegistry provider = INSTANCE;
                provider.stopSensors();
                HandlerThreadPool.releaseThread("th_loc_sensor", 0L);
            }
        } catch (Throwable throwable) {
            Logger.logError("AndSensorPro", "unregisterSensorListener error.", throwable);
        }
    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    public static final class SensorRegistration {
        public int sampleSpeed;
        public SensorCallback listener;
    }
    public interface SensorCallback {

    }
    public static final class SensorState {
        public int rate;
    }
    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        final int sensorType = sensor.getType();
        // The event is stored before the list check, so a type with no listeners still updates its
        // slot.
        lastEvents[sensorType] = event;
        List<SensorRegistration> list = sensorListeners[sensorType];
        if (list == null) {
            return;
        }
        for (SensorRegistration registration : list) {
            // Every registered callback must be a SensorSampler.SensorDataListener, or this cast
            // throws.
            SensorSampler.SensorDataListener listener = (SensorSampler.SensorDataListener) registration.listener;
            if (sensorType != Sensor.TYPE_ACCELEROMETER) {
                if (sensorType == Sensor.TYPE_GYROSCOPE) {
                    listener.gyroscopeEvent = event;
                }
                continue;
            }
            listener.accelerometerEvent = event;
            // The sample rate is measured over every 25 accelerometer events
            if (++listener.sampleCount != 25 && listener.lastRateTime != 0L) {
                continue;
            }
            long currentTime = System.currentTimeMillis();
            // The first measurement, and any window that ends in the same millisecond it began,
            // report 50.0.
            double rate = 50.0;
            if (listener.lastRateTime != 0L) {
                if (currentTime != listener.lastRateTime) {
                    // The window covers 25 events. Example: 25 events in 500 ms give 20 ms each,
                    // so 1000 / 20 = 50 events per second.
                    rate = 1000.0 / ((currentTime - listener.lastRateTime) / 25.0);
                }
                listener.sampleRate = rate;
            } else {
                listener.sampleRate = 50.0;
            }
            listener.lastRateTime = currentTime;
            listener.sampleCount = 0;
        }
    }
    @Override
    public final void handleMessage(Message msg) throws Exception {

    }
    @Override
    public final void onStart() {

    }
    @Override
    public final int getSensorLooperCount(Looper looper) {
        return 0;
    }
    public static final SensorListenerRegistry INSTANCE = new SensorListenerRegistry();

    @Override
    public final String getTag() {
        return "AndSensorPro";
    }
}
