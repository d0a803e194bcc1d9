/*
 * First startup step: initializes the app core, ARouter and the screen-dimension utility, and
 * returns its class name as its result. Both overrides return false, so create runs off the main
 * thread and the main thread does not wait for it.
 */
package com.yuntongxun.rongxin.lite.ui.startup;

import android.app.Application;
import android.content.Context;

import com.rousetime.android_startup.AndroidStartup;
import com.yuntongxun.plugin.common.AppMgr;

import app.core.ARouterInitializer;
import app.core.DimenUtil2;

public class SampleFirstStartup extends AndroidStartup<String> {
    @Override
    public String create(Context context) {
        //路由初始化
        AppMgr.init(context);
        // The cast requires the Context passed in to be the Application itself.
        ARouterInitializer.startInit((Application) context);
        //屏幕适配工具
        DimenUtil2.init(context);
        return "SampleFirstStartup";
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
