/*
 * Pairs a Context with a name as an immutable ContextHandler value.
 */
package app.core;

import android.content.Context;

public class ContextNameHolder implements ContextHandler {
    public final Context context;
    public final String name;

    public ContextNameHolder(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
