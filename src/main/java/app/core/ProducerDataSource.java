/*
 * Forwards consumer callbacks from a producer into a ProducerDataSource2. New results, failures
 * and progress become data-source state, and the request listener is notified only when that state
 * actually changes.
 */
package app.core;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.common.references.CloseableReference;

public final class ProducerDataSource extends ResultObserver<Object> {
   public final ProducerDataSource2 producer;

   public ProducerDataSource(ProducerDataSource2 producer) {
      super();
      this.producer = producer;
   }

   @Override
   public final void onFinished() {
      AbstractDataSource dataSource = this.producer;

      // Finishing only checks, under the data source's own lock, that the source is closed;
      // nothing is set here.
      synchronized(dataSource) {
          ConditionChecks.checkState(dataSource.isClosed());
      }


   }

   @Override
   public final void onFailed(Throwable throwable) {

       ProducerDataSource2 adapter = this.producer;
       SettableProducerContext producerContext = adapter.imageRequest;
       // setFailure reports whether the failure took effect, and only then is the listener told,
       // so a rejected failure is never reported.
       boolean failureSet =
           adapter.setFailure(throwable, producerContext.getExtras());
     if (failureSet) {
       adapter.requestListener.onRequestFailure(
           producerContext, throwable);
     }
   }

   @Override
   public final void onStateUpdated(int newStatus, Object result) {
      CloseableReference<Object> newResult = CloseableReference.cloneOrNull((CloseableReference) result);
       ProducerDataSource2 adapter = this.producer;
       SettableProducerContext producerContext = adapter.imageRequest;
       // isLast is read from the status flags. Success is reported only when the result was
       // accepted and is the final one, so intermediate results update the source without
       // notifying anyone.
       boolean isLast = ResultObserver.hasLastFlag(newStatus);
     boolean resultSet = adapter.setResult(
         newResult, isLast, producerContext.extras);
     if (resultSet && isLast) {
       adapter.requestListener.onRequestSuccess(
           producerContext);
     }
   }

   @Override
   public final void onProgressReported(float progress) {
      producer.setProgress(progress);
   }
}
