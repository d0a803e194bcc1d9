/*
 * Bundles a bitmap pool factory with a target width and height. CACHE is one static map shared by
 * all instances, keyed by string.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ImageSpec {
    public static final ConcurrentHashMap<String, TimedItem> CACHE = new ConcurrentHashMap<>();
    public final BitmapPoolFactory factory;
    public final int width;
    public final int height;

    public ImageSpec(BitmapPoolFactory factory, int width, int height) {
        // A null factory is rejected here with the message "platformBitmapFactory", before any
        // field is assigned.
        Preconditions.checkNotNull(factory, "platformBitmapFactory");
        this.factory = factory;
        this.width = width;
        this.height = height;
    }
}
