/*
 * Wraps another ResponseCallback so that every non-null CloseableResult it emits is prepared
 * before it reaches the original consumer. onResponse wraps the consumer in a
 * ForwardingResultHandler and delegates, and the handler passes each result on with its status
 * unchanged.
 */
package app.core;

import com.facebook.imagepipeline.producers.BaseConsumer;

public final class ForwardingLoader implements ResponseCallback<CloseableResult> {
  public final ResponseCallback<CloseableResult> delegate;

  public ForwardingLoader(ResponseCallback<CloseableResult> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onResponse(final ResultCallback12<CloseableResult> consumer, ProducerContext2 producerContext) {
    ForwardingResultHandler resultHandler = new ForwardingResultHandler(consumer);
    delegate.onResponse(resultHandler, producerContext);
  }

  public static final class ForwardingResultHandler extends BaseConsumer<CloseableResult, CloseableResult> {

    public ForwardingResultHandler(ResultCallback12<CloseableResult> consumer) {
      super(consumer);
    }

    @Override
    public final void onNewResultImpl(int status, Object result) {
      CloseableResult newResult = (CloseableResult) result;
      if (newResult == null) {
        consumer.onNewResult(status, null);
      } else {
        // Results that are already prepared skip prepare; null results go straight through.
        if (!CloseableResult.isPrepared(newResult)) {
          newResult.prepare();
        }
        consumer.onNewResult(status, newResult);
      }
    }
  }
}
