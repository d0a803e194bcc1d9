/*
 * Consumer that casts each value it receives to Throwable and prints its stack trace; any other
 * value throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer
    implements Consumer {
  final ApiCallback host;

  public ErrorPrintConsumer(ApiCallback host) {
    this.host = host;
  }

  @Override
  public final void accept(Object object) throws Exception {
    ((Throwable)object).printStackTrace();
  }
}
