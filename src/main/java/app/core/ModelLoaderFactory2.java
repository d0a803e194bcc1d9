/*
 * Builds the ModelLoader2 for one model class and data class; build may ask the registry for the
 * loaders it delegates to.
 */
package app.core;

import android.content.Context;

public interface ModelLoaderFactory2<T, Y> {
    ModelLoader2<T, Y> build(Context context, LoaderFactoryRegistry registry);
}
