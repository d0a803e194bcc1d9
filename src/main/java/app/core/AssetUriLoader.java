/*
 * Glide-style model loader for file URIs under android_asset. a accepts only file-scheme URIs
 * whose first path segment is android_asset. b strips the prefix and asks the AssetOpener for a
 * fetcher over the remaining asset path. The two factories build this loader with themselves as
 * the opener, so the same loader yields either ParcelFileDescriptor or InputStream data.
 */
package app.core;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class AssetUriLoader<Data> implements ModelLoader {

    public interface AssetOpener<Data> {

        DataFetcher<Data> createFetcher(AssetManager assetManager, String str);
    }

    public static final class AssetFetcherFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetOpener<ParcelFileDescriptor> {

        public final AssetManager assetManager;

        public AssetFetcherFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String str) {
            // Passes 0 to AssetFetcher, while AssetStreamFactory passes 1; the AssetManager argument is
            // used, not the field.
            return new AssetFetcher(assetManager, str, 0);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public static final class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetOpener<InputStream> {

        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(AssetManager assetManager, String str) {
            return new AssetFetcher(assetManager, str, 1);
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetOpener<Data> assetOpener) {
        this.assetManager = assetManager;
        this.opener = assetOpener;
    }

    public final AssetManager assetManager;
    /**
     * Held as Object and cast back to AssetOpener in buildLoadData.
     */
    public final Object opener;

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // An empty path is rejected before get(0), so that call cannot go out of range.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        // strip the "file:///android_asset/" prefix
        return new ModelLoader.LoadData<>(new ObjectKey(uri), ((AssetOpener) opener).createFetcher(assetManager, uri.toString().substring(22)));
    }
}
