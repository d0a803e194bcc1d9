/*
 * Single-method callback given an AppInitializer, its result as an Object, and a StartupSortStore.
 */
package app.core;

public interface ResultCallback15 {
    void onResult(AppInitializer<?> initializer, Object result, StartupSortStore store);
}
