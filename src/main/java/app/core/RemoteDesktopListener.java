/*
 * Listener of a remote desktop plugin: display size changes, requests to lay the picture out
 * again after the remote screen changed, and the plugin going idle. The desktop plugin's own
 * message handler also reports connection state and raw events; those default to doing nothing.
 */
package app.core;

import com.brivatia.sunlogin.plugin.JavaPlugin;

public interface RemoteDesktopListener extends JavaPlugin.PluginListener {
    void onDisplayChanged(int width, int height, int bitsPerPixel);

    void onLayoutRequested();

    void onPluginIdle();

    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onEvent(int what, int arg1, int arg2) {
    }
}
