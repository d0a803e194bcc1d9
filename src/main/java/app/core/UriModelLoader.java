/*
 * Chooses a data fetcher for a Uri by scheme. Local schemes go to the subclass: asset paths to
 * loadAsset and everything else to loadUri. http and https are wrapped as a UrlModel and passed to
 * the optional HTTP loader.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

public abstract class UriModelLoader<T> implements ModelLoader2<Uri, T> {
    public final Context context;

    public final ModelLoader2<UrlModel, T> httpLoader;

    public UriModelLoader(Context context, ModelLoader2<UrlModel, T> modelLoader2) {
        this.context = context;
        this.httpLoader = modelLoader2;
    }

    public abstract DataFetcher2<T> loadAsset(Context context, String str);

    public abstract DataFetcher2<T> loadUri(Context context, Uri uri);

    @Override
    public final DataFetcher2<T> load(int width, int height, Object obj) {
        Uri uri = (Uri) obj;
        String scheme = uri.getScheme();
        // Local means file, content or android.resource. Anything else is forwarded only if it is
        // http or https and httpLoader is set. All other cases return null, meaning no fetcher.
        if (!"file".equals(scheme) && !"content".equals(scheme) && !"android.resource".equals(scheme)) {
            ModelLoader2<UrlModel, T> modelLoader2 = this.httpLoader;
            if (modelLoader2 != null && ("http".equals(scheme) || "https".equals(scheme))) {
                return modelLoader2.load(width, height, new UrlModel(uri.toString()));
            }
            return null;
        }
        if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
            return loadAsset(this.context, uri.toString().substring(22));
        }
        return loadUri(this.context, uri);
    }
}
