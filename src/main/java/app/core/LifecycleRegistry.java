/*
 * Watches the activities of one application and tells its VisibilityMonitor listeners when the
 * app comes to the foreground (started activities go from 0 to 1) or leaves it (back to 0).
 * Rotations don't count as leaving: an activity stopped while changing configuration is not
 * counted down.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private static LifecycleRegistry instance;
    private static Application registeredWith;

    private final List<VisibilityMonitor.Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    private boolean changingConfiguration;

    private LifecycleRegistry() {
    }

    /**
     * The registry, registered with the given application. Should another application object
     * come (a new process start in the same runtime), the registry moves to it and counts anew.
     */
    public static synchronized LifecycleRegistry getInstance(Application application) {
        if (instance == null) {
            instance = new LifecycleRegistry();
        }
        if (application != registeredWith) {
            if (registeredWith != null) {
                registeredWith.unregisterActivityLifecycleCallbacks(instance);
            }
            application.registerActivityLifecycleCallbacks(instance);
            registeredWith = application;
            instance.started = 0;
            instance.changingConfiguration = false;
        }
        return instance;
    }

    public void addListener(VisibilityMonitor.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(VisibilityMonitor.Listener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (changingConfiguration) {
            changingConfiguration = false;
            return;
        }
        started++;
        if (started == 1) {
            for (VisibilityMonitor.Listener listener : listeners) {
                listener.onShown();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            changingConfiguration = true;
            return;
        }
        if (started > 0) {
            started--;
            if (started == 0) {
                for (VisibilityMonitor.Listener listener : listeners) {
                    listener.onHidden();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
