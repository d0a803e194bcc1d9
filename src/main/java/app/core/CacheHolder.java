/*
 * Holds one shared MessageWorker built once, with argument 20.
 */
package app.core;

public final class CacheHolder {
    public static final MessageWorker cache;

    static {
        cache = new MessageWorker(20);
    }
}
