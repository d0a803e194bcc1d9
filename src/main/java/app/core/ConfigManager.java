/*
 * Settings of the red-packet client, kept in the app's "rp_config" preferences: the partner
 * (the company that runs the red packets) shown as a subtitle, the token and device id sent with
 * every request, the server's limits (largest group packet count, largest recharge) and user
 * choices (last pay type, whether pay passwords are hashed). getInstance opens the preferences of
 * the running application the first time; preferences and editor are shared by all callers.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


public final class ConfigManager {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private static ConfigManager instance;

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        if (preferences == null) {
            Context context = AppUtils.application;
            if (context == null) {
                context = currentApplication();
            }
            if (context != null) {
                init(context);
            }
        }
        return instance;
    }

    /** Opens the settings under the given context's application. */
    public static synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("rp_config", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The partner's name, shown as the subtitle of the red-packet screens; empty when not set. */
    public String getPartnerName() {
        return preferences == null ? "" : preferences.getString("SHARED_KEY_PARTNER_NAME", "");
    }
}
