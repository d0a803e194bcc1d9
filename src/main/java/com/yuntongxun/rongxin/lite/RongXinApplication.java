/*
 * The Application that the manifest names. It creates the program's RXApplicationLike around
 * itself and hands its start to it.
 */
package com.yuntongxun.rongxin.lite;

import android.app.Application;
import android.content.Context;

public class RongXinApplication extends Application {

    private RXApplicationLike mApplicationLike;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mApplicationLike = new RXApplicationLike(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationLike.onCreate();
    }

    public RXApplicationLike getApplicationLike() {
        return mApplicationLike;
    }
}
