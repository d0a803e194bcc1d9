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

import app.core.ju2;
import app.core.la1;
import app.core.li3;
import app.core.lu2;
import app.core.n63;
import app.core.p03;
import app.core.sm0;

public final class AssetUriLoader<Data> implements ju2 {

    public interface AssetOpener<Data> {

        sm0<Data> createFetcher(AssetManager assetManager, String str);
    }

    public static final class AssetFetcherFactory implements lu2<Uri, ParcelFileDescriptor>, AssetOpener<ParcelFileDescriptor> {

        public final AssetManager assetManager;

        public AssetFetcherFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final sm0<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String str) {
            // Passes 0 to la1, while AssetStreamFactory passes 1; the AssetManager argument is
            // used, not the field.
            return new la1(assetManager, str, 0);
        }

        @Override
        public final ju2<Uri, ParcelFileDescriptor> b(p03 registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static final class AssetStreamFactory implements lu2<Uri, InputStream>, AssetOpener<InputStream> {

        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final sm0<InputStream> createFetcher(AssetManager assetManager, String str) {
            return new la1(assetManager, str, 1);
        }

        @Override
        public final ju2<Uri, InputStream> b(p03 registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetOpener<Data> assetOpener) {
        this.assetManager = assetManager;
        this.opener = assetOpener;
    }

    public final AssetManager assetManager;
    /**
     * Held as Object and cast back to AssetOpener in b.
     */
    public final Object opener;

    @Override
    public final boolean a(Object obj) {
        Uri uri = (Uri) obj;
        // An empty path is rejected before get(0), so that call cannot go out of range.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final ju2.a b(Object obj, int width, int height, li3 options) {
        Uri uri = (Uri) obj;
        // strip the "file:///android_asset/" prefix
        return new ju2.a<>(new n63(uri), ((AssetOpener) opener).createFetcher(assetManager, uri.toString().substring(22)));
    }
}
