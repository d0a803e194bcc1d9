/*
 * Keeps the app's live activities in the order they were created, by watching the application's
 * activity lifecycle from the first getInstance on. getCurrentActivity is the activity last
 * resumed while it is still alive; getTopActivity the most recently created live one;
 * finishAllActivities finishes every live activity, newest first.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class EventRegistry implements Application.ActivityLifecycleCallbacks {
    private static EventRegistry instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;

    private EventRegistry() {
    }

    public static synchronized EventRegistry getInstance() {
        if (instance == null) {
            instance = new EventRegistry();
            Context context = AppContextHolder.getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public static synchronized Activity getCurrentActivity() {
        EventRegistry registry = getInstance();
        Activity activity = registry.resumed == null ? null : registry.resumed.get();
        if (activity == null || activity.isFinishing()) {
            return getTopActivity();
        }
        return activity;
    }

    public static synchronized Activity getTopActivity() {
        EventRegistry registry = getInstance();
        synchronized (registry) {
            List<WeakReference<Activity>> list = registry.activities;
            for (int i = list.size() - 1; i >= 0; i--) {
                Activity activity = list.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public synchronized void finishAllActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        resumed = null;
    }

    /** Puts the activity on top of the stack (activities that register themselves when created). */
    public synchronized void register(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    /** Takes the activity off the stack. */
    public synchronized void unregister(Activity activity) {
        remove(activity);
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    private void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity held = activities.get(i).get();
            if (held == null || held == activity) {
                activities.remove(i);
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        remove(activity);
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
