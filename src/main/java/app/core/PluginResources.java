/*
 * Holds the Resources, plugin package name and name suffix needed to look up resources for a
 * plugin.
 */
package app.core;

import android.content.res.Resources;

/**
 * 插件化 资源适配器
 */
public final class PluginResources {

    private Resources mResources;
    private String mSuffix;
    private String mPluginPackageName;

    private static final String DEFTYPE_COLOR = "color";
    private static final String DEFTYPE_DRAWABLE = "drawable";

    public PluginResources(Resources mResources, String pluginPackageName, String suffix) {
        this.mResources = mResources;
        this.mPluginPackageName = pluginPackageName;
        // A null suffix becomes "", so joining the suffix onto a resource name never adds the text
        // "null".
        this.mSuffix = (suffix == null) ? "" : suffix;
    }
}
