/*
 * Fills the @Autowired field of SettingAboutUsActivity when ARouter injects it. The target
 * is cast to that activity, which throws for any other object, and its mCalendarService is looked
 * up by the route "/plugin_app/webview" and cast to WebviewService.
 */
package com.yuntongxun.plugin.login.pcenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yuntongxun.plugin.common.common.arouter.WebviewService;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingAboutUsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SettingAboutUsActivity activity = (SettingAboutUsActivity) target;
        activity.mCalendarService = (WebviewService) ARouter.getInstance().build("/plugin_app/webview").navigation();
    }
}
