/*
 * Turns server chat-history entries into local RXMessage objects, and asks the server for a
 * conversation's history. fetchHistory looks up the oldest locally stored message time for the
 * session. It sends the history request only when nothing is stored or that message is still
 * inside the retention window that isExpired computes, and the reply goes to a MessageListCallback
 * bound to this presenter. convertMessages decodes each entry's Base64 fields and builds an
 * ECMessage of the matching type with a type-specific body. It keeps only entries that pass the
 * filters and are not already stored. Missing voice and video files are downloaded with this
 * presenter as listener, and onDownloadMessageComplete finishes them and forwards each one to the
 * history activity set through setOnDownloadMessageListener.
 */
package app.core;

import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 拉取聊天记录
 */
public class ChatHistoryPresenter extends BasePresenter<MessageListener> implements ECChatManager.OnDownloadMessageListener {

    /**
     * Parses each entry's dateCreated text, which must match this exact pattern including
     * milliseconds; convertMessages reads it through the presenter it is given.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Receives finished media downloads; it stays null until setOnDownloadMessageListener is
     * called, and while null onDownloadMessageComplete forwards nothing.
     */
    private HistoryListener onDownloadMessageListener;

    private static final String TAG;

    static {
        // makes sure the logger is initialized before the tag is used
        Logger6 logger = Logger6.INSTANCE;
        TAG = ChatHistoryPresenter.class.getSimpleName();
    }


