/*
 * Runs an image request through a first producer and falls back to a thread-handoff producer.
 * onResponse wraps the downstream consumer in a DecodeConsumer and starts the first producer with
 * it. Images that are big enough, or any image when request.e is set, are passed downstream. A
 * failure, or a final image that is too small while request.a() is false, sends the same consumer
 * and context to the fallback.
 */
package app.core;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.producers.ThreadHandoffProducer;
import com.facebook.imagepipeline.producers.BaseConsumer;

public final class BitmapProducer implements ResponseCallback<com.facebook.imagepipeline.image.EncodedImage>
{
    public final com.facebook.imagepipeline.producers.g producer;
    public final ThreadHandoffProducer threadHandoffProducer;

   public BitmapProducer(com.facebook.imagepipeline.producers.g producer, ThreadHandoffProducer threadHandoffProducer) {
      this.producer = producer;
      this.threadHandoffProducer = threadHandoffProducer;
   }

   @Override
   public final void onResponse(ResultCallback12<com.facebook.imagepipeline.image.EncodedImage> consumer, ProducerContext2 context) {
       DecodeConsumer decodeConsumer = new DecodeConsumer(consumer, context);
      this.producer.a(decodeConsumer, context);
   }

   public final class DecodeConsumer extends BaseConsumer<com.facebook.imagepipeline.image.EncodedImage, com.facebook.imagepipeline.image.EncodedImage> {
      public final ProducerContext2 context;

      public DecodeConsumer(ResultCallback12<com.facebook.imagepipeline.image.EncodedImage> consumer, ProducerContext2 context) {
         super(consumer);
         this.context = context;
      }

      @Override
      public final void onFailureHandle(Throwable throwable) {
         // Errors are not forwarded downstream. The fallback producer is tried instead.
         BitmapProducer.this.threadHandoffProducer.produceResults(this.consumer, this.context);
      }

      @Override
      public final void onNewResultImpl(int status, Object result) {
         com.facebook.imagepipeline.image.EncodedImage image = (com.facebook.imagepipeline.image.EncodedImage)result;
         ProducerContext2 context = this.context;
         ImageRequest request = context.getImageRequest();
         boolean isLast = ResultObserver.hasLastFlag(status);
         boolean bigEnough = Exceptions.isBigEnough(image, request.h);
         ResultCallback12<com.facebook.imagepipeline.image.EncodedImage> consumer = this.consumer;
         if (image != null && (bigEnough || request.e)) {
            // Only a final image that is big enough keeps the last flag. Clearing bit 0 with & -2
            // turns, for example, status 1 into 0, so downstream keeps waiting for the fallback's
            // result.
            if (isLast && bigEnough) {
               consumer.onNewResult(status, image);
            } else {
               // pass the result on without the last-result flag
               consumer.onNewResult(status & -2, image);
            }
         }

         if (isLast) {
            // A too-small final image is closed before the fallback runs for the same consumer and
            // context.
            if (!bigEnough && !request.a()) {
                com.facebook.imagepipeline.image.EncodedImage.closeSafely(image);
               BitmapProducer.this.threadHandoffProducer.produceResults(consumer, context);
            }
         }
      }
   }
}
