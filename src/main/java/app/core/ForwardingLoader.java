/*
 * Wraps another ResponseCallback so that every non-null EncodedImage it emits is prepared
 * before it reaches the original consumer. onResponse wraps the consumer in a
 * ForwardingResultHandler and delegates, and the handler passes each result on with its status
 * unchanged.
 */
package app.core;

import com.facebook.imagepipeline.producers.BaseConsumer;

public final class ForwardingLoader implements ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> {
  public final ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> delegate;

  public ForwardingLoader(ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onResponse(final ResultCallback12<com.facebook.imagepipeline.image.EncodedImage> consumer, ProducerContext2 producerContext) {
    ForwardingResultHandler resultHandler = new ForwardingResultHandler(consumer);
    delegate.onResponse(resultHandler, producerContext);
  }

  public static final class ForwardingResultHandler extends BaseConsumer<com.facebook.imagepipeline.image.EncodedImage, com.facebook.imagepipeline.image.EncodedImage> {

    public ForwardingResultHandler(ResultCallback12<com.facebook.imagepipeline.image.EncodedImage> consumer) {
      super(consumer);
    }

    @Override
    public final void onNewResultImpl(int status, Object result) {
      com.facebook.imagepipeline.image.EncodedImage newResult = (com.facebook.imagepipeline.image.EncodedImage) result;
      if (newResult == null) {
        consumer.onNewResult(status, null);
      } else {
        // Results that are already prepared skip prepare; null results go straight through.
        if (!com.facebook.imagepipeline.image.EncodedImage.isMetaDataAvailable(newResult)) {
          newResult.parseMetaData();
        }
        consumer.onNewResult(status, newResult);
      }
    }
  }
}
