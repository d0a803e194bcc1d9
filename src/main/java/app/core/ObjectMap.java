/*
 * Named objects that the remote-control screens hand to each other through the application
 * (e.g. the connected desktop plugin under "remoteDesktopJNI"). The map is made on first use.
 */
package app.core;

import java.util.HashMap;

public final class ObjectMap {
    public HashMap<String, Object> objects;

    public void put(String key, Object value) {
        if (objects == null) {
            objects = new HashMap<>();
        }
        objects.put(key, value);
    }

    public Object get(String key) {
        return objects == null ? null : objects.get(key);
    }
}
