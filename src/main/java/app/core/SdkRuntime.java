/*
 * Marks the mail client as started in this process: instance is set once the host has started
 * it (start), and login results are broadcast to the mail screen only while it is set.
 */
package app.core;

import android.app.Application;

public final class SdkRuntime {
    public static SdkRuntime instance;

    public final Application application;

    private SdkRuntime(Application application) {
        this.application = application;
    }

    /**
     * Starts the client for the application once; later calls return the same runtime.
     */
    public static synchronized SdkRuntime start(Application application) {
        if (instance == null) {
            instance = new SdkRuntime(application);
            AppUtils.init(application);
        }
        return instance;
    }
}
