/*
 * Emits only the last item of its source. Each onNext overwrites the stored value, and on
 * completion the stored value, if there is one, is sent downstream before onComplete.
 * subscribeActual wraps every downstream observer in its own LastItemObserver, so each
 * subscription holds its own state. An error clears the stored value and is passed on unchanged.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

public final class LastItemObservable<T> extends BaseTargetWrapper<T, T> {
   @Override
   public final void subscribeActual(Observer<? super T> observer) {
      ((ObservableSource)this.target).subscribe(new LastItemObserver(observer));
   }

   public LastItemObservable(Object source) {
      super(source);
   }

   public static final class LastItemObserver<T> implements Observer<T>, Disposable {
      public final Observer<? super T> downstream;
      public T lastValue;
      public Disposable upstream;

      public LastItemObserver(Observer<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void dispose() {
         this.lastValue = null;
         this.upstream.dispose();
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public final void onComplete() {
         T value = this.lastValue;
         Observer<? super T> observer = this.downstream;
         // A null stored value means no item arrived. A source of 1, 2, 3 gives 3 and then
         // complete; an empty source gives only complete.
         if(value != null) {
            // The value is cleared before it is emitted, so this observer no longer holds the
            // item.
            this.lastValue = null;
            observer.onNext(value);
         }

         observer.onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         this.lastValue = null;
         this.downstream.onError(error);
      }

      @Override
      public final void onNext(T value) {
         this.lastValue = value;
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         // The upstream is stored, and downstream is handed this wrapper, only when the check
         // passes; disposing through the wrapper also drops the held value.
         if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
