/*
 * Provides InputStream fetchers for UriModelLoader: asset paths are read through the application's
 * AssetManager, and other uris through a ContentStreamFetcher. StreamFactory builds one loader per
 * registry and passes the registry's UrlModel-to-InputStream loader to the base class.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class StreamModelLoader extends UriModelLoader<InputStream> {

    public StreamModelLoader(Context context, ModelLoader2 modelLoader) {
        super(context, modelLoader);
    }

    @Override
    public final DataFetcher2<InputStream> loadAsset(Context context, String str) {
        // Taking the assets from the application context keeps the fetcher from holding a
        // shorter-lived context.
        return new AssetFetcher(context.getApplicationContext().getAssets(), str, 1);
    }

    @Override
    public final DataFetcher2<InputStream> loadUri(Context context, Uri uri) {
        return new ContentStreamFetcher(context, uri);
    }

    public static final class StreamFactory implements ModelLoaderFactory2<Uri, InputStream> {
        @Override
        public final ModelLoader2<Uri, InputStream> build(Context context, LoaderFactoryRegistry registry) {
            return new StreamModelLoader(context, registry.getLoader(UrlModel.class, InputStream.class));
        }
    }
}
