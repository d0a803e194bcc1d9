/*
 * Told by ProximitySensorListener, on its handler's thread, whether something is near the
 * proximity sensor (true) or has moved away (false).
 */
package app.core;

public interface ProximityStateListener {
    void setEnabled(boolean near);
}
