/*
 * Shares one EGL base (the GL context that the video renderers and the media engine render
 * with) among its users: instance(owner) creates it for the first owner and counts the others,
 * release(owner) frees it when the last owner lets go.
 */
package com.yuntongxun.ecsdk;

import org.webrtc.EglBase;

import java.util.HashSet;
import java.util.Set;

public class EglBaseProvider {

    private static EglBaseProvider sInstance;

    private final Set<Object> owners = new HashSet<>();
    private EglBase rootEglBase;

    private EglBaseProvider() {
    }

    public static synchronized EglBaseProvider instance(Object owner) {
        if (sInstance == null) {
            sInstance = new EglBaseProvider();
        }
        sInstance.owners.add(owner);
        return sInstance;
    }

    /** The shared EGL base, made when first asked for. */
    public EglBase getRootEglBase() {
        synchronized (EglBaseProvider.class) {
            if (rootEglBase == null) {
                rootEglBase = EglBase.create();
            }
            return rootEglBase;
        }
    }

    public void release(Object owner) {
        synchronized (EglBaseProvider.class) {
            owners.remove(owner);
            if (owners.isEmpty()) {
                if (rootEglBase != null) {
                    rootEglBase.release();
                    rootEglBase = null;
                }
                if (sInstance == this) {
                    sInstance = null;
                }
            }
        }
    }
}
