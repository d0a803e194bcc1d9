/*
 * Writes every entry of the map into the named SharedPreferences file as a string and commits
 * synchronously, while keys absent from the map keep their stored values.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

public final class PreferencesUtils {
    public static void saveMapToPreferences(Context context, String name, HashMap map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : (Set<String>) map.keySet()) {
                editor.putString(key, (String) map.get(key));
            }
            editor.commit();
        }
    }
}
