/*
 * Wraps a coroutine context so that it can be used where a Closeable is expected; close() hands it
 * to Preconditions2.closeFinally with no cause.
 */
package app.core;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeCloser implements Closeable, CoroutineContextHolder {
   public final CoroutineContext context;

   public CoroutineScopeCloser(CoroutineContext context) {
      this.context = context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final void close() {
      Preconditions2.closeFinally(this.context, (Throwable)null);
   }
}
