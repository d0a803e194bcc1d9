/*
 * The app's open activities, oldest first: AbsRongXinActivity adds itself when created and
 * removes itself when destroyed.
 */
package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private static final List<WeakReference<Activity>> STACK = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void add(Activity activity) {
        remove(activity);
        STACK.add(new WeakReference<>(activity));
    }

    public static synchronized void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = STACK.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

}
