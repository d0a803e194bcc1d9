/*
 * Loads data for Uris with the file, android.resource or content scheme. Each nested factory is
 * both a ModelLoaderFactory and a UriFetcherFactory: build wraps the factory in a
 * ContentUriLoader, and that loader later calls back into the same factory to create fetchers.
 * buildLoadData keys each load by the Uri itself and ignores the size and options it is given. The
 * three factories differ only in the fetcher they produce: two kinds of file descriptor and an
 * input stream.
 */
package app.core;

import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.ContentResolver;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ContentUriLoader<Data> implements ModelLoader {

    /**
     * The loader calls this hook to get the fetcher for one Uri, which lets a single loader class
     * serve every data type.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            // The same fetcher class serves this factory and the parcel-descriptor factory; only
            // the int argument (0 here, 1 there) tells them apart.
            return new ContentResolverDescriptorLoader(this.resolver, uri, 0);
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ContentResolverDescriptorLoader(this.resolver, uri, 1);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(Uri uri) {
            return new StreamLocalUriFetcher(this.resolver, uri);
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    /**
     * Schemes are matched exactly and are case-sensitive. A relative Uri has a null scheme, and
     * HashSet.contains(null) returns false for it, so "http" and scheme-less Uris are both
     * rejected.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", "android.resource", "content"})));
    /**
     * Holds the UriFetcherFactory passed in by the building factory, typed as Object and cast back
     * in buildLoadData.
     */
    public final Object parcelFileDescriptorFactoryFactory;

    public ContentUriLoader(UriFetcherFactory<Data> uriFetcherFactory) {
        this.parcelFileDescriptorFactoryFactory = uriFetcherFactory;
    }

    @Override
    public final LoadData buildLoadData(Object model, int i, int i2, Options loadOptions) {
        Uri uri = (Uri) model;
        // The cache key wraps the Uri, so two loads share cached results only when their Uris are
        // equal.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), ((UriFetcherFactory) this.parcelFileDescriptorFactoryFactory).createFetcher(uri));
    }

    @Override
    public final boolean handles(Object model) {
        // The model must be a Uri, or this cast throws ClassCastException.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }
}
