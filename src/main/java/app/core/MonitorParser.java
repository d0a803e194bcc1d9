/*
 * Turns a platform message of the form "prefix,base64" into a Monitor. The text after the first
 * comma is Base64-decoded, read as JSON, and each known key is copied into the Monitor. Any
 * failure is printed and yields null instead of throwing.
 */
package app.core;

import com.yuntongxun.plugin.monitor.Monitor;

import org.json.JSONObject;

public class MonitorParser {

    private static final String TAG = "zx2";
    private static MonitorParser instance;

    public static MonitorParser getInstance() {
        if (instance == null) {
            instance = new MonitorParser();
        }
        return instance;
    }

    public static Monitor parseMonitorPlatformMessage(String data) {
        try {
            Logger3.logInfo(TAG, "[parseMonitorPlatformMessage] userData is " + data);
            // With no comma, index is -1, so substring(0) keeps the whole string; "x,QUJD" keeps
            // "QUJD".
            int index = data.indexOf(",");
            Logger3.logInfo(TAG, "[parseMonitorPlatformMessage] index " + index + " length " + data.length());
            data = data.substring(index + 1, data.length());
            byte[] temp = Base64Codec.decode(data);
            // Decodes the bytes with the platform default charset.
            String outStr = new String(temp);
            JSONObject jsonObj = new JSONObject(outStr);
            Monitor monitor = new Monitor();
            // Absent keys leave the matching Monitor fields untouched.
            if (jsonObj.has("cmdID")) {
                monitor.setMonitorId(jsonObj.getString("cmdID"));
            }
            if (jsonObj.has("url")) {
                monitor.setMonitorUrl(jsonObj.getString("url"));
            }
            if (jsonObj.has("title")) {
                monitor.setMonitorTitle(jsonObj.getString("title"));
            }
            if (jsonObj.has("subTitle")) {
                monitor.setMonitorSubTitle(jsonObj.getString("subTitle"));
            }
            if (jsonObj.has("contTitle")) {
                monitor.setMonitorContTitle(jsonObj.getString("contTitle"));
            }
            if (jsonObj.has("summary")) {
                monitor.setMonitorSummary(jsonObj.getString("summary"));
            }
            if (jsonObj.has("createTime")) {
                monitor.setSendTime(jsonObj.getString("createTime"));
            }
            if (jsonObj.has("historyId")) {
                // getInt throws if historyId is not numeric, which lands in the catch and returns
                // null.
                monitor.setHistoryId(jsonObj.getInt("historyId"));
            }
            return monitor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
