/*
 * Application that owns one ObjectMap, created in onCreate; getObjectMap builds it on demand if
 * called before onCreate has run.
 */
package com.brivatia.sunlogincontroldemo;

import android.app.Application;

import app.core.ObjectMap;

public class ControlClientDemoApplication extends Application {

    private ObjectMap mObjectMap;

    @Override
    public void onCreate() {
        super.onCreate();
        mObjectMap = new ObjectMap();
    }

    public ObjectMap getObjectMap() {
        if (mObjectMap == null) {
            mObjectMap = new ObjectMap();
        }

        return mObjectMap;
    }
}
