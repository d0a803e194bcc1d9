package com.yuntongxun.rongxin.lite.ui.work.pro;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * The work tab's apps as a user reaches them: the app is installed in the store stand-in for the
 * signed-in user (type 1: a built-in app chosen by id; type 4: chosen by its code), and a tap on
 * its cell in the work tab's grid starts its screen.
 */
public final class WorkApps {

    public static void install(BusinessServer server, int appId, String name, int type, String code, String url) {
        SocialHandlers store = server.part(SocialHandlers.class);
        store.addApp(appId, name, url, "1").fluentPut("appType", type).put("appCode", code);
        store.handle("/common/appstore/installApps", null,
                "{\"account\":\"" + ME + "\",\"appId\":\"" + appId + "\",\"type\":\"1\"}");
    }

    /** Opens the work tab, taps the app named name and returns the screen it started. */
    public static Intent open(Activity main, String name) throws InterruptedException {
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(2).performClick();
        waitFor("no " + name + " on the work bench", () -> layout(main) && findText(view(main, "recyclerView"), name) != null);
        tap(findText(view(main, "recyclerView"), name));
        return nextStarted();
    }

    private WorkApps() {
    }
}
