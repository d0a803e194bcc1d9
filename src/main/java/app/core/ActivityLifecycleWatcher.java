/*
 * Keeps the floating web bubble on the activity in front: FloatingWebManager registers it once
 * with the application. A resumed activity becomes the top activity and gets the bubble (when a
 * page is minimized); a paused top activity gives the bubble up, and a destroyed one is forgotten.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yuntongxun.plugin.common.view.webview.floating.FloatingWebManager;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    final FloatingWebManager manager;

    public ActivityLifecycleWatcher(FloatingWebManager manager) {
        this.manager = manager;
    }

    private boolean isTop(Activity activity) {
        WeakReference<Activity> top = FloatingWebManager.getTopActivity(manager);
        return top != null && top.get() == activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        FloatingWebManager.setTopActivity(manager, new WeakReference<>(activity));
        manager.showBubble(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isTop(activity)) {
            manager.removeBubble();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isTop(activity)) {
            FloatingWebManager.setTopActivity(manager, null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
