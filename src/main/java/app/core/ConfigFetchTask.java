/*
 * Loads configuration from a Base64-encoded constant and stores it in a shared ConfigStore as a
 * TaskScheduler task. execute() decodes and parses the data, saves the message and notifies
 * listeners. onFinish() then clears the store's reference to the task and, only if loading
 * succeeded, goes through a snapshot of the registered listeners.
 */
package app.core;

import android.util.Base64;

import java.util.ArrayList;

public final class ConfigFetchTask extends TaskScheduler.Task2 {
    public final ConfigStore config;
    public boolean configLoaded = false;

    public ConfigFetchTask(ConfigStore config) {
        this.config = config;
    }

    @Override
    public final void execute() {
        try {
            // Expects URL-safe Base64 with no line wraps. If resolving, decoding or parsing fails,
            // the exception is logged, the store is left unchanged and configLoaded stays false.
            byte[] bytes = Base64.decode(ConfigKeyResolver.resolve(ConfigKeys.encodedConfig), Base64.NO_WRAP | Base64.URL_SAFE);
            ConfigMessage message = new ConfigMessage();
            message.parseFrom(0, bytes.length, bytes);
            config.message = message;
            // The message is stored before the flag is set and listeners are notified, so anything
            // notified can already read config.message.
            configLoaded = true;
            ConfigStore.notifyListeners(config);
        } catch (Exception e) {
            DeviceLog.error("fetch config failure: " + e.getMessage());
        }
    }

    @Override
    public final void onFinish() {
        // Cleared whether or not loading worked, so the store never keeps a finished task.
        config.fetchTask = null;
        if (configLoaded) {
            ConfigStore configStore = config;
            ConfigStore.ConfigListener[] listeners;
            // Copies the list while holding the store's lock, so listeners added or removed during
            // the loop cannot disturb it.
            synchronized (configStore) {
                ArrayList<ConfigStore.ConfigListener> list = configStore.listeners;
                listeners = list.toArray(new ConfigStore.ConfigListener[list.size()]);
            }
            for (ConfigStore.ConfigListener listener : listeners) {
                ConfigMessage configMessage = configStore.message;
                // only a null check on each listener remains here
                listener.getClass();
            }
        }
    }
}
