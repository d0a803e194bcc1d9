/*
 * Passes SharedPreferences change events on to java.util.Observable observers, with the changed
 * key. A single shared instance holds the preferences named by prefsName.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Observable;

public final class PreferenceObservable extends Observable implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static volatile SharedPreferences prefs;
    public static volatile PreferenceObservable instance;
    public static volatile String prefsName = "cc_c_t_m_l_";

    public PreferenceObservable() {
        super();
        prefs = PrefsHelper.getPrefs(prefsName);
    }

    public static synchronized PreferenceObservable getInstance() {
        // The whole method is synchronized, so concurrent first calls still create only one
        // instance.
        if (instance == null) {
            synchronized (PreferenceObservable.class) {
                instance = new PreferenceObservable();
            }
        }
        return instance;
    }

    public synchronized SharedPreferences getPreferences() {
        // Reloads the preferences if the static field has been cleared.
        if (prefs == null) {
            prefs = PrefsHelper.getPrefs(prefsName);
        }
        return prefs;
    }

    public synchronized void unregister() {
        if (prefs != null) {
            // Removes this object as a change listener and the PreferenceObserver singleton as an
            // observer.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            deleteObserver(PreferenceObserver.getInstance());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // setChanged must come first, or notifyObservers sends nothing.
        setChanged();
        notifyObservers(key);
    }
}
