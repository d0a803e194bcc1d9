/*
 * Loader that delegates to the loader registered for UrlModel to InputStream, built by the factory
 * below with type 1.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;
import java.net.URL;

public final class UrlInputStreamLoader extends FileUrlModelLoader {
    public UrlInputStreamLoader(ModelLoader concreteLoader, int type) {
        super(concreteLoader, type);
    }

    /**
     * Factory for {@link UrlInputStreamLoader}.
     */
    public static final class UrlInputStreamLoaderFactory implements LoaderFactory<URL, InputStream> {

        @Override
        public final ModelLoader<URL, InputStream> build(Context context, LoaderRegistry multiFactory) {
            // The concrete loader is fetched from the registry on every build call and passed to
            // the base class with type 1.
            return new UrlInputStreamLoader(multiFactory.getLoader(UrlModel.class, InputStream.class), 1);
        }

    }
}
