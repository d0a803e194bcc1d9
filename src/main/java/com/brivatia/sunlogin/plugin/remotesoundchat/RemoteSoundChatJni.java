/*
 * Bridges a plugin to the native "soundchat" library, which is loaded once when the class
 * initializes; each public method forwards to one native call.
 */
package com.brivatia.sunlogin.plugin.remotesoundchat;

import com.brivatia.sunlogin.plugin.JavaPlugin;

public class RemoteSoundChatJni extends JavaPlugin {

    static {
        System.loadLibrary("soundchat");
    }

    @Override
    public final long createCxxObject() {
        // The native int handle is widened to the long that JavaPlugin expects.
        return nativeCreateCxxObject();
    }

    private native int nativeCreateCxxObject();

    private native boolean nativeStartCaptureRemoteSound();

    private native boolean nativeStopCaptureRemoteSound();

    public final void startCapture() {
        nativeStartCaptureRemoteSound();
    }

    public final void stopCapture() {
        nativeStopCaptureRemoteSound();
    }
}
