/*
 * Background task that asks its LocalFetchProducer for a local image and tells the listener
 * whether the producer chain ended with a result. On success it also records the image's colour
 * space on the context. When the base class reports success, onSuccess closes the result this task
 * produced.
 */
package app.core;

import com.facebook.imagepipeline.request.ImageRequest;

public final class LocalFetchTask extends StatefulFetchRunnable<CloseableResult> {
    public final LocalFetchProducer localFetchProducer;
    public final ImageRequest imageRequest;
    public final ProducerEventListener producerListener;
    public final ProducerContext2 producerContext;

    public LocalFetchTask(LocalFetchProducer localFetchProducer, ResultConsumer resultConsumer, ProducerEventListener producerEventListener, ProducerContext2 producerContext2, String str, ImageRequest imageRequest, ProducerEventListener producerEventListener2, ProducerContext2 producerContext22) {
        super(resultConsumer, producerEventListener, producerContext2, str);
        this.localFetchProducer = localFetchProducer;
        this.imageRequest = imageRequest;
        this.producerListener = producerEventListener2;
        this.producerContext = producerContext22;
    }

    @Override
    public final void onSuccess(Object obj) {
        CloseableResult.closeSafely((CloseableResult) obj);
    }

    @Override
    public final Object produceResult() throws Exception {
        CloseableResult localImage = localFetchProducer.getLocalImage(this.imageRequest);
        // A missing local image is a normal outcome: the chain end is reported as unsuccessful and
        // null is returned rather than an exception.
        if (localImage == null) {
            producerListener.onProducerChainEnd(this.producerContext, localFetchProducer.getProducerName(), false);
            this.producerContext.putExtra("local", "fetch");
            return null;
        }
        localImage.prepare();
        this.producerListener.onProducerChainEnd(this.producerContext, localFetchProducer.getProducerName(), true);
        this.producerContext.putExtra("local", "fetch");
        // ensureColorSpace must run before colorSpace is read for the image_color_space extra on
        // the next line.
        localImage.ensureColorSpace();
        this.producerContext.setExtra(localImage.colorSpace, "image_color_space");
        return localImage;
    }
}
