/*
 * Stand-in for the live engine core of the vendor's WebRTC-based live kit (org.eclivekit, no
 * public coordinate): the one call the live screens make, the engine's shared EGL context through
 * Inst().Egl(), so video views render in the engine's GL context. Here the shared context is one
 * org.webrtc EglBase made on first use.
 */
package org.eclivekit.core;

import org.webrtc.EglBase;

public final class ECSparkLiveCore {
    private static ECSparkLiveCore instance;

    private EglBase eglBase;

    private ECSparkLiveCore() {
    }

    public static synchronized ECSparkLiveCore Inst() {
        if (instance == null) {
            instance = new ECSparkLiveCore();
        }
        return instance;
    }

    public synchronized EglBase Egl() {
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        return eglBase;
    }
}
