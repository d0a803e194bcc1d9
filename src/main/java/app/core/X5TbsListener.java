/*
 * Follows the download and installation of the X5 (Tencent browser kernel) that SampleFourthStartup
 * allows without Wi-Fi: progress is logged, and once the kernel is installed the X5 environment is
 * initialised again with it, so the web views can use it.
 */
package app.core;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

public final class X5TbsListener implements TbsListener {
    private static final String TAG = "RongXin.X5TbsListener";

    private final FileOpenHelper helper;
    private final Application application;

    public X5TbsListener(FileOpenHelper helper, Application application) {
        this.helper = helper;
        this.application = application;
    }

    @Override
    public void onDownloadFinish(int code) {
        Logger6.logDebugTagged(TAG, "x5 download finished: " + code);
    }

    @Override
    public void onInstallFinish(int code) {
        Logger6.logDebugTagged(TAG, "x5 install finished: " + code);
        if (code == TbsListener.ErrorCode.DOWNLOAD_INSTALL_SUCCESS) {
            QbSdk.initX5Environment(application, new X5InitCallback(helper, application));
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        Logger6.logDebugTagged(TAG, "x5 download progress: " + progress);
    }
}
