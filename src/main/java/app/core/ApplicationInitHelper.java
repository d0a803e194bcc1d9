/*
 * Application-wide set-up that InitJobService runs in the background once the plugins are wired:
 * the process-wide holders of AppUtils get the application (when nothing set them yet) and the path
 * router is made ready, so pages and services started later find both. init works only once per
 * process; later calls and a null application do nothing.
 */
package app.core;

import android.app.Application;

public final class ApplicationInitHelper {

    private static final String TAG = "RongXin.ApplicationInitHelper";
    private static final ApplicationInitHelper INSTANCE = new ApplicationInitHelper();

    private boolean initialized;

    private ApplicationInitHelper() {
    }

    public static ApplicationInitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        if (AppUtils.application == null) {
            AppUtils.init(application);
        }
        ARouterInitializer.initRouter(application, TAG);
        initialized = true;
    }
}
