/*
 * Loads byte arrays held in memory as model data, turning them into a target type through a
 * pluggable ByteDecoder. Each factory picks a decoder for ByteBuffer or InputStream. The loader
 * pairs each array with an ObjectKey and a fetcher. The fetcher decodes when loadData is called
 * and hands the result straight to the callback.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.DataSource;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader2<Data> implements ModelLoader<byte[], Data> {
    public final ByteDecoder<Data> decoder;

    /**
     * Turns raw bytes into the Data type and reports that type's class for the fetcher.
     */
    public interface ByteDecoder<Data> {

        Class<Data> getDataClass();

        Data decode(byte[] bytes);
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] model, ByteDecoder<Data> decoder) {
            data = model;
            this.decoder = decoder;
        }

        @Override
        public final DataSource getDataSource() {
            // Reported as LOCAL because the bytes are already in memory.
            return DataSource.LOCAL;
        }

        @Override
        public final Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Decoding runs on the calling thread and never reports a failure; cleanup and cancel
            // do nothing because nothing is opened.
            callback.onDataReady(decoder.decode(data));
        }

        @Override
        public final void cleanup() {

        }

        @Override
        public final void cancel() {

        }
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        @Override
        public final ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory registry) {
            return new ByteArrayLoader2<>(new ByteBufferDecoder());
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        public final ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory registry) {
            return new ByteArrayLoader2<>(new InputStreamDecoder());
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public ByteArrayLoader2(ByteDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(byte[] bytes, int i, int i2, Options options) {
        // Width, height and options are ignored, so every request decodes the whole array.
        return new ModelLoader.LoadData<>(new ObjectKey(bytes), new ByteArrayFetcher<>(bytes, decoder));
    }

    @Override
    public final boolean handles(byte[] bytes) {
        // Every byte array is accepted, empty ones included.
        return true;
    }
}
