/*
 * The program's application object as the code sees it (AppContextHolder keeps it): an
 * Application wrapped around the one Android created (RongXinApplication), to which it passes the
 * activity and component callbacks. onCreate sets the program going: the context holders
 * (AppContextHolder, AppMgr with the saved account), the image library (Fresco), the mail client
 * (with its foreground tracker, AppForegroundTracker), and then the startup steps, run in order by
 * the StartupManager (routing, skin, databases and the plugin interfaces of rongxin.lite.impl,
 * the meeting plugin and the background jobs). The manifest names the steps: the application's
 * <meta-data android:name="com.yuntongxun.rongxin.lite.STARTUP_STEPS" android:resource=...>
 * points at a string array of their class names.
 */
package com.yuntongxun.rongxin.lite;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.StartupManager;
import com.rousetime.android_startup.model.LoggerLevel;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;
import com.yuntongxun.rongxin.lite.ui.startup.StartupPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppContextHolder;
import app.core.AppForegroundTracker;
import app.core.AppUtils;
import app.core.SdkRuntime;
import cn.selrovel.library.core.service.CoremailAuthService;

public class RXApplicationLike extends Application {

    private static final String TAG = "RongXin.RXApplicationLike";
    /** The application meta-data that names the string array of startup steps. */
    public static final String STARTUP_STEPS = "com.yuntongxun.rongxin.lite.STARTUP_STEPS";

    private final Application mHost;
    private StartupManager mStartupManager;

    public RXApplicationLike(Application host) {
        mHost = host;
        attachBaseContext(host);
    }

    /** The Application that Android created and that activities report to. */
    public Application getHost() {
        return mHost;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        AppContextHolder.setContext(this);
        AppMgr.init(this);
        // The image library of the emoji panels and pictures (SimpleDraweeView).
        Fresco.initialize(this);
        // The mail client: the service its log-in broadcast starts and the screen its pushes open.
        SdkRuntime.start(this);
        AppUtils.targetClass = CoremailAuthService.class;
        AppUtils.fallbackClass = LauncherUI.class;
        // The mail client's service hears when the app comes to the front or goes to the back,
        // counted from the app's first screen on.
        AppForegroundTracker tracker = new AppForegroundTracker();
        tracker.application = this;
        tracker.firstActivityClass = StartupPageActivity.class;
        tracker.firstActivityResumed = new AtomicBoolean();
        tracker.inBackground = new AtomicBoolean();
        tracker.isStopped = new AtomicBoolean();
        registerActivityLifecycleCallbacks(tracker);
        mStartupManager = new StartupManager.Builder()
                .addAllStartup(loadStartups())
                .setLoggerLevel(LoggerLevel.ERROR)
                .build(this)
                .start();
        mStartupManager.await();
    }

    public StartupManager getStartupManager() {
        return mStartupManager;
    }

    /** The startup steps the manifest names, in the array's order. */
    List<AndroidStartup<?>> loadStartups() {
        Bundle meta;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        int arrayId = meta == null ? 0 : meta.getInt(STARTUP_STEPS, 0);
        return loadStartups(arrayId == 0 ? new String[0] : getResources().getStringArray(arrayId));
    }

    /** The steps of the given class names; a name that is no startup step is skipped. */
    List<AndroidStartup<?>> loadStartups(String[] names) {
        List<AndroidStartup<?>> startups = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> cls = Class.forName(name);
                startups.add((AndroidStartup<?>) cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "startup step " + name + " unavailable: " + e);
            }
        }
        return startups;
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        mHost.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        mHost.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        mHost.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        mHost.unregisterComponentCallbacks(callback);
    }
}
