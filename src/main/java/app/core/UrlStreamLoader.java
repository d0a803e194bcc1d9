/*
 * Loads a URL as an input stream by wrapping it in a UrlCacheKey and passing it to a loader
 * registered for UrlCacheKey-to-InputStream. The Factory looks that loader up in the registry when
 * it builds this one.
 */
package app.core;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import java.net.URL;

public final class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlCacheKey, InputStream> streamLoader;


    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory registry) {
            // The inner loader is taken from the registry once, at build time, and reused for
            // every URL.
            return new UrlStreamLoader(registry.build(UrlCacheKey.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }

    }

    public UrlStreamLoader(ModelLoader<UrlCacheKey, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public boolean handles(URL url) {
        // Accepts every URL; whether it can actually be loaded is left to the wrapped loader.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        UrlCacheKey urlCacheKey = new UrlCacheKey(url);
        return streamLoader.buildLoadData(urlCacheKey, width, height, options);
    }
}
