/*
 * Registry that maps each pair of model class and resource class, wrapped in a new lz2, to its
 * ResourceSource; HashMap.put replaces an earlier entry stored under an equal key.
 */
package o;

import java.util.HashMap;

import app.core.ResourceSource;

public final class vm0 {
    public static final lz2 b = new lz2();
    public final HashMap a = new HashMap();

    public final <T, Z> void a(Class<T> modelClass, Class<Z> resourceClass, ResourceSource<T, Z> registered) {
        this.a.put(new lz2(modelClass, resourceClass), registered);
    }
}
