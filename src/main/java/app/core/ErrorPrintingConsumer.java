/*
 * Consumer that casts its argument to Throwable and prints its stack trace; a non-Throwable
 * argument throws ClassCastException, and the stored loader is never used.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorPrintingConsumer implements Consumer {
    final BigEnterpriseLoader loader;

    public ErrorPrintingConsumer(BigEnterpriseLoader bigEnterpriseLoader) {
        loader = bigEnterpriseLoader;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
