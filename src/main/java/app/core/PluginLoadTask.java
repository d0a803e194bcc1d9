/*
 * Background job that makes sure a push-service plugin is downloaded, loaded and started. It
 * lazily builds the shared PluginManager and downloads each listed plugin whose advertised version
 * beats the version stored in preferences. It then reuses a cached module or picks the newer of
 * the bundled asset APK and the downloaded APK, opening it through a DexClassLoader. Finally it
 * invokes a static main method on a fixed class inside the loaded plugin. It must not run on the
 * main thread.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class PluginLoadTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        com.xiaomi.push.service.module.e module = com.xiaomi.push.service.module.e.e;
        Context context = com.xiaomi.mipush.sdk.a.a_5;
        PluginManager manager;
        // Under the class lock, only the first caller builds the manager, with empty module and
        // callback collections and the "mipush_extra" preferences; every later caller reuses that
        // instance.
        synchronized (PluginManager.class) {
            if (PluginManager.instance == null) {
                PluginManager pluginManager = new PluginManager();
                pluginManager.modules = new HashMap<>();
                pluginManager.installCallbacks = new ArrayList();
                pluginManager.appContext = context.getApplicationContext();
                pluginManager.prefs = pluginManager.appContext.getSharedPreferences("mipush_extra", 0);
                PluginManager.instance = pluginManager;
            }
            manager = PluginManager.instance;
        }
        // Checked after the singleton exists but before any download or file work, all of which
        // blocks.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("can't do this on ui thread");
        }

        // Download every plugin whose published version is newer than the installed one
        synchronized (manager) {
            // While the flag is set, the whole download pass is skipped; it is cleared after the
            // loop finishes.
            if (!manager.installing) {
                manager.installing = true;
                ArrayList list = manager.getPluginList();
                for (int i = 0, size = list.size(); i < size; i++) {
                    PluginInfo info = (PluginInfo) list.get(i);
                    com.xiaomi.push.service.module.e infoModule = info.module;
                    // Example: stored plugin_version_X of 3 and advertised version 4 with a URL
                    // triggers a download. Equal versions or an empty URL skip it. A plugin never
                    // recorded reads as 0.
                    if (manager.prefs.getInt("plugin_version_" + infoModule.d, 0) < info.version
                            && !TextUtils.isEmpty(info.downloadUrl)) {
                        String pluginName = info.module.d;
                        // Downloads land at <plugin-named app dir>/<name>.apk, the same layout the
                        // loader below checks for the local copy.
                        String targetPath = manager.appContext.getDir(pluginName, 0).getAbsolutePath()
                                + "/" + pluginName + ".apk";
                        PluginManager.DownloadTask task = new PluginManager.DownloadTask();
                        task.success = false;
                        task.url = info.downloadUrl;
                        task.checksum = info.checksum;
                        task.targetPath = targetPath;
                        task.verify = info.verify;
                        task.context = manager.appContext.getApplicationContext();
                        // The download runs synchronously on this thread while the manager lock is
                        // held.
                        task.run();
                        if (task.success) {
                            // The version is saved only after a successful download, so a failed
                            // one is tried again on the next run; commit writes synchronously.
                            manager.prefs.edit().putInt("plugin_version_" + info.module.d, info.version).commit();
                            // Java monitors are re-entrant, so this nested lock on the same
                            // manager does not block. Every registered callback is notified after
                            // each successful install.
                            synchronized (manager) {
                                ArrayList callbacks = manager.installCallbacks;
                                for (int j = 0, count = callbacks.size(); j < count; j++) {
                                    ((PluginManager.InstallCallback) callbacks.get(j)).onPluginInstalled();
                                }
                            }
                        }
                    }
                }
                manager.installing = false;
            }
        }

        DeviceLog.log(0, "loadModule " + module.d);
        String name = module.d;
        LoadedModule loadedModule;
        // A module already in the manager's map is reused, so a name that loaded once is not
        // opened or launched again.
        if (manager.modules.containsKey(name)) {
            loadedModule = (LoadedModule) manager.modules.get(name);
        } else {
            PluginApk apk = new PluginApk(manager.appContext, name);
            DexClassLoader loader = null;
            synchronized (apk) {
                try {
                    DeviceLog.log(0, "load apk " + apk.name);
                    String assetPath = apk.getAssetApkPath();
                    File assetFile = new File(assetPath);
                    boolean hostChanged = apk.isHostAppChanged();
                    DeviceLog.log(0, "assert app size changed : " + hostChanged);
                    // The bundled asset is copied again when the extracted file is missing, the
                    // host app state changed, or the asset is reported stale.
                    if (!assetFile.exists() || hostChanged || apk.isAssetStale()) {
                        DeviceLog.log(0, "re-copy asset file");
                        apk.copyAsset();
                    }
                    boolean assetUpdated = false;
                    if (assetFile.exists()) {
                        DeviceLog.log(0, "check modify.");
                        // On change, the archive's versionCode is read (0 if it cannot be parsed)
                        // and saved with the host state and file time. This lets later runs take
                        // the cheaper saved-version branch.
                        if (apk.isAssetModified() || hostChanged || apk.isAssetStale()) {
                            DeviceLog.log(0, "modified.");
                            int versionCode;
                            try {
                                versionCode = apk.context.getPackageManager()
                                        .getPackageArchiveInfo(assetPath, 1).versionCode;
                            } catch (Exception e) {
                                versionCode = 0;
                            }
                            apk.assetVersion = versionCode;
                            apk.saveAssetVersion(versionCode);
                            apk.saveHostAppState(com.xiaomi.channel.commonutils.android.b.b(apk.context,
                                    apk.context.getPackageName()));
                            apk.saveAssetModifiedTime(assetFile.lastModified());
                            assetUpdated = true;
                        } else {
                            DeviceLog.log(0, "not modified.");
                            apk.assetVersion = apk.getSavedAssetVersion();
                        }
                    }

                    String localPath = apk.context.getDir(apk.name, 0).getAbsolutePath() + "/" + apk.name + ".apk";
                    File localFile = new File(localPath);
                    boolean localUpdated = false;
                    // The downloaded copy gets the same treatment; if it is absent, localVersion
                    // keeps its existing value.
                    if (localFile.exists()) {
                        if (apk.isLocalModified()) {
                            int versionCode;
                            try {
                                versionCode = apk.context.getPackageManager()
                                        .getPackageArchiveInfo(localPath, 1).versionCode;
                            } catch (Exception e) {
                                versionCode = 0;
                            }
                            apk.localVersion = versionCode;
                            apk.saveLocalVersion(versionCode);
                            apk.saveLocalModifiedTime(localFile.lastModified());
                            localUpdated = true;
                        } else {
                            apk.localVersion = apk.getSavedLocalVersion();
                        }
                    }

                    DeviceLog.log(0, "asset version " + apk.assetVersion);
                    DeviceLog.log(0, "local version " + apk.localVersion);
                    int assetVersion = apk.assetVersion;
                    int localVersion = apk.localVersion;
                    // Load whichever copy (bundled asset or downloaded) is newer, if newer than the loaded one
                    if (assetVersion < localVersion) {
                        if (localVersion > apk.loadedVersion) {
                            apk.loadedVersion = localVersion;
                            apk.apkPath = apk.context.getDir(apk.name, 0).getAbsolutePath()
                                    + "/" + apk.name + ".apk";
                            // The launcher class name is read from the APK's "Launcher" metadata
                            // only when the file just changed; otherwise the saved name is used.
                            // Native libraries are copied to lib/, the directory the loader
                            // searches.
                            if (localUpdated) {
                                String launcher;
                                try {
                                    launcher = apk.context.getPackageManager()
                                            .getPackageArchiveInfo(apk.apkPath, 16512).applicationInfo.metaData
                                            .getString("Launcher");
                                } catch (Exception e) {
                                    launcher = null;
                                }
                                apk.launcherClass = launcher;
                                apk.saveLocalLauncher(launcher);
                                ApkLibUtils.copyNativeLibs(apk.context, apk.apkPath,
                                        apk.context.getDir(apk.name, 0).getAbsolutePath() + "/lib/");
                            } else {
                                apk.launcherClass = apk.getSavedLocalLauncher();
                            }
                            // Optimized dex goes to the app's "dex" directory. Its parent is the
                            // system class loader, so plugin classes do not resolve through the
                            // app's own class loader.
                            loader = new DexClassLoader(apk.apkPath,
                                    apk.context.getDir("dex", 0).getAbsolutePath(),
                                    apk.context.getDir(apk.name, 0).getAbsolutePath() + "/lib/",
                                    ClassLoader.getSystemClassLoader());
                        }
                    } else if (assetVersion > apk.loadedVersion) {
                        apk.loadedVersion = assetVersion;
                        apk.apkPath = apk.getAssetApkPath();
                        if (assetUpdated) {
                            String launcher;
                            try {
                                launcher = apk.context.getPackageManager()
                                        .getPackageArchiveInfo(apk.apkPath, 16512).applicationInfo.metaData
                                        .getString("Launcher");
                            } catch (Exception e) {
                                launcher = null;
                            }
                            apk.launcherClass = launcher;
                            apk.saveAssetLauncher(launcher);
                            // Libraries from the asset copy go to asset_lib/, kept apart from the
                            // downloaded copy's lib/.
                            ApkLibUtils.copyNativeLibs(apk.context, apk.apkPath,
                                    apk.context.getDir(apk.name, 0).getAbsolutePath() + "/asset_lib/");
                        } else {
                            apk.launcherClass = apk.getSavedAssetLauncher();
                        }
                        loader = new DexClassLoader(apk.apkPath,
                                apk.context.getDir("dex", 0).getAbsolutePath(),
                                apk.context.getDir(apk.name, 0).getAbsolutePath() + "/asset_lib/",
                                ClassLoader.getSystemClassLoader());
                    }
                } catch (Exception e) {
                    DeviceLog.logThrowable(e);
                } finally {
                    DeviceLog.log(0, "load apk : " + apk.apkPath + ", version : " + apk.loadedVersion);
                    DeviceLog.log(0, "load apk done.");
                }
            }
            if (loader != null) {
                LoadedModule created = new LoadedModule();
                created.apkPath = apk.apkPath;
                created.classLoader = loader;
                created.launcherClass = apk.launcherClass;
                try {
                    // A launcher is instantiated only when a class name is known; a failure is
                    // printed and leaves launcher null.
                    if (!TextUtils.isEmpty(created.launcherClass)) {
                        created.launcher = loader.loadClass(created.launcherClass).newInstance();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Context appContext = manager.appContext;
                if (created.launcher != null) {
                    // onCreate(Context, String) is found by reflection and called with the app
                    // context and APK path; the module is cached even if this call fails.
                    try {
                        created.classLoader.loadClass(created.launcherClass)
                                .getMethod("onCreate", Context.class, String.class)
                                .invoke(created.launcher, appContext, created.apkPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                manager.modules.put(name, created);
                DeviceLog.log(0, "module load success.");
                loadedModule = created;
            } else {
                loadedModule = null;
            }
        }
        // Whether cached or newly loaded, the module is started by invoking the static
        // main(Context) of a fixed class with the same context read at the start; a failure only
        // logs a warning.
        if (loadedModule != null) {
            try {
                loadedModule.classLoader.loadClass("com.xiaomi.push.mpcd.MpcdPlugin").getMethod("main", Context.class)
                        .invoke(null, com.xiaomi.mipush.sdk.a.a_5);
            } catch (Exception e) {
                DeviceLog.warn("plugin load fail");
            }
        }
    }
}
