/*
 * Contract for objects that let callers add and remove callbacks that receive the new
 * Configuration whenever it changes.
 */
package app.core;

import android.content.res.Configuration;

public interface ConfigurationListenerRegistry {

    void addOnConfigurationChangedListener(Callback2<Configuration> onConfigurationChangedCallback);

    void removeOnConfigurationChangedListener(Callback2<Configuration> onConfigurationChangedCallback);
}
