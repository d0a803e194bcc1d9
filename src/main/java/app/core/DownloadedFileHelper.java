/*
 * Makes a file just downloaded to the device visible to other apps: asks the media scanner to
 * add it (a video or picture then shows in the gallery).
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class DownloadedFileHelper {

    private DownloadedFileHelper() {
    }

    public static void process(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        AppContextHolder.getContext().sendBroadcast(intent);
    }
}
