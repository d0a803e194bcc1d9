/*
 * Contract for objects that let callers add and remove callbacks that receive the new
 * Configuration whenever it changes.
 */
package app.core;

import androidx.core.util.Consumer;
import android.content.res.Configuration;

public interface ConfigurationListenerRegistry {

    void addOnConfigurationChangedListener(Consumer<Configuration> onConfigurationChangedCallback);

    void removeOnConfigurationChangedListener(Consumer<Configuration> onConfigurationChangedCallback);
}
