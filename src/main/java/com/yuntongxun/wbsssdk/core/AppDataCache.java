/*
 * Holds a single process-wide whiteboard notification listener in a lazily created singleton.
 * destory clears the listener and drops the instance, so the next getInstance builds a fresh
 * instance with no listener.
 */
package com.yuntongxun.wbsssdk.core;

import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;

public class AppDataCache {
    private OnReceiveWbssNotifyListener listener;
    private static volatile AppDataCache sInstance;

    private AppDataCache() {
    }

    public void destory() {
        if (listener != null) {
            listener = null;
        }
        sInstance = null;
    }

    public static AppDataCache getInstance() {
        // The double-checked creation relies on the volatile field, which lets the outer check
        // skip locking once the instance is published.
        if (sInstance == null) {
            synchronized (Object.class) {
                if (sInstance == null) {
                    sInstance = new AppDataCache();
                }
            }
        }
        return sInstance;
    }

    public OnReceiveWbssNotifyListener getListener() {
        return listener;
    }

    public void setListener(OnReceiveWbssNotifyListener listener) {
        this.listener = listener;
    }
}
