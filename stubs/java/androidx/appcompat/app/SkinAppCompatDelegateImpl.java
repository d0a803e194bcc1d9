/*
 * Stand-in for the skin library's SkinAppCompatDelegateImpl (skin-support-appcompat, not served):
 * hands each activity one AppCompatDelegate, created on first request and reused afterwards.
 */
package androidx.appcompat.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = sDelegates.get(activity);
        AppCompatDelegate delegate = ref != null ? ref.get() : null;
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            sDelegates.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }
}
