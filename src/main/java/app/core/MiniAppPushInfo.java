/*
 * A mini-app push message as the work-store push list shows it: content title, summary and detail
 * URL. The message text has the platform form "prefix,base64": the part after the first comma is
 * Base64-decoded and read as JSON (contTitle, summary, url), as MonitorParser reads monitor
 * messages. Unreadable text gives an empty info rather than null.
 */
package app.core;

import org.json.JSONObject;

public class MiniAppPushInfo {
    private String contTitle;
    private String summary;
    private String url;

    public static MiniAppPushInfo parseMiniAppPushInfoMessage(String data) {
        MiniAppPushInfo info = new MiniAppPushInfo();
        if (data == null) {
            return info;
        }
        try {
            String body = data.substring(data.indexOf(",") + 1);
            JSONObject json = new JSONObject(new String(Base64Codec.decode(body)));
            info.contTitle = json.optString("contTitle", null);
            info.summary = json.optString("summary", null);
            info.url = json.optString("url", null);
        } catch (Exception e) {
            Logger6.logException("MiniAppPushInfo", e, "parse push info failed");
        }
        return info;
    }

    public String getMiniAppPushInfoContTitle() {
        return contTitle;
    }

    public String getMiniAppPushInfoSummary() {
        return summary;
    }

    public String getMiniAppPushInfoUrl() {
        return url;
    }
}
