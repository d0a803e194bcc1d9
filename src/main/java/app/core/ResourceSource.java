/*
 * Supplies the source encoder, the result encoder, and the decoders from source and from a cache
 * file for one T-to-Z resource.
 */
package app.core;

import java.io.File;

public interface ResourceSource<T, Z> {
    StreamEncoder<T> getSourceEncoder();

    ResourceEncoder2<Z> getEncoder();

    ResourceDecoder2<T, Z> getSourceDecoder();

    ResourceDecoder2<File, Z> getCacheDecoder();
}
