/*
 * Native doWatch takes the main package name, the watch class and a class path, and it is bound to
 * library watch_kitkat, which is loaded once at class initialization; construction hands the
 * context to BaseWatchDeadHandler.
 */
package com.yuntongxun.plugin.watch.jni;

import android.content.Context;

import app.core.BaseWatchDeadHandler;

public class NativeWatchAPIKitkat extends BaseWatchDeadHandler {
    
    public native void doWatch(String mainPkgName, String watchClass,
            String watchClassPath);
            
    
    
    static {

        try {
            System.loadLibrary("watch_kitkat");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    public NativeWatchAPIKitkat(Context context) {
        super(context);
    }

}
