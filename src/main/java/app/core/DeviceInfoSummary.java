/*
 * Builds one comma-separated line from the current local time, the device model, the user
 * identifier, two fixed literals and the three segment fields. The timestamp is taken fresh on
 * every toString call.
 */
package app.core;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DeviceInfoSummary {

    public String userIdentifier;
    public String firstSegment;
    public String secondSegment;
    public String thirdSegment;

    @Override
    public final String toString() {
        DateFormat f = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar currentDate = Calendar.getInstance();
        String currentTimeStr = f.format(currentDate.getTime());
        StringBuffer tars = new StringBuffer(currentTimeStr);
        tars.append("," + Build.MODEL);
        // A null userIdentifier is appended as the text null by string concatenation.
        tars.append("," + userIdentifier);
        tars.append(",APPSecuritySDK" + "-" + "ALIPAYSDK");
        tars.append("," + "3.4.0.202507280853");
        // 每一段最多保留前20个字符
        String S1 = firstSegment;
        // A segment of 20 or more characters keeps only its first 20, so a 25-character value
        // loses its last 5 and a 20-character value is unchanged. Shorter or blank values go in as
        // they are.
        if (!StringUtil.isBlank(S1) && S1.length() >= 20) {
            S1 = S1.substring(0, 20);
        }
        tars.append("," + S1);
        String S2 = secondSegment;
        if (!StringUtil.isBlank(S2) && S2.length() >= 20) {
            S2 = S2.substring(0, 20);
        }
        tars.append("," + S2);
        String S3 = thirdSegment;
        if (!StringUtil.isBlank(S3) && S3.length() >= 20) {
            S3 = S3.substring(0, 20);
        }
        tars.append("," + S3);
        return tars.toString();
    }
}
