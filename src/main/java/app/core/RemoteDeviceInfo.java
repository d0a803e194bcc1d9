/*
 * Holds one remote device's account, device, state and network values, with nested entries of the
 * same type in users.
 */
package app.core;

import java.util.List;

public class RemoteDeviceInfo {

    private String useracc;
    private int device;
    private int state;
    private int network;
    private int substate;
    private List<RemoteDeviceInfo> users;
    private List<Object> allusers;

    public final int getDevice() {
        return device;
    }

    public final int getNetwork() {
        return network;
    }

    public final int getState() {
        return state;
    }

    public final List<RemoteDeviceInfo> getUsers() {
        return users;
    }

    public final String getUserAcc() {
        String s = this.useracc;
        // A missing account is returned as an empty string, so callers never get null.
        if (s == null) return "";

        return s;
    }
}
