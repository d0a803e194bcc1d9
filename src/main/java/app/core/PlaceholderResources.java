/*
 * A Resources subclass that passes null to its superclass constructor; only subclasses can create
 * it.
 */
package app.core;

import android.content.res.Resources;

public class PlaceholderResources extends Resources {

    protected PlaceholderResources() {
        super(null);
    }
}
