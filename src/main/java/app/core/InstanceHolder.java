/*
 * Lazily creates one shared instance and exposes a static queue.
 */
package app.core;

import java.util.LinkedList;

public final class InstanceHolder {

    public static final LinkedList queue = new LinkedList<>();

    public static InstanceHolder instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized InstanceHolder getInstance() {
        if(instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }

}
