/*
 * Full-screen notice shown when the messaging network is unavailable: it inflates its layout, sets
 * a light status bar on a white background and hands the back button to NetRemindCloseListener.
 */
package com.yuntongxun.plugin.im.ui.conversation;

import android.os.Bundle;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.R;

import app.core.NetRemindCloseListener;
import app.core.StatusBarHelper;

/**
 * 通讯网络异常提醒
 */
public class NetRemindActivity extends AbsRongXinActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_remind);
        StatusBarHelper.setLightStatusBar(this, getResources().getColor(R.color.white));
        findViewById(R.id.back_btn).setOnClickListener(new NetRemindCloseListener(this));
    }

}
