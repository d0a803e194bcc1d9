/*
 * Ties a Java object to a native object that subclasses create and that finalization releases.
 */
package com.brivatia.sunlogin.jni;

import android.util.Log;

public abstract class JavaCxxObject {
    private native long nativeReleaseCxxObject();

    private native long nativeWeakCxxRef();

    public abstract long createCxxObject();

    public final void weakRef() {
        nativeWeakCxxRef();
    }

    @Override // java.lang.Object
    public void finalize() {
        // The native release runs after Object.finalize; any Throwable from either is printed and
        // swallowed, not propagated.
        try {
            Log.i("Sunlogin", "[java] call JavaCxxObject.finalize");
            super.finalize();
            nativeReleaseCxxObject();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
