/*
 * Upload helper of the file uploads that report only a download URL: UploadFileCallback turns
 * the upload server's answer into one UploadListener call.
 */
package app.core;

public final class UploadFileHelper {
    private UploadFileHelper() {
    }

    /** Told once per upload: the download URL ("" when there is none) and whether one came back. */
    public interface UploadListener {
        void onUploadResult(String downloadUrl, boolean success);
    }
}
