/*
 * Error consumer that casts each received object to Throwable and prints its stack trace to
 * standard error.
 */
package app.core;

public final class ErrorPrinter2 implements rf0 {
    final SettingsFetchCallback owner;

    public ErrorPrinter2 (SettingsFetchCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
