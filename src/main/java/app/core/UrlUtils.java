package app.core;

import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;

public final class UrlUtils {

    public static final int DEFAULT_TYPE = 0;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * Returns "" for null or empty input and for URIs without a host, such as a relative path; a
     * malformed string throws URISyntaxException instead. Only a prefix at the very start of the
     * host is removed.
     */
    public static String getHost2(String str) throws URISyntaxException {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String host = new URI(str).getHost();
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        return host.startsWith("www.") ? host.substring("www.".length()) : host;
    }
}
