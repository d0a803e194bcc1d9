/*
 * Adds a lazily built listener list and native connect and disconnect calls to native-backed
 * plugins, and loads the shared plugin_interface library when the class initializes.
 */
package com.brivatia.sunlogin.plugin;

import android.util.Log;

import java.util.ArrayList;

import app.core.PluginBase;

public abstract class JavaPlugin extends PluginBase {
    public ArrayList<PluginListener> listeners;

    public interface PluginListener {
    }

    public native int nativeConnectPlugin(String str, String str2, String str3, String str4, String str5);

    public native int nativeDisconnectPlugin();

    static {
        System.loadLibrary("plugin_interface");
    }

    /**
     * Runs the subclass's createCxxObject before that subclass's own field initializers, then
     * weakRef; the returned value is not kept.
     */
    public JavaPlugin() {
        createCxxObject();
        weakRef();
    }

    public final ArrayList<PluginListener> getListeners() {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        return this.listeners;
    }

    /**
     * Null and already present listeners are ignored, so each listener is held at most once.
     */
    public final void addListener(PluginListener pluginListener) {
        if (pluginListener == null || getListeners().contains(pluginListener)) {
            return;
        }
        getListeners().add(pluginListener);
    }

    public final void removeListener(PluginListener pluginListener) {
        if (pluginListener == null || !getListeners().contains(pluginListener)) {
            return;
        }
        getListeners().remove(pluginListener);
    }

    /**
     * Logs, then defers to the superclass finalizer.
     */
    @Override
    public final void finalize() {
        Log.i("Sunlogin", "[java] call JavaPlugin.finalize");
        super.finalize();
    }
}
