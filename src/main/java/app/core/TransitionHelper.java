/*
 * Gives shared transition helpers: a FrameworkTransitionImpl instance and a TransitionImpl created
 * once by reflection at class load.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class TransitionHelper {
    public static final FrameworkTransitionImpl NOOP_IMPL = new FrameworkTransitionImpl();
    public static final TransitionImpl impl;

    /**
     * Gives every view the same visibility value, walking the list from last to first.
     */
    public static void setViewsVisibility(int visibilityType, ArrayList<View> views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibilityType);
        }
    }

    static {
        TransitionImpl impl2;
        try {
            // If the constructor cannot be found or invoked, impl stays null, so callers must
            // handle a null impl.
            impl2 = (TransitionImpl) androidx.transition.a.class.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            impl2 = null;
        }
        impl = impl2;
    }
}
