/*
 * Starts one third-party plugin (BQMM emoticons, red packet) with its key; posted to the UI
 * thread by the dispatch side once the SDK is initialised or a login brought plugin data. A
 * plugin that fails to start is logged and left off.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class PluginInitRunnable implements Runnable {

    private static final String TAG = ECLogger.getLogger(PluginInitRunnable.class);

    private final IThirdPluginIniter initer;
    private final String key;

    public PluginInitRunnable(IThirdPluginIniter initer, String key) {
        this.initer = initer;
        this.key = key;
    }

    @Override
    public void run() {
        if (initer == null) {
            return;
        }
        try {
            ECLogger.d(TAG, "init plugin %s from version %s", initer.getName(), initer.getStartVersion());
            initer.init(key);
        } catch (Throwable e) {
            ECLogger.e(TAG, "init plugin " + initer.getName() + " failed: " + e.getMessage());
        }
    }
}
