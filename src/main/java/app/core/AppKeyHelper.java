/*
 * Application key of the signed-in user for the business server's REST paths. computeSignature
 * gives the last path segment of a signed request (".../pn/t/<signature>"): the upper-case MD5 of
 * app key, app token and the current time (yyyyMMddHHmmss). Target tells which product the
 * build is: 1 for the standard RongXin flavour, 0 for the others, which name some screens
 * differently.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppKeyHelper {
    private static AppKeyHelper instance;

    public int Target;

    private AppKeyHelper() {
        Target = AppConfig.FLAVOR_STANDARD.equals(AppConfig.FLAVOR) ? 1 : 0;
    }

    public static synchronized AppKeyHelper getInstance() {
        if (instance == null) {
            instance = new AppKeyHelper();
        }
        return instance;
    }

    public String computeSignature() {
        String key = AppMgr.getAppKey() == null ? "" : AppMgr.getAppKey();
        String token = AppMgr.getAppToken() == null ? "" : AppMgr.getAppToken();
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((key + token + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
