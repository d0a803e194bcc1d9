/*
 * Loader that accepts every GlideUrl model and builds an OkHttpStreamFetcher from a shared
 * Call.Factory and the model. The Factory no-argument constructor reuses one lazily created
 * OkHttpClient across all
 * factories. The other constructor lets a caller supply its own client.
 */
package app.core;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile, so threads outside the lock see a fully constructed client in the
         * double-checked read.
         */
        private static volatile Call.Factory internalClient;

        private final Call.Factory client;

        public Factory() {
            this(getInternalClient());
        }

        // lazily creates the shared default client
        private static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    // The second check stops two threads that passed the first check from each
                    // creating a client.
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory registry) {
            return new OkHttpUrlLoader(this.client);
        }

        @Override
        public final void teardown() {
        }
    }

    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public final boolean handles(GlideUrl urlCacheKey) {
        // No model is rejected.
        return true;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(GlideUrl urlCacheKey, int width, int height, Options options) {
        // The model serves both as the first argument and as the fetcher's input.
        return new LoadData<>(urlCacheKey, new OkHttpStreamFetcher(this.client, urlCacheKey));
    }
}
