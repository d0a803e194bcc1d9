/*
 * Registry that maps each pair of model class and resource class, wrapped in a new MultiClassKey,
 * to its ResourceSource; HashMap.put replaces an earlier entry stored under an equal key.
 */
package o;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;

import app.core.ResourceSource;

public final class vm0 {
    public static final MultiClassKey b = new MultiClassKey();
    public final HashMap a = new HashMap();

    public final <T, Z> void a(Class<T> modelClass, Class<Z> resourceClass, ResourceSource<T, Z> registered) {
        this.a.put(new MultiClassKey(modelClass, resourceClass), registered);
    }
}
