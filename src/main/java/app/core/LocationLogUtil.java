/*
 * Supplies logging and comma-separated identity strings for the location SDK. log sends each
 * message to an optional TencentLocationLogListener, prefixed with a timestamp, process id and
 * thread id, and also to CommonUtils when logging is enabled. buildReportHeader and
 * buildClientInfo join fields from LocationAppInfo, DeviceInfo2 and stored preferences in a fixed
 * order.
 */
package app.core;

import android.os.Build;

import app.rtk.d0;
import app.rtk.v1;
import app.rtk.y4;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.tencent.map.geolocation.TencentLocationLogListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public final class LocationLogUtil {
    /**
     * Set from outside; while it is null, log skips the listener and only the CommonUtils path can
     * run.
     */
    public static TencentLocationLogListener logListener;

    public static void log(String content) {
        try {
            if (LocationLogUtil.logListener != null) {
                LocationLogUtil.logListener.onSDKRunningLogChanged(4, "txLoc," + TimeFormatUtil.getFormatter("yyyyMMdd-HHmmss:SSS").format(new Date()) + "," + android.os.Process.myPid() + "," + Thread.currentThread().getId() + "," + content);
            }
            if (AppConfig4.isLogEnabled()) {
                CommonUtils.reportEvent("CORE", content);
            }
        } catch (Throwable e) {
            if (AppConfig4.logEnabled) {
                AppConfig4.logError("coreLogUtil", "error:", e);
            }
        }
    }

    public static String buildReportHeader() {
        Object extras = ((LocationAppInfo) v1.a().e()).extras;
        int sdkFlag = d0.q;
        String deviceId = DeviceIdProvider.getDeviceId();
        boolean empty = deviceId.isEmpty();
        String hashedId = "";
        // The device id is hashed twice: MD5 of its bytes in the platform default charset, written
        // as lowercase hex, then SHA-256 of that hex text, again as lowercase hex. An empty id or
        // a missing algorithm leaves the field empty.
        if (!empty) {
            try {
                String md5Hex = AesCipher.bytesToHex(MessageDigest.getInstance("MD5").digest(deviceId.getBytes())).toLowerCase();
                hashedId = AesCipher.bytesToHex(MessageDigest.getInstance("SHA-256").digest(md5Hex.getBytes())).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
            }
        }
        StringBuilder sb = new StringBuilder();
        // The header starts with a second-resolution timestamp and two empty fields, then guid and
        // the OS description; the hash sits between further empty fields, and sessionId comes last
        // with a trailing comma.
        sb.append(TimeFormatUtil.getFormatter("yyyyMMdd-HHmmss").format(new Date()));
        sb.append(",,,");
        sb.append(LocationAppInfo.guid);
        sb.append(',');
        sb.append(DeviceInfo2.getOsDescription());
        sb.append(',');
        EntityUtils.appendAll(sb, LocationAppInfo.guid, ",,,", hashedId, ",,");
        return StringHelper.appendAndBuild(sb, LocationAppInfo.sessionId, ",");
    }

    public static String buildClientInfo() {
        LocationAppInfo client = (LocationAppInfo) v1.a().e();
        LocationAppInfo.Config config = client.config;
        Object extras = client.extras;
        String sdkVersion = DeviceInfo2.getSdkVersion();
        String osDescription = DeviceInfo2.getOsDescription();
        String brand = Build.BRAND;
        // The loc_build_model preference defaults to an empty string, so with no stored value
        // brand B and model M become B_M_.
        String model = DeviceInfo2.getModel() + "_" + ((String) PrefsHelper.getValue(PrefsHelper.getLocationPrefs(), "loc_build_model", ""));
        StringBuilder sb = new StringBuilder();
        sb.append(sdkVersion);
        sb.append(",");
        sb.append("7.6.1.3.official_1-250818");
        sb.append(",");
        sb.append(osDescription);
        sb.append(",");
        sb.append(brand + "_" + model);
        sb.append(",");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(",");
        sb.append(y4.a());
        sb.append(",");
        sb.append(",");
        return sb.toString();
    }
}
