/*
 * Tells whether a Bluetooth audio device (headset or A2DP) is connected, so call audio can be
 * routed to it instead of the loudspeaker. A device without Bluetooth, or with it switched off,
 * counts as not connected.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

public final class BluetoothHelper {

    private BluetoothHelper() {
    }

    public static boolean isBluetoothConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                || adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }
}
