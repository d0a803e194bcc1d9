/*
 * Bundles several lazily built image-pipeline values into one supplier class, where kind selects
 * what invoke builds from payload. Kinds 0 through 3 expect an ImagePipelineSource and build
 * producer sequences from its factory. Any other kind wraps an ImageRequestHolder. The caller must
 * pair each kind with a payload of the matching type, or the cast in invoke throws
 * ClassCastException.
 */
package app.core;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public final class DependencyProvider implements LazyMessageSupplier {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object payload;

    public /* synthetic */ DependencyProvider(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // app.core.LazyMessageSupplier
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ImagePipelineSource source = (ImagePipelineSource) obj;
                Tracer.isTracing();
                // Builds the sequence on top of the producer held lazily by the source, so that
                // producer is only created when this supplier is first invoked.
                return source.buildSequence((ResponseCallback) source.lazyProducer.getValue());
            case 1:
                ImagePipelineSource source2 = (ImagePipelineSource) obj;
                ImagePipelineFactory f = source2.producerFactory;
                Tracer.isTracing();
                ResponseCallback mainProducer = source2.getBaseProducer();
                // getClass throws NullPointerException when the factory is null, so a missing
                // factory fails here and not later inside the holder.
                f.getClass();
                return new ProducerHolder<>(mainProducer);
            case 2:
                ImagePipelineSource source3 = (ImagePipelineSource) obj;
                ImagePipelineFactory f2 = source3.producerFactory;
                // Local content reads run on the executor meant for local reads and resolve
                // through the factory's content resolver.
                return source3.buildLocalSequence(new LocalContentFetchProducer(f2.executorSupplier.forLocalRead(), f2.contentResolver));
            case 3:
                ImagePipelineSource source4 = (ImagePipelineSource) obj;
                ImagePipelineFactory f3 = source4.producerFactory;
                ResourceFetchProducer resourceProducer = new ResourceFetchProducer(f3.executorSupplier.forLocalRead(), f3.pooledByteBufferFactory, f3.resources);
                // The resource fetch is paired with a single EXIF thumbnail producer, which runs
                // on the thumbnail executor.
                return source4.buildThumbnailSequence(resourceProducer, new ThumbnailSource[]{new LocalExifThumbnailProducer(f3.executorSupplier.forThumbnail(), f3.pooledByteBufferFactory, f3.contentResolver)});
            default:
                // Every kind other than 0 through 3 lands here, including negative values.
                ImageRequestHolder imageRequestHolder = (ImageRequestHolder) obj;
                return new RequestHolderSupplier(imageRequestHolder);
        }
    }
}
