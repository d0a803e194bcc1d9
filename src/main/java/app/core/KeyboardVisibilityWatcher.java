/*
 * Tells a listener when the soft keyboard of an activity shows or hides. register watches the
 * global layouts of the activity's content view: when the visible frame is shorter than the root
 * view by more than a quarter of the root's height, the keyboard counts as shown. The listener is
 * told only on changes, and the watch ends when the activity is destroyed.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KeyboardVisibilityWatcher {

    public interface Listener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }

    private KeyboardVisibilityWatcher() {
    }

    public static void register(Activity activity, final Listener listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null || listener == null) {
            return;
        }
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect frame = new Rect();
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(frame);
                int rootHeight = root.getRootView().getHeight();
                boolean nowShown = rootHeight - frame.height() > rootHeight / 4;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (nowShown) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        }
    }
}
