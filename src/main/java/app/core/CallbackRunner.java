/*
 * Binds an upload callback to a response body so that any thread running this Runnable delivers
 * the body to that callback.
 */
package app.core;

public final class CallbackRunner implements Runnable {
    final FileUploader.UploadCallback callback;
    final String body;

    public CallbackRunner(FileUploader.UploadCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onSuccess(this.body);
    }
}
