/*
 * Loader that accepts every sn1 model and builds an sb3 fetcher from a shared tr.a client and the
 * model. The Factory no-argument constructor reuses one lazily created rb3 client across all
 * factories. The other constructor lets a caller supply its own client.
 */
package app.core;

import java.io.InputStream;

import app.core.ju2;
import app.core.li3;
import app.core.lu2;
import app.core.p03;
import app.core.rb3;
import app.core.sb3;
import app.core.sn1;
import app.core.tr;

public final class OkHttpUrlLoader implements ju2 {

    public static class Factory implements lu2<sn1, InputStream> {
        /**
         * Volatile, so threads outside the lock see a fully constructed client in the
         * double-checked read.
         */
        private static volatile tr.a internalClient;

        private final tr.a client;

        public Factory() {
            this(getInternalClient());
        }

        // lazily creates the shared default client
        private static tr.a getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    // The second check stops two threads that passed the first check from each
                    // creating a client.
                    if (internalClient == null) {
                        internalClient = new rb3();
                    }
                }
            }
            return internalClient;
        }

        public Factory(tr.a client) {
            this.client = client;
        }

        @Override
        public final ju2<sn1, InputStream> b(p03 registry) {
            return new OkHttpUrlLoader(this.client);
        }
    }

    private final tr.a client;

    public OkHttpUrlLoader(tr.a client) {
        this.client = client;
    }

    @Override
    public final boolean a(Object obj) {
        sn1 urlCacheKey = (sn1) obj;
        // No model is rejected.
        return true;
    }

    @Override
    public final ju2.a b(Object obj, int width, int height, li3 options) {
        sn1 urlCacheKey = (sn1) obj;
        // The model serves both as the first argument and as the fetcher's input.
        return new ju2.a<>(urlCacheKey, new sb3(this.client, urlCacheKey));
    }
}
