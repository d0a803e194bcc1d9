/*
 * Reads one housekeeper notice (user data of a msgType "188" message) into a NotificationRecord:
 * "type" picks the row layout, "typeTitle" labels it, "heading" is its title (the same text the
 * conversation list previews), "keyword1" to "keyword5" fill the value rows, "remark" and "url"
 * complete it. Missing keys give empty strings. The row's message id, server time and read flag
 * (0 meaning read, as for chat messages) come from the message itself.
 */
package app.core;

import org.json.JSONObject;

public final class HousekeeperMessageParser {

    private HousekeeperMessageParser() {
    }

    public static NotificationRecord parse(JSONObject json, String msgId, long serverTime, int isRead) {
        NotificationRecord record = new NotificationRecord();
        record.setType(json.optString("type"));
        record.setTypeTitle(json.optString("typeTitle"));
        record.setFirstData(json.optString("heading"));
        record.setKeyWord1Data(json.optString("keyword1"));
        record.setKeyWord2Data(json.optString("keyword2"));
        record.setKeyWord3Data(json.optString("keyword3"));
        record.setKeyWord4Data(json.optString("keyword4"));
        record.setKeyWord5Data(json.optString("keyword5"));
        record.setRemarkData(json.optString("remark"));
        record.setUrl(json.optString("url"));
        record.setMsgId(msgId);
        record.setTime(serverTime);
        record.setRead(isRead == 0);
        return record;
    }
}
