/*
 * Lazily opens and caches one SharedPreferences file in device-protected storage, which Android
 * makes readable before the user unlocks the device.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHolder {
    public static SharedPreferences preferences;
    public static synchronized SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
