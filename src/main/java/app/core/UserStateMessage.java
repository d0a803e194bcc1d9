/*
 * Holds a device type string and an int network type, and toString prints both.
 */
package app.core;

public class UserStateMessage {
    public String deviceType;
    public int netType;

    @Override
    public final String toString() {
        return "UserStateMessage{deviceType='" + deviceType + "', netType=" + netType + '}';
    }
}
