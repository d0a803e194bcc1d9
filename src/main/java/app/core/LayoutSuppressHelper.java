/*
 * Suppresses or resumes layout on a ViewGroup. It calls suppressLayout directly on API 29 and
 * later, and tries it on older versions.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class LayoutSuppressHelper {
    public static boolean lookupDone;
    public static boolean useSuppressLayoutApi = true;
    public static Method suppressLayoutMethod;

    public static final class ViewGroupApi {
        public static int childDrawingOrder(ViewGroup viewGroup, int i) {
            return viewGroup.getChildDrawingOrder(i);
        }

        public static void suppressLayout(ViewGroup viewGroup, boolean z) {
            viewGroup.suppressLayout(z);
        }
    }



    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroupApi.suppressLayout(viewGroup, z);
            return;
        } else if (useSuppressLayoutApi) {
            try {
                ViewGroupApi.suppressLayout(viewGroup, z);
                return;
            } catch (NoSuchMethodError e) {
                useSuppressLayoutApi = false;
            }
        }
    }
}
