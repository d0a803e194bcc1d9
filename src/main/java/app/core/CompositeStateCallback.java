/*
 * Passes each camera device state event on to a fixed list of state callbacks, in the order they
 * were supplied. The constructor copies the given list and skips FakeStateCallback entries, so
 * later changes to the source list are not seen.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A camera state callback that delegates calls to several others.
 */
public final class CompositeStateCallback extends CameraDevice.StateCallback {

    public final ArrayList callbacks = new ArrayList<>();

    /**
     * Every element must be a CameraDevice.StateCallback, or the cast throws ClassCastException.
     */
    public CompositeStateCallback(ArrayList callbacks) {
        for (Object item : callbacks) {
            CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) item;
            if (stateCallback instanceof FakeStateCallback) {
                continue;
            }
            this.callbacks.add(stateCallback);
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // An exception thrown by one callback stops delivery to the callbacks after it, and the
        // same holds for every event method below.
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onOpened(camera);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onDisconnected(camera);
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onError(camera, error);
        }
    }

    @Override
    public void onClosed(CameraDevice camera) {
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((CameraDevice.StateCallback) it.next()).onClosed(camera);
        }
    }


}
