/*
 * Shows and hides the soft keyboard for a view and picks an implementation by API level. Below API
 * 30 it works through InputMethodManager and view focus. From API 30 it prefers a
 * WindowInsetsController, either the one given or the view's own, and falls back to the legacy
 * path when none is found. Callers go through impl, which is always a LegacyImpl or its Api30Impl
 * subclass.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeHelper {

    public final LegacyImpl impl;

    public static class LegacyImpl extends ImeBase {

        public final View view;

        public LegacyImpl(View view) {
            super();
            this.view = view;
        }

        public void hide() {
            View view2 = this.view;
            // A null view makes hide a no-op.
            if (view2 != null) {
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
            }
        }

        public void show() {
            View view2 = this.view;
            if (view2 != null) {
                View view;
                // A text editor, or a view in edit mode, takes the keyboard itself after
                // requesting focus. Otherwise the window's currently focused view is used, and
                // failing that the content root.
                if (view2.isInEditMode() || view2.onCheckIsTextEditor()) {
                    view2.requestFocus();
                    view = view2;
                } else {
                    view = view2.getRootView().findFocus();
                }
                if (view == null) {
                    view = view2.getRootView().findViewById(android.R.id.content);
                }
                // Showing only happens when the window has focus, and it is posted to the view's
                // queue instead of done at once.
                if (view != null && view.hasWindowFocus()) {
                    view.post(new DispatchRunnable3(view, 15));
                }
            }
        }
    }

    public ImeHelper(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the view is stored both in the base view field, which the legacy
            // fallbacks read, and in view2, which the Api30 methods read.
            Api30Impl api30Impl = new Api30Impl(view);
            api30Impl.view2 = view;
            this.impl = api30Impl;
        } else {
            this.impl = new LegacyImpl(view);
        }
    }

    @Deprecated
    public ImeHelper(WindowInsetsController windowInsetsController) {
        // This path has no view, so hide and show act only through the given controller, and the
        // legacy fallbacks see a null view and do nothing.
        Api30Impl api30Impl = new Api30Impl((View) null);
        api30Impl.controller = windowInsetsController;
        this.impl = api30Impl;
    }

    public static class ImeBase {
    }

    public static final class Api30Impl extends LegacyImpl {

        /**
         * When controller is set it wins over the view's own controller, and view2 is the view
         * used for the InputMethodManager call in hide.
         */
        public WindowInsetsController controller;
        public View view2;

        public Api30Impl(View view) {
            super(view);
        }

        @Override
        public final void hide() {
            WindowInsetsController windowInsetsController;
            View view = this.view2;
            WindowInsetsController windowInsetsController2 = this.controller;
            if (windowInsetsController2 != null) {
                windowInsetsController = windowInsetsController2;
            } else if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
            if (windowInsetsController != null) {
                // ControllableInsetsListener receives this flag. If it is still false right after
                // registering, the keyboard is also hidden through InputMethodManager before the
                // controller is asked to hide the IME.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ControllableInsetsListener listener = new ControllableInsetsListener(atomicBoolean);
                windowInsetsController.addOnControllableInsetsChangedListener(listener);
                if (!atomicBoolean.get() && view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The listener is removed straight away, so it serves only this one check.
                windowInsetsController.removeOnControllableInsetsChangedListener(listener);
                windowInsetsController.hide(WindowInsets.Type.ime());
                return;
            }
            super.hide();
        }

        @Override
        public final void show() {
            WindowInsetsController windowInsetsController;
            View view = this.view2;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            WindowInsetsController windowInsetsController2 = this.controller;
            if (windowInsetsController2 != null) {
                windowInsetsController = windowInsetsController2;
            } else if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
            if (windowInsetsController != null) {
                // super.show still runs after the controller's show, so the legacy focus-and-post
                // path is applied as well.
                windowInsetsController.show(WindowInsets.Type.ime());
            }
            super.show();
        }
    }
}
