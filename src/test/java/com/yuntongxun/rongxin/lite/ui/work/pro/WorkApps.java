package com.yuntongxun.rongxin.lite.ui.work.pro;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

/**
 * The work tab's apps as a user reaches them (the company's apps of the store stand-in, installed
 * for a new user): a tap on the app's cell in the work tab's grid starts its screen.
 */
public final class WorkApps {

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
