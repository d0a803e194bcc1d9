/*
 * View lookup for the hand-written view bindings: finds the view with the given id among the
 * descendants of rootView, skipping rootView itself (so a root that happens to carry the same id
 * is never returned). Null when rootView is not a ViewGroup or no descendant has the id.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
