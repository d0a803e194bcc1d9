/*
 * Uploads a local file (for example the zipped app log sent with feedback) to the user's file
 * server under the given name and suffix, and reports the download address, or failure, to the
 * listener. The transfer goes through ImageUploader, which sends files that are not pictures as
 * they are.
 */
package app.core;

import java.io.File;

public final class FileUploadHelper {

    /** Told once the upload has finished: the file's download address, or "" with false. */
    public interface OnUpDownCompleteListener {
        void onComplete(String url, boolean success);
    }

    private FileUploadHelper() {
    }

    public static void uploadFile(String localPath, String name, String suffix, final OnUpDownCompleteListener listener) throws Exception {
        String fileName = new File(name).getName();
        if (suffix != null && !fileName.endsWith(suffix)) {
            fileName = fileName + suffix;
        }
        ImageUploader.uploadImage(localPath, fileName, false, new ImageUploader.UploadCallback() {
            @Override
            public void OnUpLoadComplete(String url, String fileid, boolean success) {
                if (listener != null) {
                    listener.onComplete(success ? url : "", success);
                }
            }
        });
    }
}
