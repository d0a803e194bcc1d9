/*
 * Resolves the Activity behind a context for window management, after building a process-wide
 * SharedState once. Creation uses double-checked locking on SharedState.lock: it probes a primary
 * window extension, then a fallback, and keeps the first whose version passes the check and whose
 * validate() succeeds. Any Throwable raised while probing counts as "no extension". Afterwards the
 * context is unwrapped through ContextWrapper layers until an Activity is found, and a context
 * with no Activity underneath raises IllegalArgumentException.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.window.core.Version;

import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowManagerHolder {

    public final Activity activity;
    public final WindowManagerType type = WindowManagerType.INSTANCE;

    public WindowManagerHolder(CreateLiveActivity createLiveActivity) {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from building it twice.
        if (SharedState.instance == null) {
            SharedState.lock.lock();
            try {
                if (SharedState.instance == null) {
                    // Use the first supported and valid window extension, if any
                    ResultCallback17 extension;
                    try {
                        Version version = PrimaryWindowExtension.Companion.getVersion();
                        // An extension is tried only when it reports a version, that version's
                        // major is not 1, and the library's current major is at least as large;
                        // otherwise it is treated as unavailable.
                        if (version != null && version.getMajor() != 1 && Version.Companion.getCURRENT().getMajor() >= version.getMajor()) {
                            PrimaryWindowExtension primary = new PrimaryWindowExtension(createLiveActivity);
                            extension = primary;
                            if (!primary.validate()) {
                                extension = null;
                            }
                        } else {
                            extension = null;
                        }
                    } catch (Throwable e) {
                        extension = null;
                    }
                    // The fallback is probed only when the primary was unavailable, failed
                    // validation or threw.
                    if (extension == null) {
                        try {
                            Version version = FallbackWindowExtension.Companion.getVersion();
                            if (version != null && version.getMajor() != 1 && Version.Companion.getCURRENT().getMajor() >= version.getMajor()) {
                                FallbackWindowExtension fallback = new FallbackWindowExtension(createLiveActivity);
                                extension = fallback;
                                if (!fallback.validate()) {
                                    extension = null;
                                }
                            }
                        } catch (Throwable e) {
                            extension = null;
                        }
                    }
                    SharedState state = new SharedState();
                    if (extension != null) {
                        extension.onResult(state.new Marker2());
                    }
                    new CopyOnWriteArrayList();
                    SharedState.instance = state;
                }
                KotlinUnit unit = KotlinUnit.INSTANCE;
            } finally {
                // Unlocking in finally means a failure during creation cannot leave the lock held.
                SharedState.lock.unlock();
            }
        }
        Preconditions.checkNotNull(SharedState.instance);
        Context context = createLiveActivity;
        Activity activity = null;
        // Each pass stops at an Activity, stops at a Context that is not a wrapper, or steps one
        // level down through getBaseContext.
        while (true) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else if (!(context instanceof ContextWrapper)) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (activity != null) {
            this.activity = activity;
            return;
        }
        throw new IllegalArgumentException("Used non-visual Context to obtain an instance of WindowManager. Please use an Activity or a ContextWrapper around one instead.");
    }
}
