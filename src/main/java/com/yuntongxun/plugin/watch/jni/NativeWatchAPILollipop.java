/*
 * Native doWatch takes the main package name, the watch class, a class path and introducedPath,
 * and it is bound to library watch_lollipop, which is loaded at class initialization; construction
 * passes the context to BaseWatchDeadHandler.
 */
package com.yuntongxun.plugin.watch.jni;

import android.content.Context;

import app.core.BaseWatchDeadHandler;

public class NativeWatchAPILollipop extends BaseWatchDeadHandler {
    

    public native void doWatch(String mainPkgName, String watchClass,
            String watchClassPath, String introducedPath);

    
    static {
        try {
            System.loadLibrary("watch_lollipop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public NativeWatchAPILollipop(Context context) {
        super(context);
    }

}
