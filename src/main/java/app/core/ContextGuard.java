/*
 * Provides a ContextWrapper subclass built with no base context, plus a static check. The check
 * returns early for ContextGuard instances and for contexts whose resources are WrappedResources;
 * for any other context it only queries the resources.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * <p>Class: ContextGuard</p>
 */

public final class ContextGuard extends ContextWrapper {

    protected ContextGuard() {
        super(null);
    }

    public static final Object NULL_MARKER = null;

    public static void checkContext(Context context) {
        boolean isGuardContext = context instanceof ContextGuard;
        if (!isGuardContext) {
            if (context.getResources() instanceof WrappedResources) {
                return;
            }
            context.getResources();
        }
    }
}
