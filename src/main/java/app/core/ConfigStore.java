/*
 * The push service's configuration store. Its SharedPreferences (prefs) hold the online config
 * values pushed by the server, under syncKey names for versioned item sets and ackKey names for
 * acknowledged items (ConfigSync writes both, plus a version per appid). message is the built-in
 * configuration that ConfigFetchTask decodes; notifyListeners hands it to every registered
 * ConfigListener. getValue reads a value of the cloud-control preferences (PreferenceObservable).
 * One instance is shared through getInstance.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;

public class ConfigStore {

    /** Told when configuration arrives; each callback does nothing unless overridden. */
    public static abstract class ConfigListener {
        /** The built-in configuration has been decoded and stored. */
        public void onConfigLoaded(ConfigMessage message) {
        }

        /** Dot settings arrived with the configuration. */
        public void onDotEnabled(NestedMessage dotInfo) {
        }
    }

    private static volatile ConfigStore instance;

    public final SharedPreferences prefs;
    /** Built-in configuration, null until ConfigFetchTask has decoded it. */
    public volatile ConfigMessage message;
    /** The fetch in progress; ConfigFetchTask clears it when it finishes. */
    public volatile ConfigFetchTask fetchTask;
    /** Guarded by this store's lock. */
    public final ArrayList<ConfigListener> listeners = new ArrayList<>();

    private ConfigStore() {
        prefs = PrefsHelper.getPrefs("mipush_oc");
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Key of an acknowledged (pushed) item, e.g. 12 gives "custom_oc_12"; separate from syncKey.
     */
    public static String ackKey(int id) {
        return "custom_oc_" + id;
    }

    /**
     * Key of an item from a versioned item set, e.g. 12 gives "normal_oc_12".
     */
    public static String syncKey(int id) {
        return "normal_oc_" + id;
    }

    /**
     * Puts the pair's value under key with the setter of its type (Integer, Long, String or
     * Boolean); a value of another type is not written.
     */
    public static void putValue(SharedPreferences.Editor editor, Pair pair, String key) {
        Object value = pair.second;
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    /**
     * Hands the store's message to a snapshot of its listeners, taken under the store's lock.
     */
    public static void notifyListeners(ConfigStore store) {
        ConfigListener[] snapshot;
        synchronized (store) {
            snapshot = store.listeners.toArray(new ConfigListener[0]);
        }
        ConfigMessage configMessage = store.message;
        for (ConfigListener listener : snapshot) {
            listener.onConfigLoaded(configMessage);
        }
    }

    /**
     * The cloud-control value stored under key as text, null when there is none.
     */
    public String getValue(String key) {
        Object value = PreferenceObservable.getInstance().getPreferences().getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }
}
