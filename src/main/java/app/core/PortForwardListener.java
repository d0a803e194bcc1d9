/*
 * Listener that the demo screen registers on the port-forward plugin while it is connected; the
 * screen reads channel results from the plugin calls themselves, so it declares no callbacks.
 */
package app.core;

import com.brivatia.sunlogin.plugin.JavaPlugin;

public final class PortForwardListener implements JavaPlugin.PluginListener {
}
