/*
 * Result of the X5 (Tencent browser kernel) initialisation that SampleFourthStartup starts: it logs
 * whether the web views run on the X5 kernel or fall back to the system WebView. The file helper
 * and the application are those of the start; the helper opens files either way.
 */
package app.core;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    private static final String TAG = "RongXin.X5InitCallback";

    private final FileOpenHelper helper;
    private final Application application;

    public X5InitCallback(FileOpenHelper helper, Application application) {
        this.helper = helper;
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {
        Logger6.logDebugTagged(TAG, "x5 core init finished");
    }

    @Override
    public void onViewInitFinished(boolean isX5) {
        // false: the X5 kernel is not loaded and the system WebView is used.
        Logger6.logDebugTagged(TAG, "x5 view init finished, x5 kernel: " + isX5);
    }
}
