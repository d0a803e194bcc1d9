/*
 * Supplies the keys for a multiplexing producer over encoded results. Each key pairs a cache key,
 * built by the factory from two values of the producer context, with a third value from the same
 * context.
 */
package app.core;

import android.util.Pair;

import java.io.Closeable;

import app.core.ep0;
import app.core.eq3;
import app.core.fq3;
import app.core.h13;
import app.core.t11;

public final class EncodedCacheKeyMultiplexer extends h13 {
    public final ep0 cacheKeyFactory;

    public EncodedCacheKeyMultiplexer(ep0 cacheKeyFactory, eq3 inputProducer) {
        super(inputProducer, "EncodedCacheKeyMultiplexProducer", "multiplex_enc_cnt");
        this.cacheKeyFactory = cacheKeyFactory;
    }

    @Override
    public final Closeable c(Closeable closeable) {
        // Results must be t11; any other Closeable fails the cast.
        return t11.a((t11) closeable);
    }

    @Override
    public final Pair d(fq3 producerContext) {
        return Pair.create(this.cacheKeyFactory.G(producerContext.x(), producerContext.a()), producerContext.L());
    }
}
