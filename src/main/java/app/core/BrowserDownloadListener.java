/*
 * Sends WebView download requests to whichever app handles viewing the URL, ignoring user agent,
 * disposition, type and size.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class BrowserDownloadListener implements DownloadListener {

    public final Context context;

    public BrowserDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String
            mimetype, long contentLength) {
        // Hand the download over to an external app that can view the URL
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure, such as no app able to handle the URL, is swallowed, so the download
            // then does nothing.
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }
}