    /**
     * Builds RXMessages from history entries in input order and returns an empty list for empty
     * input. When param is non-null it replaces each message's own session id as the key handed to
     * RXMessage.u. Entries whose msgType matches no handled code produce no message and are
     * skipped.
     */
    public static ArrayList<RXMessage> convertMessages(ChatHistoryPresenter chatHistoryPresenter, List<ImHistoryResponse.HistoryEntry> messages, String param) {

        ECMessage.Type type;
        ArrayList<RXMessage> rxMessages = new ArrayList<>();
        for (ImHistoryResponse.HistoryEntry entry : messages) {
            ECMessage msg = null;
            String msgId = entry.getMsgId();
            String sessionId = entry.getSessionId();
            String from = entry.getSender();
            String msgDomain = null;
            String content = null;
            String display = null;
            String fileName = null;
            boolean needsDownload = false;
            try {
                // The four text fields arrive Base64-encoded, and null becomes empty before
                // decoding. They are decoded in this order inside one try, so if one throws, it
                // and every later field stay null; a bad msgDomain, for example, leaves content,
                // display and fileName null.
                msgDomain = new String(Base64Util.decode(StringUtils2.nullToEmpty(entry.getMsgDomain())));
                content = new String(Base64Util.decode(StringUtils2.nullToEmpty(entry.getMsgContent())));
                display = new String(Base64Util.decode(StringUtils2.nullToEmpty(entry.getUserData())));
                fileName = new String(Base64Util.decode(StringUtils2.nullToEmpty(entry.getFileName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String createTime = entry.getDateCreated();
            String remoteUrl = entry.getUrl();
            String length = entry.getFileSize();
            int msgType = entry.getMsgType();

            // This pass only creates an ECMessage of the right type: codes 11, 26 and 1 give text
            // or command messages, and 6 and 7 both give FILE. The second switch fills in the body
            // using the same codes.
            switch (msgType) {
                case 11:
                    type = ECMessage.Type.TXT;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 26:
                    type = ECMessage.Type.CMD;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 1:
                    type = ECMessage.Type.TXT;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 4:
                    type = ECMessage.Type.IMAGE;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 2:
                    type = ECMessage.Type.VOICE;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 3:
                    type = ECMessage.Type.VIDEO;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 6:
                case 7:
                    type = ECMessage.Type.FILE;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 8:
                    type = ECMessage.Type.RICH_TEXT;
                    msg = ECMessage.createECMessage(type);
                    break;

                case 5:
                    type = ECMessage.Type.LOCATION;
                    msg = ECMessage.createECMessage(type);
                    break;
            }
            // Header fields are copied only when the first switch created a message; sender goes
            // to from, and the session id is used both as recipient and as session.
            if (msg != null) {
                msg.setMsgId(msgId);
                msg.setFrom(from);
                msg.setTo(sessionId);
                msg.setSessionId(sessionId);
                long timestamp = -1;
                try {
                    // A createTime that does not match sdf leaves the timestamp at -1.
                    timestamp = chatHistoryPresenter.sdf.parse(createTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                msg.setMsgTime(timestamp);
                msg.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
                // Entries whose sender equals AppMgr.getUserId() count as sent and all others as received;
                // history messages always get SUCCESS status.
                msg.setDirection(AppMgr.getUserId().equals(from) ? ECMessage.Direction.SEND : ECMessage.Direction.RECEIVE);

            }
            // Fills the body per type code. Every case except location and rich text attaches the
            // decoded display text as user data.
            switch (msgType) {
                case 11:
                case 26:
                case 1:
                    UserData.getInstance();
                    String sMsgType = "";
                    // sMsgType is read from the user-data JSON only when UserData.jsonHasKey finds that
                    // key; a blank value is normalised to empty.
                    if (UserData.jsonHasKey(display, "sMsgType")) {
                        try {
                            sMsgType = new JSONObject(display).getString("sMsgType");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (StringUtils.isBlank(sMsgType)) {
                            sMsgType = "";
                        }
                    }
                    String mtype = EntityUtils.getUserValue(display, "com.yuntongxun.rongxin.message_type");

                    // && binds tighter than ||, so this reads as (sMsgType is "23") or
                    // (message_type equals Forward_filese). Either one turns the text entry into a
                    // FILE message built from fields inside the user data, not from the entry's
                    // url or size.
                    if (!TextUtils.isEmpty(sMsgType) && sMsgType.equals("23") || mtype.equals(UserData.messagType.Forward_filese.toString())) {
                        msg.setType(ECMessage.Type.FILE);
                        msg.setUserData(display);
                        UserData.getInstance();
                        String filIdOrFileUrl = UserData.getValue(display, "fileUrl");
                        String filename = EntityUtils.getUserValue(display, "fileName");
                        String length1 = EntityUtils.getUserValue(display, "length");
                        ECFileMessageBody fileMessageBody = new ECFileMessageBody();
                        fileMessageBody.setRemoteUrl(filIdOrFileUrl);
                        fileMessageBody.setFileName(filename);
                        // A blank length gives 0 for both the length and the original file length;
                        // a non-numeric one makes parseLong throw out of the whole conversion.
                        long lengths = StringUtils.isBlank(length1) ? Long.parseLong("0") : Long.parseLong(length1);
                        fileMessageBody.setLength(lengths);
                        // 大小
                        fileMessageBody.setOriginFileLength(StringUtils.isBlank(length1) ? Long.parseLong("0") : Long.parseLong(length1));


                        msg.setBody(fileMessageBody);
                    } else {
                        // Otherwise the decoded content becomes the text body, and the decoded
                        // user data is attached unchanged.
                        ECTextMessageBody textMsg = new ECTextMessageBody(content);
                        msg.setUserData(display);
                        msg.setBody(textMsg);
                    }

                    break;
                case 4:

                    // Without LVS_ARRAY there is no host to prefix, so the image entry keeps no
                    // body.
                    if (TextUtils.isEmpty(AppConfig.LVS_ARRAY)) {
                        break;
                    }

                    String rHost = null;
                    try {
                        // LVS_ARRAY may be a JSON array, whose first element is the host, or a
                        // bare host string used as is; both ["h1","h2"] and h1 give h1.
                        Object json = new JSONTokener(AppConfig.LVS_ARRAY).nextValue();
                        if (json instanceof JSONArray) {
                            JSONArray array = new JSONArray(AppConfig.LVS_ARRAY);
                            rHost = array.getString(0);
                        } else {
                            rHost = AppConfig.LVS_ARRAY;
                        }

                        // 设置是否开启HTTPS
                        String fileHost;
                        // The lvs_encrypt_switch preference chooses the scheme put in front of the
                        // host.
                        if (AppConfig.getBooleanPreference("lvs_encrypt_switch")) {
                            fileHost = "https://" + rHost;
                        } else {
                            fileHost = "http://" + rHost;
                        }
                        String fileUrl;
                        // A trailing _thum marks a thumbnail URL, and dropping those five
                        // characters gives the full image path: a/b.jpg_thum becomes a/b.jpg. The
                        // thumbnail URL keeps the suffix.
                        if (remoteUrl.endsWith("_thum")) {
                            fileUrl = remoteUrl.substring(0, remoteUrl.length() - 5);
                        } else {
                            fileUrl = remoteUrl;
                        }
                        String fileExt = DemoUtils.getFileExtension(fileUrl);

                        ECImageMessageBody imageMsg = new ECImageMessageBody();
                        File fileDir = AppStorage.getImageDir();
                        // The local name is the MD5 of the unstripped remote URL plus the
                        // extension of the stripped one, so the same remote image always maps to
                        // the same cache file.
                        String fileNmae = DemoUtils.md5(remoteUrl) + "." + fileExt;
                        String localUrl = new File(fileDir, fileNmae).getAbsolutePath();
                        imageMsg.setThumbnailFileUrl(fileHost + remoteUrl);
                        imageMsg.setRemoteUrl(fileHost + fileUrl);
                        imageMsg.setFileExt(fileExt);
                        imageMsg.setLocalUrl(localUrl);
                        // Image size comes from the optional sizeH and sizeW keys in msgDomain;
                        // bad JSON is logged and the size is left unset.
                        if (!StringUtils2.isEmpty(msgDomain)) {
                            try {
                                JSONObject extJsonObj = new JSONObject(msgDomain);
                                if (extJsonObj.has("sizeH")) {
                                    imageMsg.setHeight(extJsonObj.getInt("sizeH"));
                                }
                                if (extJsonObj.has("sizeW")) {
                                    imageMsg.setWidth(extJsonObj.getInt("sizeW"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        msg.setBody(imageMsg);
                        msg.setUserData(display);
                        if (!new File(localUrl).exists()) {
                            IMChattingHelper.getChatManager();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    // An entry without a file name gets the MD5 of a random UUID, so each converted
                    // voice entry gets a local path of its own.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = DemoUtils.md5(UUID.randomUUID().toString());
                    }

                    // 本地Path
                    File fileDir = AppStorage.getVoiceDir();
                    // resolveInDir keeps the file inside the voice directory even when the decoded
                    // name contains path segments.
                    String localUrl = resolveInDir(fileDir, fileName);


                    File file = new File(localUrl);
                    // The duration starts at 0 and is filled in below or after the download.
                    ECVoiceMessageBody voiceMsg = new ECVoiceMessageBody(file, 0);
                    voiceMsg.setLocalUrl(localUrl);
                    voiceMsg.setRemoteUrl(remoteUrl);
                    msg.setUserData(display);

                    // If the file is already present, or IMChattingHelper.getChatManager() is null so nothing
                    // can download it, the duration is taken from the local file now. Otherwise
                    // the download starts once the entry is kept, and onDownloadMessageComplete
                    // sets the duration when it finishes.
                    if (CompositeHelper.fileExists(localUrl) || IMChattingHelper.getChatManager() == null) {
                        voiceMsg.setDuration(DemoUtils.getFileBlockCount(voiceMsg.getLocalUrl()));
                        msg.setBody(voiceMsg);
                    } else {
                        msg.setBody(voiceMsg);
                        needsDownload = true;
                    }

                    break;
                case 3:
                    // length must hold a number, or parseLong throws out of the whole conversion.
                    long fileSize = Long.parseLong(length);
                    ECFileMessageBody fileMsg = new ECVideoMessageBody();
                    String fileExt = DemoUtils.getFileExtension(remoteUrl);
                    File filedir = AppStorage.getVideoDir();
                    // The name keeps its leading slash: x/y/v.mp4 gives /v.mp4, which File still
                    // joins under the video directory. remoteUrl must contain a slash for
                    // substring to succeed.
                    String fileN = remoteUrl.substring(remoteUrl.lastIndexOf("/"));
                    String localPath = resolveInDir(filedir, fileN);
                    fileMsg.setRemoteUrl(remoteUrl);
                    fileMsg.setFileExt(fileExt);
                    fileMsg.setLocalUrl(localPath);
                    fileMsg.setLength(fileSize);

                    msg.setBody(fileMsg);
                    msg.setUserData(display);
                    // The video is downloaded only when it is not cached and a download helper
                    // exists, with the presenter passed in as listener.
                    if (!new File(localPath).exists() && IMChattingHelper.getChatManager() != null) {
                        needsDownload = true;
                    }
                    break;
                case 5:
                    // 地理位置
                    try {
                        ECLocationMessageBody msgBody = new ECLocationMessageBody();
                        // Location fields come from the decoded content, not from msgDomain.
                        // Missing keys leave the defaults, and bad JSON leaves the message without
                        // a body.
                        JSONObject json = new JSONObject(content);
                        if (json.has("lat")) {
                            double lat = json.getDouble("lat");
                            msgBody.setLatitude(lat);
                        }
                        if (json.has("lon")) {
                            double lon = json.getDouble("lon");
                            msgBody.setLongitude(lon);
                        }
                        if (json.has("title")) {
                            String title = json.getString("title");
                            msgBody.setTitle(title);
                        }
                        msg.setBody(msgBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                case 7:

                    // As with video, a non-numeric size makes parseLong throw out of the whole
                    // conversion.
                    long filesize = Long.parseLong(length);
                    Logger6.logVerboseTagged(TAG, "[handleFileMessage] msgDomain " + display);
                    ECFileMessageBody fileBodyMsg = new ECFileMessageBody();
                    String fileExt2 = DemoUtils.getFileExtension(remoteUrl);
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = DemoUtils.md5(String.valueOf(System.currentTimeMillis()));
                    }
                    fileBodyMsg.setRemoteUrl(remoteUrl);
                    fileBodyMsg.setFileExt(fileExt2);
                    fileBodyMsg.setFileName(fileName);
                    fileBodyMsg.setLength(filesize);
                    if (!TextUtils.isEmpty(display)) {
                        try {
                            // User data containing customtype=501 carries Base64 JSON after its
                            // first comma. That part is decoded, re-serialised and stored with the
                            // customtype=501, prefix restored, so customtype=501,<base64> becomes
                            // customtype=501,{...}.
                            if (display.contains("customtype=501")) {
                                Object bb = JSONObject.NULL;
                                String json = new String(Base64Util.decode(display.substring(display.indexOf(",") + 1, display.length())));
                                json = "customtype=501," + new JSONObject(json).toString();
                                msg.setUserData(json);
                                // Each such message gets a new timestamped _multi.txt path under
                                // MULTI_MESSAGE_PATH. If that directory cannot be created, dir
                                // becomes null and the path resolves against the working
                                // directory.
                                String pathname = System.currentTimeMillis() + "_multi.txt";

                                File dir = new File(AppStorage.MULTI_MESSAGE_PATH);
                                if (!dir.exists() && !dir.mkdirs()) {
                                    ToastUtil.showMessage("getMultiMessagePathName Path to file could not be created", 0);
                                    dir = null;
                                }
                                fileBodyMsg.setLocalUrl(new File(dir, pathname).getAbsolutePath());
                            } else {
                                msg.setUserData(display);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The file body is attached even when the user-data handling above threw and
                    // left the user data unset.
                    msg.setBody(fileBodyMsg);
                    break;
                case 8:
                    SharedHelpers.logConcat("[handleRichTextMessage] msgDomain:", msgDomain, TAG);
                    // A rich-text entry needs both a host and msgDomain; without either it keeps
                    // no body.
                    if (TextUtils.isEmpty(AppConfig.LVS_ARRAY) || TextUtils.isEmpty(msgDomain)) {
                        break;
                    }
                    try {
                        // Unlike the image case, LVS_ARRAY must be a JSON array here. A bare host
                        // string throws JSONException, which is caught, and the message keeps no
                        // body.
                        JSONArray aar = new JSONArray(AppConfig.LVS_ARRAY);
                        String xHost = aar.getString(0);
                        String host;
                        // 设置是否开启HTTPS
                        if (AppConfig.getBooleanPreference("lvs_encrypt_switch")) {
                            host = "https://" + xHost;
                        } else {
                            host = "http://" + xHost;
                        }

                        ECPreviewMessageBody msgBody = new ECPreviewMessageBody();
                        // Title, description and link come from optional keys in msgDomain, while
                        // the thumbnail is the entry url with the host in front.
                        JSONObject json = new JSONObject(msgDomain);
                        if (json.has("title")) {
                            String title = json.getString("title");
                            msgBody.setTitle(title);
                        }
                        if (json.has("desc")) {
                            String desc = json.getString("desc");
                            msgBody.setDescContent(desc);
                        }
                        if (json.has("url")) {
                            String url = json.getString("url");
                            msgBody.setUrl(url);
                        }
                        msgBody.setThumbnailFileUrl(host + remoteUrl);
                        msg.setBody(msgBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
            // msg is null only for type codes that neither switch handles.
            if (msg != null) {
                RXMessage rxMessage;
                if (param != null) {
                    rxMessage = RXMessage.fromECMessage(msg, msg.getMsgTime(), param);
                } else {
                    rxMessage = RXMessage.fromECMessage(msg, msg.getMsgTime(), msg.getSessionId());
                }
                // An entry is dropped when any of these RXMessage checks holds, when its time
                // falls outside the retention window, or when a message with the same id is
                // already stored, so repeated fetches add no duplicates. A timestamp of -1 from an
                // unparsable date counts as expired whenever a retention period is set.
                if (rxMessage.isToDoMsg() || rxMessage.isAddFriendMsg() || rxMessage.isStickyOnTopMsg() || rxMessage.isMuteNotice() || rxMessage.startsWithBell() || rxMessage.isBurnMsg()
                        || rxMessage.isProfileChangedMsg() || rxMessage.isVideoToVoice() || rxMessage.isPasswordUpdateMsg()
                        || rxMessage.isAddFriendMsg()
                        || isExpired(msg.getMsgTime())
                        || RXMessageManager.getInstance().findByMsgId(msg.getMsgId()) != null) {
                } else {
                    // Kept history messages are marked READ before being returned.
                    rxMessage.setStatus(ECMessage.MessageStatus.READ);
                    rxMessages.add(rxMessage);
                    if (needsDownload) {
                        IMChattingHelper.getChatManager().downloadMediaMessage(msg, chatHistoryPresenter);
                    }
                }
            }
        }
        return rxMessages;

    }



    /**
     * 拉取聊天记录
     *
     * @param sid 聊天会话
     * @param msg 拉取记录时传给服务器的消息参数
     */
    public final void fetchHistory(final String sid, String msg) {
        // -1 means the session has no local conversation: the view is told with null and no
        // request is sent.
        long sessionId = ConversationDbManager.getInstance().getConversationIdBySession(sid);
        if (sessionId == -1) {
            if (mView != null) {
                mView.onMessagesReceived(null);
            }
            return;
        }

        // 1.读取本地数据库
        RXMessageManager manager = RXMessageManager.getInstance();
        org.greenrobot.greendao.Property serverTime = RXMessageDao.Properties.ServerTime;
        // Selects the server time of the session's oldest stored message, using ascending order
        // and LIMIT 1. An id of 0 or less is replaced by -1.
        String sql = SharedHelpers.appendAll(new StringBuilder("select ").append(serverTime.columnName)
                .append(" from RXMESSAGE where ").append(RXMessageDao.Properties.Sid.columnName)
                .append(" = ").append(sessionId > 0L ? sessionId : -1L).append(" order by "), serverTime.columnName, " LIMIT 1 OFFSET 0 ");
        String managerTag = RXMessageManager.TAG;
        Logger6.logVerboseTagged(managerTag, "get first message create time: " + sql);
        // The raw SQL runs on the database beneath the DAO wrapper, so the DAO session's database
        // must be a WrappedDatabase whose delegate is that SQLiteDatabase.
        Cursor cursor = ((DatabaseHolder) manager.getDaoSession().getDatabase()).database.rawQuery(sql, null);
        long firstMessageTime;
        // A null cursor and an empty result both give -1, which means nothing is stored locally.
        if (cursor == null) {
            Logger6.logErrorTagged(managerTag, "get first message create time failed , sid " + sessionId);
            firstMessageTime = -1L;
        } else {
            if (cursor.moveToFirst()) {
                firstMessageTime = cursor.getLong(0);
            } else {
                firstMessageTime = -1L;
            }
            Logger6.logVerboseTagged(managerTag, "result msg time " + firstMessageTime);
            cursor.close();
        }

        // 2. 是否过期
        if (firstMessageTime == -1 || !isExpired(firstMessageTime)) {
            ShareLocationApi.sendClientHistoryMessage(AppMgr.getSharedPreferences().getString("config_rest_host", ""),
                    AppMgr.getSharedPreferences().getString("config_appid", ""), AppMgr.getSharedPreferences().getString("config_apptoken", ""), sid, msg, new MessageListCallback(this, sid));
        } else {
            if (mView != null) {
                mView.onMessagesReceived(null);
            }
        }
    }


    /**
     * Returns the absolute path of name inside dir when its canonical path stays under dir's
     * canonical path, as for voice.amr. A name that escapes, such as ../x, or an IOException while
     * canonicalising, gives dir joined with the MD5 of name instead. A null dir is checked against
     * the working directory.
     */
    private static String resolveInDir(File dir, String name) {
        File target = new File(dir, name);
        try {
            File base = dir != null ? dir : new File("");
            String basePath = base.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/voice2 from matching the prefix
            // /data/voice.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (target.getCanonicalPath().startsWith(basePath)) {
                return target.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(dir, DemoUtils.md5(name)).getAbsolutePath();
    }


    /**
     * The cut-off is now minus (LocalStorageDuration - 1) days, at the current time of day. A
     * value of 7 moves the calendar back 6 days and anything earlier is expired, while 1 makes
     * anything before this moment expired. A blank setting means nothing expires, and a
     * non-numeric one makes parseInt throw.
     */
    public static boolean isExpired(long firstMessageTime) {
        String days = AppMgr.getSharedPreferences().getString("LocalStorageDuration", "");
        if (!StringUtils.isBlank(days)) {
            int offset = Integer.parseInt(days);
            offset = offset - 1;
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so a day of month below 1 rolls back into earlier
            // months.
            calendar.set(Calendar.DAY_OF_MONTH, calendar
                    .get(Calendar.DAY_OF_MONTH)
                    - offset);

            if (firstMessageTime < calendar.getTime().getTime()) {
                // 过期了
                return true;
            }
        }
        return false;
    }


    /**
     * Declares no methods; the stored listener is cast back to MessageHistoryActivity when it is
     * used.
     */
    public interface HistoryListener {
    }


    /**
     * Only a MessageHistoryActivity can be stored here, which is what lets the cast in
     * onDownloadMessageComplete hold.
     */
    public final void setOnDownloadMessageListener(MessageHistoryActivity historyActivity) {
        this.onDownloadMessageListener = historyActivity;
    }

    @Override
    public final void onDownloadMessageComplete(ECError error, ECMessage message) {
        // Null messages are ignored, and image and file downloads need no extra step.
        if (message != null) {
            if (message.getType() == ECMessage.Type.IMAGE || message.getType() == ECMessage.Type.FILE) {
            } else if (message.getType() == ECMessage.Type.VOICE) {
                ECVoiceMessageBody voiceMsg = (ECVoiceMessageBody) message.getBody();
                // Sets the voice duration that convertMessages left at 0 when it started this
                // download.
                voiceMsg.setDuration(DemoUtils.getFileBlockCount(voiceMsg.getLocalUrl()));
            } else if (message.getType() == ECMessage.Type.VIDEO) {
                // Only error code 200 counts as success, and the thumbnail is then built from the
                // downloaded local file.
                if (error.errorCode == 200) {
                    // 下载成功
                    ECVideoMessageBody msgBody = (ECVideoMessageBody) message.getBody();
                    if (msgBody != null && msgBody.getLocalUrl() != null) {
                        StringUtils2.getVideoThumbnail(msgBody.getLocalUrl());
                    }
                }
            }
            if (onDownloadMessageListener != null) {
                // The message is wrapped again with time -1 and its own session id, then handed to
                // the activity's E2.
                RXMessage rxMessage = RXMessage.fromECMessage(message, -1, message.getSessionId());
                ((MessageHistoryActivity) onDownloadMessageListener).appendMessage(rxMessage);
            }
        }
    }


    /**
     * Download progress is ignored.
     */
    @Override
    public final void onProgress(String msgId, long totalByte, long progressByte) {
    }

    public static String getTag() {
        return TAG;
    }
}
