/*
 * kind selects which producer invoke builds, and target must have the type its case casts to:
 * ImagePipelineSource for kinds 0 to 4, ImageRequestHolder for any other value, or the cast throws
 * ClassCastException. Kinds 0 and 4 wrap an encoded producer, kind 1 builds the network decode
 * chain, kinds 2 and 3 pair a local source with an EXIF thumbnail producer, and the default
 * delegates to the holder's own producer factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.content.ContentResolver;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.imagepipeline.core.DownsampleMode;
import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;

import java.util.concurrent.ExecutorService;

// Builds one of several producers for the target, chosen by kind
public final class ProducerFactory implements Function0 {
    public final int kind;
    public final Object target;

    public ProducerFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ExecutorService executorService;
        PooledImageEncoder pooledImageEncoder;
        ContentResolver contentResolver;
        switch (this.kind) {
            case 0:
                ImagePipelineSource imagePipelineSource0 = (ImagePipelineSource) this.target;
                Tracer.beginSection();
                // Kind 0 takes the value held by encodedProducerSupplier, while kind 4 asks the
                // source to create its encoded producer.
                Object obj2 = imagePipelineSource0.encodedProducerSupplier.getValue();
                return new EncodedImageProducer((ResponseCallback) obj2);
            case 1:
                Object obj3 = this.target;
                ImagePipelineSource imagePipelineSource = (ImagePipelineSource) obj3;
                BaseMessage baseMessage = imagePipelineSource.networkFetcher;
                Tracer.beginSection();
                com.facebook.imagepipeline.producers.g gVar;
                // The chain is built while holding the source's monitor, so it does not overlap
                // other code synchronized on the same source.
                synchronized (imagePipelineSource) {
                    Tracer.beginSection();
                    ImagePipelineFactory imagePipelineFactory = imagePipelineSource.factory;
                    PooledImageEncoder pooledByteBufferFactory = imagePipelineFactory.pooledByteBufferFactory;
                    ByteArrayPool2 byteArrayPool2 = imagePipelineFactory.pipelineConfig;
                    boolean z = false;
                    // Output of NetworkImageFetcher passes through the source's multiplexer and a
                    // ForwardingLoader, and that loader is the input of the decode producer.
                    EncodedCacheKeyMultiplexer createMultiplexer = imagePipelineSource.createMultiplexer(new NetworkImageFetcher(pooledByteBufferFactory, byteArrayPool2, baseMessage));
                    ForwardingLoader forwardingLoader = new ForwardingLoader(createMultiplexer);
                    // Resizing and rotating are requested only when enabled for network images and
                    // the downsample mode is not NEVER; either condition failing leaves the flag
                    // false.
                    if (imagePipelineSource.resizeAndRotateEnabledForNetwork && imagePipelineSource.downsampleMode != DownsampleMode.NEVER) {
                        z = true;
                    }
                    gVar = imagePipelineSource.factory.createDecodeProducer(forwardingLoader, z, imagePipelineSource.imageDecoder);
                }
                return gVar;
            case 2:
                Object obj4 = this.target;
                ImagePipelineSource imagePipelineSource2 = (ImagePipelineSource) obj4;
                ImagePipelineFactory imagePipelineFactory2 = imagePipelineSource2.factory;
                DataOrLocalFileProducer createThreadHandoffProducer = imagePipelineFactory2.createThreadHandoffProducer();
                // The EXIF thumbnail producer runs on the lightweight executor, reads through the
                // content resolver, and is the only thumbnail source paired with the thread
                // handoff producer.
                ExecutorService lightweightExecutorService = imagePipelineFactory2.executorSupplier.getLightweightExecutor();
                PooledImageEncoder pooledByteBufferFactory2 = imagePipelineFactory2.pooledByteBufferFactory;
                contentResolver = imagePipelineFactory2.contentResolver;
                ThumbnailSource exifThumbnailProducer = new LocalExifThumbnailProducer(lightweightExecutorService, pooledByteBufferFactory2, contentResolver);
                return imagePipelineSource2.wrapWithProducers(createThreadHandoffProducer, new ThumbnailSource[]{exifThumbnailProducer});
            case 3:
                Object obj5 = this.target;
                ImagePipelineSource imagePipelineSource3 = (ImagePipelineSource) obj5;
                ImagePipelineFactory imagePipelineFactory3 = imagePipelineSource3.factory;
                // The local thumbnail fetcher gets the background executor and the EXIF one the
                // lightweight executor; both share the pooled byte buffer factory and the content
                // resolver.
                executorService = imagePipelineFactory3.executorSupplier.getBackgroundExecutor();
                pooledImageEncoder = imagePipelineFactory3.pooledByteBufferFactory;
                contentResolver = imagePipelineFactory3.contentResolver;
                LocalThumbnailFetcher localThumbnailProducer = new LocalThumbnailFetcher(executorService, pooledImageEncoder, contentResolver);
                ExecutorService lightweightExecutorService2 = imagePipelineFactory3.executorSupplier.getLightweightExecutor();
                PooledImageEncoder pooledImageEncoder2 = imagePipelineFactory3.pooledByteBufferFactory;
                ContentResolver contentResolver2 = imagePipelineFactory3.contentResolver;
                ThumbnailSource localExifThumbnailProducer2 = new LocalExifThumbnailProducer(lightweightExecutorService2, pooledImageEncoder2, contentResolver2);
                return imagePipelineSource3.wrapWithProducers(localThumbnailProducer, new ThumbnailSource[]{localExifThumbnailProducer2});
            case 4:
                ImagePipelineSource imagePipelineSource4 = (ImagePipelineSource) this.target;
                Tracer.beginSection();
                ResponseCallback<EncodedImageData> encodedProducer = imagePipelineSource4.createEncodedProducer();
                return new EncodedImageProducer(encodedProducer);
            default:
                // Any kind outside 0 to 4 lands here, negative values included.
                ImageRequestHolder holder = (ImageRequestHolder) this.target;
                return holder.producerFactory.createProducer(holder.imageRequest);
        }
    }
}
