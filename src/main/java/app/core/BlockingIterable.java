/*
 * Turns an Observable into a blocking Iterable. Each iterator subscribes a BlockingIterator to
 * the materialized source and receives RxNotification items in onNext. It hands them to the
 * consuming thread through a one-slot AtomicReference and a Semaphore. hasNext blocks until a
 * notification arrives, and next returns its value and clears it.
 */
package app.core;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

 public final class BlockingIterable<T> implements Iterable<T> {
   public final io.reactivex.Observable source;

   public BlockingIterable(io.reactivex.Observable source) {
      this.source = source;
   }

   @Override
   public final Iterator<T> iterator() {
      app.core.BlockingIterable.BlockingIterator<T> blocking = new app.core.BlockingIterable.BlockingIterator<>();
      io.reactivex.Observable.wrap(source).materialize().subscribe(blocking);
      return blocking;
   }

   public static final class BlockingIterator<T> extends BlockingObserver<RxNotification<T>> implements Iterator<T> {
      public final Semaphore available = new Semaphore(0);
      /**
       * Holds only the newest unconsumed notification. An arrival before the consumer takes the
       * previous one replaces it.
       */
      public final AtomicReference<RxNotification<T>> pending = new AtomicReference<>();
      public RxNotification<T> current;

      public BlockingIterator() {
         super();
      }

      @Override
      public final boolean hasNext() {
         // While current's value passes NotificationLite.isError, every call rethrows its error.
         if(current != null && NotificationLite.isError(current.value)) {
            throw ExceptionHelper.wrapOrThrow(current.getError());
         } else {
            if(current == null) {
               try {
                  available.acquire();
               } catch (InterruptedException error) {
                  // Interruption disposes the subscription and leaves a notification built from
                  // the exception in current before rethrowing.
                  dispose();
                  current = new RxNotification(NotificationLite.error(error));
                  throw ExceptionHelper.wrapOrThrow(error);
               }

               RxNotification n = (RxNotification)pending.getAndSet(null);
               current = n;
               if(NotificationLite.isError(n.value)) {
                  throw ExceptionHelper.wrapOrThrow(n.getError());
               }
            }

            // Whatever hasValue reports decides iteration; next turns false into
            // NoSuchElementException.
            return current.hasValue();
         }
      }

      @Override
      public final T next() {
         if(hasNext()) {
            Object n = current.value;
            Object v = (n == null || NotificationLite.isError(n))?null:n;
            current = null;
            return (T) v;
         } else {
            throw new NoSuchElementException();
         }
      }

      @Override
      public final void remove() {
         throw new UnsupportedOperationException("Read-only iterator.");
      }

      @Override
      public final void onNext(RxNotification<T> t) {
         // A permit is released only when the slot was empty, so replacing a waiting notification
         // does not add a second permit.
         if(pending.getAndSet(t) == null) {
           available.release();
         }

      }

      @Override
      public final void onError(Throwable e) {
         RxErrors.onError(e);
      }

      @Override
      public final void onComplete() {
      }
   }
}
