/*
 * Stand-in of the skin library (not served): remembers the chosen skin's name ("" is the default
 * skin) in the app's shared preferences.
 */
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    private static final String FILE = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    private static SkinPreference sInstance;
    private final SharedPreferences mPref;

    private SkinPreference(Context context) {
        mPref = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new SkinPreference(context);
        }
    }

    /** Null until the skin manager was set up. */
    public static SkinPreference getInstance() {
        return sInstance;
    }

    public String getSkinName() {
        return mPref.getString(KEY_SKIN_NAME, "");
    }

    public SkinPreference setSkinName(String name) {
        mPref.edit().putString(KEY_SKIN_NAME, name == null ? "" : name).apply();
        return this;
    }

    public int getSkinStrategy() {
        return mPref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public SkinPreference setSkinStrategy(int strategy) {
        mPref.edit().putInt(KEY_SKIN_STRATEGY, strategy).apply();
        return this;
    }
}
