/*
 * Listener for an UploadTask: start, completion, and two failure callbacks, one carrying an error
 * code and one carrying only the exception.
 */
package app.core;

public interface TransferCallback {
    public void onTransferComplete(UploadTask aTask);

    public void onTransferError(UploadTask aTask, int errorCode, Exception e);

    public void onTransferFailed(UploadTask aTask, Exception e);

    public void onTransferStart(UploadTask aTask);
}
