/*
 * Mutable holder that passes a single Context reference around.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
