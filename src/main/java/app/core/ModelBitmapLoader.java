/*
 * Bundles the parts for loading a Bitmap from an InputStreamHolder source. It combines two
 * ModelLoaderFactoryParams once at construction, and the four create methods then return those
 * same objects on every call. The encoder and the cache file decoder come from the first params
 * only. The source writer and the source decoder each pair an implementation from the first params
 * with one from the second.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.file.FileDecoder;

import java.io.File;

public final class ModelBitmapLoader implements ResourceSource<InputStreamHolder, Bitmap> {
    public final ResourceEncoder2<Bitmap> encoder;
    public final SourceEncoderPair fetcher;
    public final ResourceDecoder2<File, Bitmap> cacheDecoder;
    public final SourceDecoderPair resourceDecoder;

    public ModelBitmapLoader(ModelLoaderFactoryParams modelLoaderFactoryParams, ModelLoaderFactoryParams modelLoaderFactoryParams2) {
        // These casts throw ClassCastException at construction if either params object holds other
        // implementations.
        this.encoder = (BitmapResourceEncoder) modelLoaderFactoryParams.encoder;
        this.fetcher = new SourceEncoderPair((StreamSourceWriter) modelLoaderFactoryParams.sourceEncoder, (CodecUtils) modelLoaderFactoryParams2.sourceEncoder, 4);
        this.cacheDecoder = modelLoaderFactoryParams.cacheDecoder;
        this.resourceDecoder = new SourceDecoderPair(4, (FileDecoder) modelLoaderFactoryParams.sourceDecoder, (DescriptorDecoder) modelLoaderFactoryParams2.sourceDecoder);
    }

    @Override
    public final StreamEncoder<InputStreamHolder> createDataSource() {
        return this.fetcher;
    }

    @Override
    public final ResourceEncoder2<Bitmap> createEncoder() {
        return this.encoder;
    }

    @Override
    public final ResourceDecoder2<InputStreamHolder, Bitmap> createLoader() {
        return this.resourceDecoder;
    }

    @Override
    public final ResourceDecoder2<File, Bitmap> createFileLoader() {
        return this.cacheDecoder;
    }
}
