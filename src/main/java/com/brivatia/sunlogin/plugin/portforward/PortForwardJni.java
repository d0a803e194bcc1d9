/*
 * Port forwarding plugin whose channel calls pass straight to native code from the portforward
 * library, loaded after JavaPlugin's static block loads plugin_interface.
 */
package com.brivatia.sunlogin.plugin.portforward;

import com.brivatia.sunlogin.plugin.JavaPlugin;

public class PortForwardJni extends JavaPlugin {
    public static PortForwardJni instance;

    private native int nativeCreateCxxObject();

    private native boolean nativeDeleteAllChannel();

    private native boolean nativeDeleteChannel(String str);

    private native String nativeNewChannel(String str);

    static {
        System.loadLibrary("portforward");
    }

    /**
     * Widens the native int result to long; JavaPlugin's constructor calls this.
     */
    @Override // com.brivatia.sunlogin.jni.JavaCxxObject
    public final long createCxxObject() {
        return nativeCreateCxxObject();
    }

    public final String newChannel(String str) {
        return nativeNewChannel(str);
    }

    /**
     * The native boolean results of both delete calls are discarded.
     */
    public final void deleteChannel(String str) {
        nativeDeleteChannel(str);
    }

    public final void deleteAllChannels() {
        nativeDeleteAllChannel();
    }
}
