/*
 * Supplies small thumbnails for media-store image URIs. The nested factory creates one loader per
 * registry. buildLoadData pairs the URI, used as the cache key, with a fetcher whose decoder
 * queries thumbnails through the content resolver.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.net.Uri;

import java.io.InputStream;

public final class UriThumbnailLoader implements ModelLoader {
    public final Context context;

    public static final class UriThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriThumbnailLoaderFactory(Context context2) {
            context = context2;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new UriThumbnailLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }

    public UriThumbnailLoader(Context context2) {
        // Only the application context is kept, so the loader does not hold a reference to
        // whichever context was passed in.
        context = context2.getApplicationContext();
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // URIs with a "video" path segment are excluded, so this loader handles only non-video
        // media-store entries.
        return CollectionUtils2.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        int i3 = i;
        int i4 = i2;
        Uri uri = (Uri) obj;
        // Thumbnails are served only for explicit sizes of at most 512 wide by 384 high, and
        // Integer.MIN_VALUE marks an unspecified size. For example, 300x200 proceeds, while
        // 600x200 or an unspecified width returns null, meaning this loader produces nothing for
        // the request.
        if (i3 == Integer.MIN_VALUE || i4 == Integer.MIN_VALUE || i3 > 512 || i4 > 384) {
            return null;
        }
        // The key is built from the URI alone, so the requested width and height do not tell cache
        // entries apart.
        ObjectKey objectKey = new ObjectKey(uri);
        UriFetcher.ThumbnailQuery thumbnailQuery = new UriFetcher.ThumbnailQuery(this.context.getContentResolver());
        UriThumbnailDecoder uriThumbnailDecoder = new UriThumbnailDecoder(com.bumptech.glide.Glide.get(this.context).getRegistry().getImageHeaderParsers(), thumbnailQuery, com.bumptech.glide.Glide.get(this.context).getArrayPool(), this.context.getContentResolver());
        UriFetcher fetcher = new UriFetcher(uri, uriThumbnailDecoder);
        return new ModelLoader.LoadData<>(objectKey, fetcher);
    }
}
