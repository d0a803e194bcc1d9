/*
 * A Glide model loader that serves thumbnail streams for URIs accepted by MainExecutor.isMediaUri
 * that contain a "video" path segment. It builds load data only for small requested sizes and when
 * an option in Options equals -1, and returns null in every other case. The nested factory
 * makes a new loader on each build call.
 */
package app.core;

import android.content.ContentResolver;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;
import java.util.ArrayList;

public final class VideoUriModelLoader implements ModelLoader {
    public final Context appContext;

    public static final class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriModelLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    public VideoUriModelLoader(Context context) {
        // The application context is kept so the loader does not hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return MainExecutor.isMediaUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE marks a dimension that is not given. Both dimensions must be given and
        // fit within 512 by 384, so a 600 by 300 request is refused.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frame = options.get(VideoDecoder.d);
            if (frame != null && frame == -1L) {
                // The URI itself is the cache key.
                ObjectKey key = new ObjectKey(uri);
                Context context = this.appContext;
                VideoThumbFetcher.VideoQuery query = new VideoThumbFetcher.VideoQuery(
                        context.getContentResolver());
                BufferPool bufferPool = com.bumptech.glide.Glide.get(context).getArrayPool();
                ArrayList parsers = com.bumptech.glide.Glide.get(context).getRegistry().getImageHeaderParsers();
                ContentResolver cr = context.getContentResolver();
                ThumbStreamOpener streamOpener = new ThumbStreamOpener(parsers, query, bufferPool, cr);
                VideoThumbFetcher dataFetcher = new VideoThumbFetcher(uri, streamOpener);
                return new ModelLoader.LoadData<>(key, dataFetcher);
            }
        }

        return null;
    }
}
