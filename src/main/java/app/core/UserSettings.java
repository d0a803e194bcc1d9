/*
 * Lazily created shared holder whose getDefaultText passes its context field and null to
 * DeviceIdHelper.getUtdid, so context must be set first.
 */
package app.core;

import android.content.Context;

public final class UserSettings {
    public static UserSettings instance;
    public Context context;

    public static UserSettings getInstance() {
        if (instance == null) {
            instance = new UserSettings();
        }
        return instance;
    }

    public String getDefaultText() {
        return DeviceIdHelper.getUtdid(context, null);
    }
}
