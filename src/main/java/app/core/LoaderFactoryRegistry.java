/*
 * Maps a pair of model and data classes to a loader, building loaders on demand from registered
 * factories and caching them by both classes. getLoader checks the cache under the instance lock,
 * calls getFactory on a miss, builds with the application context, and stores the result.
 * getFactory tries an exact model-class match first, then any registered supertype. Pairs with no
 * factory are cached as NULL_LOADER so later lookups skip the search, and callers receive null for
 * them.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class LoaderFactoryRegistry {
    /**
     * Sentinel meaning no loader: it is only stored in the cache and never returned, so its
     * getFetcher is not reached through getLoader.
     */
    public static final ModelLoader2<Object, Object> NULL_LOADER = new ModelLoader2<Object, Object>() {
        @Override
        public final DataFetcher2<Object> load(int i, int i2, Object obj) {
            throw new NoSuchMethodError("This should never be called!");
        }

        @Override
        public final String toString() {
            return "NULL_MODEL_LOADER";
        }
    };
    public final HashMap<Class<?>, Map<Class<?>, ModelLoader2<?, ?>>> cache = new HashMap<>();
    public final Context context;
    public final HashMap<Class<?>, Map<Class<?>, ModelLoaderFactory2<?, ?>>> factories = new HashMap<>();

    public LoaderFactoryRegistry(Context context) {
        // Loaders are always built with the application context, never the context passed in.
        this.context = context.getApplicationContext();
    }

    public final <T, Y> ModelLoader2<T, Y> getLoader(Class<T> cls, Class<Y> cls2) {
        ModelLoader2<?, ?> modelLoader2;
        // Lookup, build and store all happen under the lock, so two threads asking for the same
        // pair build the loader only once.
        synchronized (this) {
            Map<Class<?>, ModelLoader2<?, ?>> map = this.cache.get(cls);
            if (map != null) {
                modelLoader2 = map.get(cls2);
            } else {
                modelLoader2 = null;
            }
            if (modelLoader2 == null) {
                ModelLoaderFactory2<T, Y> factory = getFactory(cls, cls2);
                if (factory == null) {
                    modelLoader2 = NULL_LOADER;
                } else {
                    modelLoader2 = factory.build(this.context, this);
                }
                Map<Class<?>, ModelLoader2<?, ?>> map2 = this.cache.get(cls);
                if (map2 == null) {
                    map2 = new HashMap<>();
                    this.cache.put(cls, map2);
                }
                map2.put(cls2, modelLoader2);
            }
        }
        // The sentinel is turned into null: the first request for an unregistered pair caches
        // NULL_LOADER, and that call and every later one return null.
        if (NULL_LOADER.equals(modelLoader2)) {
            return null;
        }
        return (ModelLoader2<T, Y>) modelLoader2;
    }

    public final <T, Y> ModelLoaderFactory2<T, Y> getFactory(Class<T> cls, Class<Y> cls2) {
        ModelLoaderFactory2<T, Y> factory;
        Map<Class<?>, ModelLoaderFactory2<?, ?>> map = this.factories.get(cls);
        if (map != null) {
            factory = (ModelLoaderFactory2<T, Y>) map.get(cls2);
        } else {
            factory = null;
        }
        if (factory != null) {
            return factory;
        }
        // The fallback walks a HashMap's keys, so if several registered supertypes of cls have a
        // factory for cls2, which one wins is not fixed. A factory registered for Object matches a
        // String model.
        for (Class<?> cls3 : this.factories.keySet()) {
            if (cls3.isAssignableFrom(cls)) {
                Map<Class<?>, ModelLoaderFactory2<?, ?>> map2 = this.factories.get(cls3);
                if (map2 != null) {
                    ModelLoaderFactory2<T, Y> factory2 = (ModelLoaderFactory2<T, Y>) map2.get(cls2);
                    if (factory2 != null) {
                        return factory2;
                    }
                }
            }
        }
        return null;
    }
}
