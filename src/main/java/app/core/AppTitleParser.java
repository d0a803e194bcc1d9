/*
 * The title shown over a work app's web page when the app gives none: the page URL's "title"
 * parameter, else its host, else "" (for an empty or unparsable URL).
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

public final class AppTitleParser {

    private AppTitleParser() {
    }

    public static String parseTitle(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            String title = uri.isHierarchical() ? uri.getQueryParameter("title") : null;
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            String host = uri.getHost();
            return host != null ? host : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
