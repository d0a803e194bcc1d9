/*
 * Loads the SDK's native engine (libecsdk: connection, messaging, groups, calls, meetings, media)
 * once, before the first native method of any core.jni binding runs. A missing library is only
 * logged here: the binding's native calls then throw UnsatisfiedLinkError, which their callers
 * handle.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.util.Log;

public final class EngineLibrary {

    public static final String NAME = "ecsdk";

    private static boolean loaded;

    private EngineLibrary() {
    }

    public static synchronized boolean load() {
        if (!loaded) {
            try {
                System.loadLibrary(NAME);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                Log.e("ECSDK.EngineLibrary", "load lib" + NAME + " failed: " + e.getMessage());
            }
        }
        return loaded;
    }
}
