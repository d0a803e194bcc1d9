/*
 * Checks hostnames for HTTPS connections. A host equal to one of four configured server hosts
 * passes at once; any other host goes to the platform's default verifier. The list is built at
 * construction from AppConfig URLs reduced to their host part.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostVerifier implements HostnameVerifier {
    private ArrayList<String> trustList = new ArrayList<>();

    public TrustedHostVerifier() {
        this.trustList.add(extractHost(AppConfig.BASE_URL));
        this.trustList.add(extractHost(AppConfig.REST_HOST));
        this.trustList.add(extractHost(AppConfig.CIRCLE_IP));
        this.trustList.add(extractHost(AppConfig.BASE_FACE_DETECT_URL));
    }

    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://")) {
            url = url.replace("http://", "");
        } else if (url.startsWith("https://")) {
            url = url.replace("https://", "");
        }
        if (url.contains(":")) {
            return url.split(":")[0];
        }
        return url;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Exact, case-sensitive match against the list.
        boolean checkResult = this.trustList.contains(hostname);
        Logger6.logInfoTagged("NullHostnameVerifier", "verify hostname:" + hostname + ", checkResult:" + checkResult);
        if (checkResult) {
            return true;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
