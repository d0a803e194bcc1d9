/*
 * The app's record of its open screens: a screen registers itself when it is created, and the
 * record holds it weakly, so a destroyed screen drops out by itself.
 */
package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskStack {
    private static final TaskStack INSTANCE = new TaskStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private TaskStack() {
    }

    public static TaskStack getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityCreate(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isDestroyed()) {
                it.remove();
            }
        }
    }
}
