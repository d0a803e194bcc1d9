/*
 * Base for video screens on top of the presenter base: it sets a black status bar and a window
 * that stays on and can show over the lock screen.
 */
package com.yuntongxun.plugin.live2.ui.base;

import android.os.Bundle;
import android.view.WindowManager;

import com.yuntongxun.plugin.common.R;

import app.core.StatusBarUtils;

public  abstract class BaseVideoActivity extends BaseMvpActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set after the base setup, which has already inflated the layout and
        // run initView.
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.black));
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
}
