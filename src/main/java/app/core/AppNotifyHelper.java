/*
 * Reads notification details from message user data: the text after the first comma is
 * Base64-decoded and parsed as JSON. The icon and title getters first read their key from the
 * given user data. If the key is missing, they parse the session's last message through
 * parseNotifyInfo. Any failure or empty input yields the constant titleDes.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import org.json.JSONObject;

public class AppNotifyHelper {
    public static final String titleDes = "应用通知消息";
    public static final String NOTIFY_SESSIONID = "notify_sessionid";
    public static final String NOTIFY_TITLE = "notify_title";
    private static final String TAG = AppNotifyHelper.class.getSimpleName();
    private static AppNotifyHelper sInstance;

    /**
     * Lazily creates the single instance; the static methods only use it to call parseNotifyInfo.
     */
    public static AppNotifyHelper getInstance() {
        if (sInstance == null) {
            synchronized (AppNotifyHelper.class) {
                sInstance = new AppNotifyHelper();
            }
        }
        return sInstance;
    }

    /**
     * Null or empty ids are never notify sessions; otherwise the id must start with "rx_notify".
     */
    public static boolean isRxNotify(String sessionID) {
        if (StringUtils2.isNullOrNil(sessionID)) {
            return false;
        }
        return sessionID.startsWith("rx_notify");
    }

    /**
     * Returns appIconUrl from userData if present, then from the last message of sessionID, and
     * titleDes otherwise.
     */
    public static String getNotifyIconUrl(String sessionID, String userData) {
        boolean isNullOrNil = StringUtils2.isNullOrNil(userData);
        try {
            if (!isNullOrNil) {
                // Only the text after the first comma is decoded; with no comma indexOf gives -1,
                // so the whole string is used.
                String nativeUI = userData
                        .substring(userData.indexOf(",") + 1, userData.length());
                String decodeUserAppData =
                        new String(Base64Util.decode(nativeUI));
                JSONObject userAppData = new JSONObject(decodeUserAppData);
                if (userAppData.has("appIconUrl")) {
                    return userAppData.getString("appIconUrl");
                }
                // Fallback used when the given user data lacks the key: the session's most recent
                // message is parsed instead.
                RXMessage msg = RXMessageManager.getInstance().findLatestBySid(ConversationDbManager.getInstance().queryIdBySessionId(sessionID));
                NotifyInfo notifyInfo = null;
                if (msg != null) {
                    notifyInfo = AppNotifyHelper.getInstance().parseNotifyInfo(msg.getUserData());
                }
                if (notifyInfo != null) {
                    return notifyInfo.getAppIconUrl();
                } else {
                    return titleDes;
                }
            } else {
                return titleDes;
            }

        } catch (Exception e) {
            Logger6.logException(TAG, e, "get Exception");
            return titleDes;
        }
    }

    /**
     * Same lookup order as getNotifyIconUrl, for the title key.
     */
    public static String getNotifyTitle(String sessionID, String userData) {
        boolean isNullOrNil = StringUtils2.isNullOrNil(userData);
        try {
            if (!isNullOrNil) {
                String nativeUI = userData
                        .substring(userData.indexOf(",") + 1, userData.length());
                String decodeUserAppData =
                        new String(Base64Util.decode(nativeUI));
                JSONObject userAppData = new JSONObject(decodeUserAppData);
                if (userAppData.has("title")) {
                    return userAppData.getString("title");
                }
                RXMessage msg = RXMessageManager.getInstance().findLatestBySid(ConversationDbManager.getInstance().queryIdBySessionId(sessionID));
                NotifyInfo notifyInfo = null;
                if (msg != null) {
                    notifyInfo = AppNotifyHelper.getInstance().parseNotifyInfo(msg.getUserData());
                }
                if (notifyInfo != null) {
                    return notifyInfo.getTitle();
                } else {
                    return titleDes;
                }
            } else {
                return titleDes;
            }

        } catch (Exception e) {
            Logger6.logException(TAG, e, "get Exception");
            return titleDes;
        }
    }

    /**
     * Copies each known key that is present into a new NotifyInfo and leaves absent keys unset;
     * createTime and historyId are read as ints.
     */
    public static NotifyInfo parseNotifyInfo(String userData) {

        try {
            String nativeUI = userData
                    .substring(userData.indexOf(",") + 1, userData.length());
            String decodeUserAppData =
                    new String(Base64Util.decode(nativeUI));
            Logger6.debug(TAG, "[parseMsgNotify] userData is " + decodeUserAppData);
            JSONObject userAppData = new JSONObject(decodeUserAppData);
            NotifyInfo notifyInfo = new NotifyInfo();
            if (userAppData.has("createTime")) {
                notifyInfo.setCreateTime(userAppData.getInt("createTime"));
            }
            if (userAppData.has("historyId")) {
                notifyInfo.setHistoryId(userAppData.getInt("historyId"));
            }
            if (userAppData.has("subTitle")) {
                notifyInfo.setSubTitle(userAppData.getString("subTitle"));
            }
            if (userAppData.has("contTitle")) {
                notifyInfo.setContTitle(userAppData.getString("contTitle"));
            }
            if (userAppData.has("appCode")) {
                notifyInfo.setAppCode(userAppData.getString("appCode"));
            }
            if (userAppData.has("summaryList")) {
                notifyInfo.setSummaryList(userAppData.getString("summaryList"));
            }
            if (userAppData.has("appIconUrl")) {
                notifyInfo.setAppIconUrl(userAppData.getString("appIconUrl"));
            }
            if (userAppData.has("title")) {
                notifyInfo.setTitle(userAppData.getString("title"));
            }
            if (userAppData.has("url")) {
                notifyInfo.setUrl(userAppData.getString("url"));
            }
            Logger6.debug(TAG, "[parseMessage] info is " + notifyInfo.toString());
            return notifyInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
