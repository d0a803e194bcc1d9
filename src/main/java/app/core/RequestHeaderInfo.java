/*
 * Fills request header values at construction. reqtime is the current time formatted with
 * DateUtils2.sequenceFormat. useragent reads MANUFACTURER_MODEL;Android;RELEASE;;versionName,
 * built from Build fields and AppContextHolder.
 */
package app.core;

import android.os.Build;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;

import java.text.SimpleDateFormat;

public class RequestHeaderInfo {
    private String network;
    private String reqtime;
    private String statusCode;
    private String useragent;

    public RequestHeaderInfo() {
        SimpleDateFormat simpleDateFormat = DateUtils2.sequenceFormat;
        this.reqtime = DateUtils2.formatTime(System.currentTimeMillis(), simpleDateFormat);
        this.useragent = Build.MANUFACTURER + "_" + Build.MODEL + ";Android;" + Build.VERSION.RELEASE + ";;" + AppContextHolder.getVersionName();
    }
}
