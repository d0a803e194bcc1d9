/*
 * Empty JavaPlugin.PluginListener implementation that declares no members of its own.
 */
package app.core;

import com.brivatia.sunlogin.plugin.JavaPlugin;

public class PluginCallbackStub implements JavaPlugin.PluginListener {
}
