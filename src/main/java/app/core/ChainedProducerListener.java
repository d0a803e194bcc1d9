/*
 * Sends each producer event to two optional listeners: an image request listener and a producer
 * status listener. For every event the request listener is called first, with data taken from the
 * producer context. Then the status listener gets the event itself. Either listener may be null
 * and is then skipped. The constructor also passes both listeners to the forwarding parent.
 */
package app.core;

public final class ChainedProducerListener extends ForwardingProducerListener implements ProducerStatusListener {
    public final ImageRequestListener2 metricsListener;
    public final ProducerStatusListener statusListener;

    /**
     * Takes the listeners as ProducerProvider and ListenerConfig, so the caller's objects must
     * implement ImageRequestListener2 and ProducerStatusListener.
     */
    public ChainedProducerListener(ProducerProvider metricsListener, ListenerConfig statusListener) {
        super(metricsListener, statusListener);
        this.metricsListener = metricsListener;
        this.statusListener = statusListener;
    }

    @Override
    public final void onProducerStart(ProducerContext2 producerContext) {
        // Read into a local before the null check, so the method calls only the reference it
        // checked.
        ImageRequestListener2 imageRequestListener2 = this.metricsListener;
        if (imageRequestListener2 != null) {
            imageRequestListener2.onRequestSubmit(producerContext.getImageRequest(), producerContext.getCallerContext(), producerContext.getId(), producerContext.isPrefetch());
        }
        ProducerStatusListener producerStatusListener = this.statusListener;
        if (producerStatusListener != null) {
            producerStatusListener.onProducerStart(producerContext);
        }
    }

    @Override
    public final void onProducerFailure(ProducerContext2 producerContext, Throwable error) {
        ImageRequestListener2 imageRequestListener2 = this.metricsListener;
        if (imageRequestListener2 != null) {
            // The request listener gets the image request, id, error and intermediate-result flag,
            // not the context object itself.
            imageRequestListener2.onRequestFailure(producerContext.getImageRequest(), producerContext.getId(), error, producerContext.isIntermediateResultExpected());
        }
        ProducerStatusListener producerStatusListener = this.statusListener;
        if (producerStatusListener != null) {
            producerStatusListener.onProducerFailure(producerContext, error);
        }
    }

    @Override
    public final void onProducerFinishWithSuccess(ImageRequestContext2 producerContext) {
        ImageRequestListener2 imageRequestListener2 = this.metricsListener;
        if (imageRequestListener2 != null) {
            // Success contexts are ImageRequestContext2, whose fields are read directly rather
            // than through getters.
            imageRequestListener2.onRequestSuccess(producerContext.imageRequest, producerContext.requestId, producerContext.isIntermediateResultExpected());
        }
        ProducerStatusListener producerStatusListener = this.statusListener;
        if (producerStatusListener != null) {
            producerStatusListener.onProducerFinishWithSuccess(producerContext);
        }
    }

    @Override
    public final void onProducerCancellation(ProducerContext2 producerContext) {
        ImageRequestListener2 imageRequestListener2 = this.metricsListener;
        if (imageRequestListener2 != null) {
            imageRequestListener2.onRequestCancellation(producerContext.getId());
        }
        ProducerStatusListener producerStatusListener = this.statusListener;
        if (producerStatusListener != null) {
            producerStatusListener.onProducerCancellation(producerContext);
        }
    }
}
