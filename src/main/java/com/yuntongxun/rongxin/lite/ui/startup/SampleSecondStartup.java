/*
 * Second startup step: sets AppConfig constants, prepares the app directory and file logging, sets
 * up skinning with the standard and custom view inflaters, and initializes Tiny.
 */
package com.yuntongxun.rongxin.lite.ui.startup;

import android.app.Application;
import android.content.Context;

import com.rousetime.android_startup.AndroidStartup;

import app.core.AppConfig;
import app.core.CustomSkinViewInflater;
import app.core.Logger6;
import app.core.TinyInitializer;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class SampleSecondStartup extends AndroidStartup<String> {
    /**
     * The steps run in order: constants, app directory, file logging, skinning with status bar and
     * window background skinning turned off, then Tiny. The context must be the Application for
     * the skin manager cast.
     */
    @Override
    public String create(Context context) {
    	//配置
        buildConfigField();
        //初始化默认应用目录
        AppConfig.initApp();
        //初始化Log日志
        Logger6.initFileLogTree();
        /***************皮肤换色*******************/
        SkinCompatManager.withoutActivity((Application) context)                       // 基础控件换肤初始化
				.addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化[可选]
				.addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
				.addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
				.addInflater(new SkinCardViewInflater())                // CardView v7 控件换肤初始化[可选]
                .addInflater(new CustomSkinViewInflater())     //自定义控件换肤
				.setSkinStatusBarColorEnable(false)                     // 关闭状态栏换肤[可选]
                .setSkinWindowBackgroundEnable(false)                   // 关闭windowBackground换肤[可选]
				.loadSkin();
        /****************tiny******************/
        TinyInitializer.init(context);
        return "SampleSecondStartup";
    }

    @Override
    public boolean callCreateOnMainThread() {
        // Returning true makes create run on the main thread. waitOnMainThread returning false
        // means the main thread is not held waiting for it.
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    /**
     * 配置BuildConfig常量
     **/
    private void buildConfigField() {
		// These constants are assigned at the very start of create, before initApp and file
		// logging run.
		AppConfig.isTaiWanVersion = true;//如果是台湾版本改为true
		AppConfig.APP_NAME = "DemoApp";//应用名称
		AppConfig.IP = "server.example";//服务器地址
		AppConfig.BASE_PORT = 0;//配置空连接端口
		AppConfig.BASE_CALENDAR_PORT = 18089;//日程端口
    }
}
