/*
 * Converts chat messages between the SDK's ECMessage form, database cursor rows and Android
 * Parcels, and classifies each message by reading its userData string. fromECMessage and
 * toECMessage copy fields in each direction, and loadFromCursor rebuilds a typed message body from
 * fixed column positions. writeToParcel and the Parcel constructor carry the object between
 * components and must stay in the same order. Most predicates read a key such as sMsgType from
 * userData, sometimes after stripping a customtype=300 prefix and Base64-decoding the rest.
 * getMessageType runs these predicates in a fixed priority order, and getConversationSummary
 * builds list preview text from the result.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.net.model.LocSLocationShareUserData;

import java.io.File;

import app.core.Base64Util;
import app.core.OaMsgDomain;
import app.core.AppContextHolder;
import app.core.DemoUtils;
import app.core.AppConfig;
import app.core.JsonSerializer;
import app.core.MiscUtils;
import app.core.BackwardSupportUtil;
import app.core.FileTransferHelper;
import app.core.StringUtils2;
import app.core.Logger6;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 *
 */
public class RXMessage extends ChatMessageBean implements Parcelable, Cloneable {

    private static final String TAG = "RongXin.RXMessage";
    /** 消息ID */
    private Long id = -1L;
    /** 消息全球唯一标识 */
    private String msgid;
    /** 消息类型{@link ECMessage.Type} */
    private int msgType;
    /** 会话ID */
    private int sid;
    /** 发送方 */
    private String sender;
    /** 接收方 */
    private String receiver;
    /** 消息是否已读 */
    private int isRead = -1;
    /** 文本消息内容 */
    private String text;
    /** 消息盒子 */
    private int boxType;
    /** 消息状态 */
    private int state;
    /** 消息服务器时间 */
    private long serverTime;
    /** 消息创建时间 */
    private long createdTime;
    /** 自定义数据 */
    private String userData;
    /** 文件消息服务器文件地址 */
    private String url;
    /** 文件本地地址*/
    private String localPath;
    /** 音频消息时长 */
    private int duration;
    /** 消息版本号 */
    private int version;
    /** 备注 */
    private String remark;
    /**
     * Loaded as-is from cursor column 25 and kept as a string rather than a boolean. It is not
     * written to the Parcel.
     */
    private String isToDoListMsg;
    /**
     * Copied from ECMessage.getServiceMsgId or cursor column 26. It is not carried by the Parcel
     * or passed back by toECMessage.
     */
    private String serviceMsgId;
    /**
     * Set only through markRevoked. It is not restored by loadFromCursor or written by
     * writeToParcel.
     */
    private boolean isRevocation = false;//是否是撤回类型消息

    /** 消息类型扩展标志 */
    private int msgTypeEx = 0;

    /**
     * Image or video size data from column 19. It is either text that UserData.load can read with
     * outWidth and outHeight keys, or JSON with sizeW and sizeH. getImageWidth and getImageHeight
     * read it, and updateVideoImgInfo can rebuild it.
     */
    private String imgInfo;
    /**
     * Changed only by setIsOfflineMsg and never persisted or parcelled by this class.
     */
    private boolean isOfflineMsg = false;//是否为离线消息

    /**
     * openId and offset pass unchanged through ECMessage, cursor columns 22 and 23, and the
     * Parcel.
     */
    private String openId;
    private int offset;

    /**
     * Leaves every field at its declared default. Callers fill the object through fromECMessage,
     * loadFromCursor, the Parcel constructor or the setters.
     */
    public RXMessage() {
    }

    /**
     * 截取文件名称
     * @param path
     * @return
     */
    public static String getFileNameFromPath(String path) {
        // Returns the text after the last '/', or the whole path when it has none. Null or empty
        // input gives an empty string. For example, "/sdcard/docs/a.pdf" gives "a.pdf", "a.pdf"
        // gives "a.pdf", and "dir/" gives "".
        String fileName = "";
        if(TextUtils.isEmpty(path)) {
            return fileName;
        }

        int end = path.lastIndexOf('/');
        if(end < 0) {
            fileName = path;
        } else {
            fileName = path.substring(end + 1);
        }
        return fileName;
    }

    /**
     * 格式化消息
     *
     * @param message {@link ECMessage}
     * @param currentTimeMills 创建时间，-1时取当前时间
     * @param session 会话
     * @return RXMessage
     */
    public static RXMessage fromECMessage(ECMessage message, long currentTimeMills, String session) {
        // Throws IllegalArgumentException for a null message. The body is taken straight from
        // message.getBody(). The int msgType is mType's ordinal, as a message read back from the store has it.
        if(message == null) {
            throw new IllegalArgumentException("message null");
        }

        RXMessage imMessage = new RXMessage();
        imMessage.setId(message.getId());
        imMessage.setServerTime(message.getMsgTime());
        imMessage.version = message.getVersion();
        imMessage.mBody = message.getBody();
        imMessage.mDirection = message.getDirection();
        imMessage.setSender(message.getForm());
        imMessage.setMsgid(message.getMsgId());
        imMessage.serviceMsgId = message.getServiceMsgId();
        imMessage.mStatus = message.getMsgStatus();
        imMessage.nickName = message.getNickName();
        imMessage.session = session;
        imMessage.setReceiver(message.getTo());
        imMessage.mType = message.getType();
        imMessage.msgType = imMessage.mType.ordinal();
        imMessage.setUserData(message.getUserData());
        // -1 is the sentinel for "now", so fromECMessage(m, -1, s) stamps
        // System.currentTimeMillis(). Any other value, including 0, is stored as given.
        imMessage.setCreatedTime(currentTimeMills == -1 ? System.currentTimeMillis() : currentTimeMills);
        imMessage.isAnonymity = message.isAnonymity();
        imMessage.mApsAlert = message.getApsAlert();
        imMessage.setOpenId(message.getOpenId());
        imMessage.setOffset(message.getOffset());
        return imMessage;
    }

    /**
     * 格式化消息
     * @param message {@link ECMessage}
     * @return RXMessage
     */
    public static RXMessage fromECMessageAutoSession(ECMessage message) {
        // Uses the message's own session id and the current time. Because getSessionId is called
        // before fromECMessage runs, a null message fails with NullPointerException rather than
        // IllegalArgumentException.
        return fromECMessage(message, -1, message.getSessionId());
    }

    /**
     * 当userdata里面的参数是ShareCard的时候是否是账号的名片
     * @param userData
     * @return
     */
    public static boolean isAccountShareCard(String userData) {
        // Returns true only when userData parses as JSON with a ShareCard object whose type is "1"
        // and which has an account key. The contains test skips parsing for strings that cannot
        // match. A missing type or invalid JSON throws JSONException, which is caught and returns
        // false. This method does not strip a customtype=300 prefix; getMessageType decodes that
        // form before calling it again.
        if (!TextUtils.isEmpty(userData)) {
            if (userData.contains("ShareCard")) {
                try {
                    JSONObject mJsonObject = new JSONObject(userData);

                    if (mJsonObject.has("ShareCard")) {
                        JSONObject mShareObject = mJsonObject.getJSONObject("ShareCard");
                        if (mShareObject.getString("type").equals("1")) {
                            if (mShareObject.has("account")) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }


        } else {
            return false;
        }

    }

    /**
     * 获取图片宽度
     * @return 宽度，无法获取时为-1
     */
    public int getImageWidth() {

        // Tries the outWidth key first and parses it as an int, with -1 if parsing fails. If the
        // key is absent, it treats imgInfo as JSON and returns sizeW. Empty imgInfo, invalid JSON,
        // or JSON without sizeW all return -1.
        if (BackwardSupportUtil.isEmpty(imgInfo)) return -1;

        final UserData userData = UserData.getInstance();
        // The instance is reset before loading imgInfo, so keys from an earlier load cannot answer
        // for this message.
        userData.reset();
        userData.load(imgInfo);

        if(userData.hasKey("outWidth")) {
            final String value = userData.getValue("outWidth");
            return BackwardSupportUtil.parseIntOrDefault(value, -1);
        } else {
            try {
                JSONObject json = new JSONObject(imgInfo);//可能为json格式
                if(json.has("sizeW")){
                    return json.getInt("sizeW");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 获取图片高度
     * @return 高度，无法获取时为-1
     */
    public int getImageHeight() {
        // Same two-step lookup as getImageWidth, using outHeight and then sizeH, and -1 when
        // neither gives a value.
        if (BackwardSupportUtil.isEmpty(imgInfo)) return -1;

        final UserData userData = UserData.getInstance();
        userData.reset();
        userData.load(imgInfo);

        if(userData.hasKey("outHeight")) {
            final String value = userData.getValue("outHeight");
            return BackwardSupportUtil.parseIntOrDefault(value, -1);
        } else {
            try {
                JSONObject json = new JSONObject(imgInfo);//可能为json格式
                if(json.has("sizeH")){
                    return json.getInt("sizeH");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public boolean isOfficialAccountCard(String text) {
        // Returns true when this message's own userData has sMsgType 13, whatever the text says.
        // Otherwise it returns true when text, after dropping a leading "customtype=300," prefix,
        // is JSON with a ShareCard of type "2" that has pn_id. Empty text always gives false, even
        // when sMsgType is 13. The sMsgType test reads this.userData, not the argument.
        boolean result = false;
        if (!TextUtils.isEmpty(text)) {
            boolean isOfficialAccountCard = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "13");

            if (!isOfficialAccountCard) {
                if (text.contains("ShareCard")) {
                    try {
                        // Drops everything up to the first comma, so "customtype=300,{...}"
                        // becomes "{...}". Other prefixes are left in place for the JSON parser to
                        // reject.
                        if(text.startsWith("customtype=300,")) {
                            text = text.substring(text.indexOf(",") + 1, text.length());
                        }
                        JSONObject mJsonObject = new JSONObject(text);
                        if (mJsonObject.has("ShareCard")) {
                            JSONObject mShareObject = mJsonObject.getJSONObject("ShareCard");
                            if (mShareObject.getString("type").equals("2")) {
                                if (mShareObject.has("pn_id")) {
                                    result = true;
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = true;
            }

        }
        return result;
    }

    public Long getId() {
        // Never returns null; a null id reads as -1.
        return this.id != null ? id : -1;
    }

    /***
     * 判断是否已读
     * @return
     */
    public boolean isMarkedRead() {
        // Only 0 counts as read. The default -1 and every other value count as unread.
        return isRead == 0;
    }

    public String getImgInfo() {
        return imgInfo;
    }

    /***
     * 判断是否是接收的消息
     * @return
     */
    public boolean isIncoming() {
        return mDirection == ECMessage.Direction.RECEIVE;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getState() {
        return state;
    }

    public boolean isRevocation() {
        return isRevocation;
    }

    /**
     * 判断是否是sMsgType为112的日程消息
     * @return
     */
    public boolean isType112Msg() {
        // Active only when AppConfig.isExtendedMsgEnabled() is true. The contains test avoids a
        // parse when the key is plainly absent, and only sMsgType 112 matches.
        if(AppConfig.isExtendedMsgEnabled() && !TextUtils.isEmpty(this.userData) && this.userData.contains("sMsgType")) {
            boolean isScheduleMsg = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "112");
            return isScheduleMsg;
        }

        return false;
    }

    /**
     * 判断是否是会话置顶通知消息
     * @return
     */
    public boolean isStickyOnTopMsg() {
        // Accepts sMsgType 21, or a message_type value naming StickyOnTopChanged. An unknown
        // message_type name makes messagType.valueOf throw IllegalArgumentException, which this
        // method does not catch.
        boolean isStickyOnTopMsg = false;
        if (!TextUtils.isEmpty(userData)) {
            boolean isStickyOnTopType = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "21");
            if (!isStickyOnTopType) {
                String type = UserData.getValue(userData, "com.yuntongxun.rongxin.message_type");
                isStickyOnTopType = !TextUtils.isEmpty(type) && UserData.messagType.valueOf(type) == UserData.messagType.StickyOnTopChanged;
            }
            if (isStickyOnTopType) {
                isStickyOnTopMsg = true;
            }
        }
        return isStickyOnTopMsg;
    }

    public String getIsToDoListMsg() {
        return isToDoListMsg;
    }

    /**
     * 判断是否是通知消息
     * @return
     */
    public boolean isNoticeMsg() {
        // Only sMsgType 50 matches. Empty userData, or userData without the sMsgType key text,
        // gives false without parsing.
        if(TextUtils.isEmpty(userData) || !userData.contains("sMsgType")) {
            return false;
        }
        boolean isNoticeMsg = MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "50");

        return isNoticeMsg;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isToDoMsg() {
        // Same shape as isNoticeMsg, but matches sMsgType 45. getMessageType checks it after
        // isEhrMsg and before isGroupDeclaredMsg.
        if(TextUtils.isEmpty(userData) || !userData.contains("sMsgType")) {
            return false;
        }
        boolean isToDoMsg = MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "45");
        return isToDoMsg;
    }

    /**
     * 获得消息类型
     *
     * @return
     */
    public UserData.messagType getMessageType() {

        //自定时删除消息
        if (isBurnMsg()) {

            UserData.messagType burnType = UserData.messagType.BurnMsg;
            // msgTypeEx is used as an ordinal into messagType. Only BurnMsg_OPEN overrides
            // BurnMsg; any other value gives BurnMsg. A msgTypeEx outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            UserData.messagType openType = UserData.messagType.values()[msgTypeEx];
            if (openType != null && openType == UserData.messagType.BurnMsg_OPEN) {
                return openType;
            } else {
                return burnType;
            }
        }

        //群投票
        String vote_url = UserData.getValue(userData, "GroupVoting_Url");
        if (!TextUtils.isEmpty(vote_url)) {
            return UserData.messagType.GroupVoteMsg;
        }

        //富文本消息
        String Rich_text = UserData.getValue(userData, "Rich_text");
        // An IMAGE message with a Rich_text value is a rich image. Any message with sMsgType 11
        // also is, since the IMAGE test applies only to the first condition.
        if((mType == ECMessage.Type.IMAGE && !TextUtils.isEmpty(Rich_text)) || MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "11")) {
            return UserData.messagType.RICH_IMAGE;
        }

        // userData is tested directly first. If that fails and userData contains a customtype=300
        // prefix, the text after the first comma is Base64-decoded and tested again. Decoding
        // errors are caught and leave the flag false.
        boolean isFromOfficialAccount = isOfficialAccountCard(userData);
        if (!isFromOfficialAccount) {
            if (!TextUtils.isEmpty(userData)) {
                if (userData.contains("customtype=300,")) {
                    try {
                        String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                        isFromOfficialAccount = isOfficialAccountCard(text);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (isFromOfficialAccount) {

            return UserData.messagType.PublicCardMsg;
        }

        // Same two-step test as the official-account card: plain JSON first, then the Base64
        // payload of a customtype=300 wrapper. A match returns PersonalCardMsg.
        boolean isFromAccount = isAccountShareCard(userData);
        if (!isFromAccount) {
            if (!TextUtils.isEmpty(userData)) {
                if (userData.contains("customtype=300,")) {
                    try {
                        String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                        isFromAccount = isAccountShareCard(text);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (isFromAccount) {

            return UserData.messagType.PersonalCardMsg;
        }

        if (isWbssShowMsg()) {
            //在线投屏
            return UserData.messagType.WBSS_SHOWMSG;
        }

        if (isCallMsg()) {
            //通话消息
            return UserData.messagType.CALL_RECORD;
        }

        // Direct transfers (sMsgType 14 or customtype=501) and customtype=300 wrappers whose
        // payload contains a 501 message are both reported as MultiMsg.
        if (isFileTransferMsg()) {
            return UserData.messagType.MultiMsg;
        } else if (isNestedFileMsg()) {
            return UserData.messagType.MultiMsg;
        }

        if (isApprovalMsg()) {
            //审批消息
            return UserData.messagType.APPROVE;
        }

        if (mType.equals(ECMessage.Type.LOCATION)) {
            //地理位置
            return UserData.messagType.LOCATION;
        }


        boolean isTxtUrl = false;
        // sMsgType 26 counts as text with a link only when userData has no fileUrl. A parse
        // failure, or a null value from the lookup, is caught and leaves isTxtUrl false.
        if (!TextUtils.isEmpty(userData) && userData.contains("sMsgType") && !userData.contains("fileUrl")) {
            try {
                String UserDataValue = UserData.getValue(userData, "sMsgType");;
                String value = "26";
                isTxtUrl = UserDataValue.equals(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (isTxtUrl) {

            //文本中带url链接类型消息
            return UserData.messagType.TxtUrlMsg;
        }

        if(isFinalUrlMsg()) {
            //终极URL消息
            return UserData.messagType.TxtFinalUrlMsg;
        }

        // sMsgType 30 is reported as Reference. This is checked after the two URL types, so a
        // message matching 26 or 27 never reaches it.
        if(MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "30")) {
            return UserData.messagType.Reference;
        }

        if (isHouseKeeperMsg()){
            //管家服务信
            return UserData.messagType.HouseKeeper;
        }

        if (isConfShareMsg()) {
            //会议通知
            return UserData.messagType.TYPE_CONFSHARE;
        }

        if (isOAMsg()) {
            return UserData.messagType.TYPE_OA;
        }

        if (isLocationShareMsg()) {
            return UserData.messagType.TYPE_LocationShareMsg;
        }

        if (isEhrMsg()) {
            return UserData.messagType.TYPE_EHR_MSG;
        }

        if (isToDoMsg()) {
            return UserData.messagType.TYPE_ToDoListMsg;
        }

        if (isGroupDeclaredMsg()) {
            return UserData.messagType.TYPE_GROUP_DECLARED;
        }

        if (isNoticeMsg()) {
            return UserData.messagType.TYPE_NoticeMsg;
        }

        if (isCrmMsg()) {
            return UserData.messagType.TYPE_CRM_MSG;
        }
        if (isType112Msg()) {
            return UserData.messagType.TYPE_SCHEDULE;
        }

        // Last resort: the message_type key names an enum constant directly, such as a value equal
        // to a messagType constant's name. Enum.valueOf throws IllegalArgumentException for any
        // other text.
        String strMessageType = UserData.getValue(userData, "com.yuntongxun.rongxin.message_type");
        UserData.messagType msgtype = null;
        if (TextUtils.isEmpty(strMessageType)) {
            return msgtype;
        } else {
            return Enum.valueOf(UserData.messagType.class, strMessageType);
        }
    }

    /**
     * 判断是否是终极URL消息
     * @return
     */
    public boolean isFinalUrlMsg() {
        // True only when sMsgType parses to exactly "27". Any exception while parsing or comparing
        // is caught and gives false.
        boolean finalMsg = false;
        if (!TextUtils.isEmpty(userData) && userData.contains("sMsgType")) {
            try {
                String sMsgType = UserData.getValue(userData, "sMsgType");
                String value = "27";
                finalMsg = sMsgType.equals(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return finalMsg;
    }

    /**
     * 判断是否是密码更新消息
     * @return
     */
    public boolean isPasswordUpdateMsg(){
        // A plain substring test on userData, so the updatePwdPBSIM marker matches wherever it
        // appears, including inside other values.
        return !TextUtils.isEmpty(this.userData) && this.userData.contains("updatePwdPBSIM");
    }

    public String getMsgid() {
        return msgid;
    }

    /**
     * 判断是否是视频邀请消息
     * @return
     */
    public boolean isVideoCallMsg() {
        // Parses userData with fastjson and requires sMsgType "18" and callType "2".
        // isVoiceCallMsg is the same test with callType "1", and isCallMsg accepts any callType.
        // Text that is not JSON, such as a customtype prefixed string, throws inside the try and
        // gives false.
        boolean isVideoCall = false;

        if(TextUtils.isEmpty(this.userData) || !this.userData.contains("sMsgType")) {
            return false;
        }
        try {
            com.alibaba.fastjson.JSONObject userData = com.alibaba.fastjson.JSON.parseObject(this.userData);
            if(userData != null) {
                if(userData.containsKey("sMsgType") && "18".equals(userData.getString("sMsgType"))) {
                    if(userData.containsKey("callType") && "2".equals(userData.getString("callType"))) {
                        isVideoCall = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVideoCall;
    }

    /**
     * 是否是customtype=200的自定义消息
     * @return
     */
    public boolean isCustomType200Msg() {
        // Any userData containing the text customtype=200 anywhere matches; no parsing is done.
        boolean isCustomType200 = false;
        if(!TextUtils.isEmpty(this.userData) && this.userData.contains("customtype=200")) {
            isCustomType200 = true;
        }
        return isCustomType200;
    }

    public String getConversationSummary() {
    	// Builds the one-line preview for the conversation list. Burn messages hide their content,
    	// and MultiMsg shows a chat-history label. TXT messages take the first matching special
    	// case before falling back to the raw text. Other types map to fixed localized labels,
    	// except RICH_TEXT, which appends the preview title, and CMD, which returns its own
    	// message. TXT branches that find no title fall through to the empty string at the end.
    	if(isBurnMsg()) {
    		if(mDirection == ECMessage.Direction.RECEIVE) {
                return AppContextHolder.getLocalizedContext().getString(R.string.app_receive_private_msg);
            } else {
                return AppContextHolder.getLocalizedContext().getString(R.string.app_send_private_msg);
            }
    	} else if(getMessageType() == UserData.messagType.MultiMsg) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_chat_history);
        } else if(mType == ECMessage.Type.TXT) {
            // The cast expects every TXT message to carry an ECTextMessageBody, which
            // loadFromCursor ensures for rows it builds.
            ECTextMessageBody mTextMessageBody = (ECTextMessageBody) mBody;
            String msg = mTextMessageBody.getMessage();
            // Voice is tested before video, and both before the cards. A call message therefore
            // never reaches the card or housekeeper branches.
            if(isVoiceCallMsg()){
                return AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.im.R.string.app_conversation_panel_call);
            } else if(isVideoCallMsg()) {
                return AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.im.R.string.app_conversation_panel_video);
            } else if(getContactCardName(userData) != null) {
                return AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.im.R.string.app_contact_card) + getContactCardName(userData);
            } else if(getOfficialAccountName(userData) != null){
                return AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.im.R.string.app_official_account_card) + getOfficialAccountName(userData);
            } else if(isHouseKeeperMsg()) {
                // Housekeeper previews use the heading key. userData is parsed only when it
                // contains "type", and a missing marker or a parse failure gives an empty preview.
                if(!TextUtils.isEmpty(userData) && userData.contains("type")) {
                    try {
                        return UserData.getValue(userData, "heading");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "";
            } else if(isOAMsg()) {
                if(!TextUtils.isEmpty(userData) && userData.contains("msgTitle")) {
                    // OA userData is deserialized into OaMsgDomain and its msgTitle shown. Without
                    // a msgTitle marker, or when deserialization gives null, control falls to the
                    // final empty string.
                    JsonSerializer mJsonSerializer = new JsonSerializer();
                    OaMsgDomain oa = mJsonSerializer.deserialize(OaMsgDomain.class, userData);
                    if(oa != null){
                        return oa.msgTitle;
                    }
                }
            } else if (isLocationShareMsg()) {
                // Location-share type 1 shows the start text and type 5 the end text. Other type
                // values fall through to an empty preview.
                LocSLocationShareUserData userDataObject = JSON.parseObject(userData, LocSLocationShareUserData.class);
                if (null != userDataObject) {
                    if (userDataObject.type == 1) {
                        return AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.im.R.string.location_share_start);
                    } else  if (userDataObject.type == 5) {
                        return AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.im.R.string.location_share_end);
                    }
                }
            } else if(isConfShareMsg()) {
                return AppContextHolder.getLocalizedContext().getString(R.string.app_share_txt);
            } else if(isEhrMsg()) {
                // EHR messages reuse the OA title format and return "" explicitly when
                // deserialization gives null.
                if(!TextUtils.isEmpty(userData) && userData.contains("msgTitle")) {
                    JsonSerializer mJsonSerializer = new JsonSerializer();
                    OaMsgDomain oa = mJsonSerializer.deserialize(OaMsgDomain.class, userData);
                    if(oa != null){
                        return oa.msgTitle;
                    } else {
                        return "";
                    }
                }
            } else {
                return msg;
            }
        } else if(mType == ECMessage.Type.VOICE) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_voice);
        } else if(mType == ECMessage.Type.VIDEO) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_video);
        } else if(mType == ECMessage.Type.IMAGE) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_pic);
        } else if(mType == ECMessage.Type.LOCATION) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_location);
        } else if(mType == ECMessage.Type.FILE) {
            return AppContextHolder.getLocalizedContext().getString(R.string.app_file);
        } else if(mType == ECMessage.Type.RICH_TEXT) {
            // Expects the RICH_TEXT body to be an ECPreviewMessageBody, as loadFromCursor builds
            // it. The result is the label, one space, then the title.
            ECPreviewMessageBody _msgBody = (ECPreviewMessageBody) mBody;
            return AppContextHolder.getLocalizedContext().getString(R.string.app_rich) + " " + _msgBody.getTitle();
        } else if(mType == ECMessage.Type.CMD) {
            ECCmdMessageBody mCmdMessageBody = (ECCmdMessageBody)mBody;
            return mCmdMessageBody.getMessage();
        }
        return "";
    }
    /**
     * 判断是否是语音邀请消息
     * @return
     */
    public boolean isVoiceCallMsg() {
        // Same fastjson test as isVideoCallMsg, but callType must be "1". getConversationSummary
        // checks it before the video variant.
        boolean isVoiceCall = false;

        if(TextUtils.isEmpty(this.userData) || !this.userData.contains("sMsgType")) {
            return false;
        }

        try {
            com.alibaba.fastjson.JSONObject userData = com.alibaba.fastjson.JSON.parseObject(this.userData);
            if(userData != null) {
                if(userData.containsKey("sMsgType") && "18".equals(userData.getString("sMsgType"))) {
                    if(userData.containsKey("callType") && "1".equals(userData.getString("callType"))) {
                        isVoiceCall = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVoiceCall;
    }
    public long getServerTime() {
        return serverTime;
    }

    /**
     * 判断是否是语音消息
     * @return
     */
    public boolean isVoiceMsg() {
        return mType == ECMessage.Type.VOICE;
    }

    /**
     * 是否是在线投屏显示文字
     * @return
     */
    public boolean isWbssShowMsg() {
        // Matches sMsgType 15, or a message_type value equal to the WBSS_SHOWMSG constant's name.
        // Empty userData gives false.
        boolean isWbss = false;
        if (!TextUtils.isEmpty(userData)) {
            isWbss = MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "15");
            if(!isWbss) {
                String messagetype = UserData.getValue(userData, "com.yuntongxun.rongxin.message_type");
                if (TextUtils.isEmpty(messagetype) || !messagetype.equals(UserData.messagType.WBSS_SHOWMSG.toString())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 判断是否管家服务信
     * @return
     */
    public boolean isHouseKeeperMsg() {
        // Reads msgType, not sMsgType, from userData and compares it with "188". Any exception
        // while parsing or comparing gives false.
        boolean isHouseKeeperMsg = false;
        if(!TextUtils.isEmpty(userData) && userData.contains("msgType")) {
            try {
                String msgType = UserData.getValue(userData, "msgType");
                String value = "188";
                isHouseKeeperMsg = msgType.equals(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isHouseKeeperMsg;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * 获取消息类型标志
     * @return
     */
    public int getMsgTypeEx() {
        return msgTypeEx;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * 从游标Cursor里加载数据
     * @param c
     */
    public void loadFromCursor(Cursor c) {
        // Rebuilds the message from a row with fixed column positions, so the query must keep this
        // order. Columns are: 0 id, 1 msgid, 2 type ordinal, 3 sid, 4 sender, 5 receiver, 6 read
        // flag, 7 text or JSON content, 8 direction ordinal, 9 status ordinal, 10 and 11 server
        // and created times as strings, 12 userData, 13 remote URL, 14 local path, 15 duration or
        // length, 16 version, 18 msgTypeEx, 19 imgInfo, 20 and 21 HD flag and URL, 22 openId, 23
        // offset, 24 at-members or nickname, 25 to-do flag, 26 service id, 27 nickname.
        setId((c.isNull(0) ? -1 : c.getLong(0)));
        setMsgid(c.isNull(1) ? null : c.getString(1));
        Integer msgType = c.isNull(2) ? null : c.getInt(2);
        ECMessage.Type[] types = ECMessage.Type.values();
        setMsgType(msgType != null ? msgType : 0);
        // The stored ordinal indexes ECMessage.Type.values(), so it must be in range. A null
        // column maps to ordinal 0. Each branch below sets mType again to match the body it
        // builds.
        this.mType = types[this.msgType];
        setSid(c.isNull(3) ? 0 : c.getInt(3));
        setSender(c.isNull(4) ? null : c.getString(4));
        setReceiver(c.isNull(5) ? null : c.getString(5));
        setIsRead(c.isNull(6) ? -1 : c.getInt(6));
        Integer dire = c.isNull(8) ? null : c.getInt(8);
        if(dire != null) {
            this.mDirection = ECMessage.Direction.values()[dire];
        }
        // A receiver starting with g or G is used as the session. Otherwise incoming messages use
        // the sender, and outgoing ones use the receiver unless the sender is "~ytxfa". For
        // example, receiver "g1001" gives "g1001", and a received message from "u9" to "u7" gives
        // "u9". This needs the direction from column 8, so it must follow that read.
        this.session = receiver != null && receiver.toLowerCase().startsWith("g") 
                ? receiver : mDirection == ECMessage.Direction.RECEIVE ? sender 
                        : "~ytxfa".equals(sender) ? sender : receiver;
        // userData has to be set before the body branches, which test isFileTransferMsg,
        // isNestedFileMsg, isForwardFileMsg and isSpecialSession.
        setUserData(c.isNull(12) ? null : c.getString(12));
        if(this.msgType == ECMessage.Type.TXT.ordinal()) {
            String txtMesg = c.isNull(7) ? null : c.getString(7);
            // For text rows, column 24 holds comma-separated @-mentioned member ids; for example,
            // "a,b" becomes {"a","b"}. A null or empty value leaves the body's member list
            // untouched.
            String atMemberString = c.isNull(24) ? null : c.getString(24);
            this.mType = ECMessage.Type.TXT;
            ECTextMessageBody mBody = new ECTextMessageBody(txtMesg);
            mBody.setMessage(txtMesg);
            if(!StringUtils2.isEmpty(atMemberString)){
                String[] atMemberArrays = atMemberString.split(",");
                if(atMemberArrays != null && atMemberArrays.length > 0){
                    mBody.setAtMembers(atMemberArrays);
                }else{
                    mBody.setAtMembers(null);
                }
            }
            this.mBody = mBody;
        } else if(this.msgType == ECMessage.Type.RICH_TEXT.ordinal()) {
            // RICH_TEXT content is JSON with optional title, url, desc and imagePath keys. Invalid
            // JSON is caught, so the body is still built, with only its local and remote URLs set.
            String txtMesg = c.isNull(7) ? null : c.getString(7);
            this.mType = ECMessage.Type.RICH_TEXT;
            ECPreviewMessageBody mBody = new ECPreviewMessageBody();
            if(!StringUtils2.isEmpty(txtMesg)){
                try {
                    JSONObject jsonObject = new JSONObject(txtMesg);
                    //标题
                    if(jsonObject.has("title")) {
                        mBody.setTitle(jsonObject.getString("title"));
                    }
                    //跳转链接
                    if(jsonObject.has("url")){
                        mBody.setUrl(jsonObject.getString("url"));
                    }
                    //描述内容
                    if(jsonObject.has("desc")){
                        mBody.setDescContent(jsonObject.getString("desc"));
                    }
                    //缩略图
                    if(jsonObject.has("imagePath")){
                        mBody.setThumbnailFileUrl(jsonObject.getString("imagePath"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String remoteUrl = c.isNull(13) ? null : c.getString(13);
            String localPath = c.isNull(14) ? null : c.getString(14);
            mBody.setLocalUrl(localPath);
            mBody.setRemoteUrl(remoteUrl);
            this.mBody = mBody;
        } else {
            String remoteUrl = c.isNull(13) ? null : c.getString(13);
            String localPath = c.isNull(14) ? null : c.getString(14);
            // For voice rows, column 15 is the duration in the body's units. A null local path
            // becomes "" so that a File can still be constructed.
            int duration = 0;
            if(this.msgType == ECMessage.Type.VOICE.ordinal()) {
                this.mType = ECMessage.Type.VOICE;
                duration = c.isNull(15) ? 0 : c.getInt(15);
                localPath = (localPath == null ? "" : localPath);
                File voiceFile = new File(localPath);
                ECVoiceMessageBody mBody = new ECVoiceMessageBody(voiceFile, 0);
                mBody.setRemoteUrl(remoteUrl);
                this.mBody = mBody;
                mBody.setDuration(duration);
            }else if(this.msgType == ECMessage.Type.IMAGE.ordinal() || 
                    this.msgType == ECMessage.Type.FILE.ordinal() || 
                    this.msgType == ECMessage.Type.VIDEO.ordinal()){
                ECFileMessageBody mBody = new ECFileMessageBody();
                if(this.msgType == ECMessage.Type.FILE.ordinal()){
                    this.mType = ECMessage.Type.FILE;
                    // For file rows, column 15 is the length rather than a duration.
                    int mLength = c.isNull(15) ? 0 : c.getInt(15);
                    mBody.setLength(mLength);

                    //文件传输消息解析时需要转换成“customtype=501”格式
                    if(isFileTransferMsg()){

                        boolean isNewFile = MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "14");
                        if(!isNewFile){
                            try {
                                String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                                userData = "customtype=501,".concat(text);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if(isNestedFileMsg()){
                        try {
                            String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                            if(text.contains("customtype=501,")){
                                text = new String(Base64Util.decode(text.substring(text.indexOf(",") + 1, text.length())));
                            }
                            userData = "customtype=501,".concat(text);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {

                        // File name resolution order: the special-session decoder, then JSON from
                        // userData (Base64-decoded first, raw if that fails), then the fileName
                        // key for forwarded files, and last the final segment of a path.
                        String fileName = "";
                        //~ytxfa特殊会话
                        if(isSpecialSession()){
                            fileName = FileTransferHelper.getInstance().decodeFileName(userData);

                        }else if(!StringUtils2.isEmpty(userData)){
                            JSONObject jsonObjectDeco = null;
                            try {
                                byte[] bs = Base64Util.decode(userData);
                                String text = new String(bs);
                                jsonObjectDeco = new JSONObject(text);
                            } catch (Exception e) {
                                try {
                                    jsonObjectDeco = new JSONObject(userData);
                                } catch (JSONException e1) {
                                    e.printStackTrace();
                                    try {
                                        jsonObjectDeco = new JSONObject(userData);
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                        jsonObjectDeco = null;
                                        fileName = UserData.getValue(userData, "fileName");

                                        if(StringUtils2.isEmpty(fileName)) {
                                            fileName = "未知文件";
                                        }
                                    }
                                }
                            }
                            if(jsonObjectDeco != null && jsonObjectDeco.has("fileName")){
                                try {
                                    fileName = jsonObjectDeco.getString("fileName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        //转发的文件消息从userData中取文件名
                        if(isForwardFileMsg() && TextUtils.isEmpty(fileName)) {
                            fileName = UserData.getValue(userData, "fileName");
                        }

                        // Received files take the name from the remote URL. Sent files prefer the
                        // local path and fall back to the remote URL; for example, a sent file at
                        // "/sdcard/x/report.doc" is named "report.doc".
                        if(TextUtils.isEmpty(fileName)) {

                            if(mDirection == ECMessage.Direction.RECEIVE) {
                                fileName = getFileNameFromPath(remoteUrl);
                            } else {
                                //先截取本地文件名称
                                fileName = getFileNameFromPath(localPath);
                                if(TextUtils.isEmpty(fileName)) {
                                    //截取云端文件名
                                    fileName = getFileNameFromPath(remoteUrl);
                                }
                            }
                        }

                        mBody.setFileName(fileName);
                    }
                }else if(this.msgType == ECMessage.Type.IMAGE.ordinal()){
                    // The local mBody variable is replaced by the image subclass, so the
                    // setLocalUrl and setRemoteUrl calls after the branch apply to it.
                    ECImageMessageBody imageBody = new ECImageMessageBody();
                    mBody = imageBody;
                    if(!StringUtils2.isEmpty(remoteUrl)) {
                        // The thumbnail URL removes every "_sd" from the remote URL and appends
                        // "_thum". For example, "files/p1_sd" becomes "files/p1_thum".
                        imageBody.setThumbnailFileUrl(remoteUrl.replace("_sd", "") + "_thum");
                    }
                    this.mType = ECMessage.Type.IMAGE;
                    Object obj = c.isNull(19) ? null : c.getString(19);
                    this.imgInfo = (obj != null ? (String)obj : "");
                    int start = (obj != null ? ((String)obj).indexOf("THUMBNAIL://") : -1);
                    int outWidthIndex = (obj != null ? ((String)obj).indexOf("outWidth://") : -1);
                    int outHeightindex = (obj != null ? ((String)obj).indexOf(",outHeight://") : -1);

                    if(outWidthIndex != -1 && outHeightindex != -1 && start != -1){
                        String srcWidthString = ((String)obj).substring(outWidthIndex + 11, outHeightindex);
                        String srcHeightString = ((String)obj).substring(outHeightindex + 13, start - 1);
                        int srcWidth =  DemoUtils.parseIntOrDefault(srcWidthString, 0);
                        int srcHeight = DemoUtils.parseIntOrDefault(srcHeightString, 0);
                        imageBody.setWidth(srcWidth);
                        imageBody.setHeight(srcHeight);
                    }else{
                        imageBody.setWidth(getImageWidth());
                        imageBody.setHeight(getImageHeight());
                    }
                    // Column 20 equal to 1 marks an HD picture, and column 21 holds its URL. Null
                    // values mean no HD picture and a null URL.
                    int isHPicture = c.isNull(20) ? 0 : c.getInt(20);
                    imageBody.setIsHPicture(isHPicture == 1);
                    String hDImageURL = c.isNull(21) ? null : c.getString(21);
                    imageBody.sethDImageURL(hDImageURL);
                    int mLength = c.isNull(15) ? 0 : c.getInt(15);
                    mBody.setLength(mLength);
                }else if(this.msgType == ECMessage.Type.VIDEO.ordinal()){
                    Object obj = c.isNull(19) ? null : c.getString(19);
                    this.imgInfo = (obj != null ? (String)obj : "");
                    ECVideoMessageBody _mBody = new ECVideoMessageBody();
                    mBody = _mBody;
                    // Video size comes from UserData.parseSize on imgInfo, with the Pair values
                    // cast to Integer. The thumbnail URL only appends "_thum" and does not strip
                    // "_sd" as images do.
                    Pair wh = UserData.parseSize(imgInfo);
                    _mBody.setThumbnailUrl(remoteUrl + "_thum");
                    _mBody.setWidth((Integer) wh.first);
                    _mBody.setHeight((Integer) wh.second);
                    int mLength = c.isNull(15) ? 0 : c.getInt(15);
                    mBody.setLength(mLength);
                    this.mType = ECMessage.Type.VIDEO;
                }
                mBody.setLocalUrl(localPath);
                mBody.setRemoteUrl(remoteUrl);
                this.mBody = mBody;
            } else if(this.msgType == ECMessage.Type.LOCATION.ordinal()) {
                // Location rows keep JSON with lat, lon and title in column 7, not a URL. A JSON
                // error is logged and leaves mBody as it was.
                remoteUrl = c.isNull(7) ? null : c.getString(7);
                this.mType = ECMessage.Type.LOCATION;
                try {
                    JSONObject jsonObject = new JSONObject(remoteUrl);
                    String lon = jsonObject.getString("lon");
                    String lat = jsonObject.getString("lat");
                    ECLocationMessageBody mBody = new ECLocationMessageBody((Double.parseDouble(lat)), (Double.parseDouble(lon)));
                    mBody.setLocalUrl(localPath);
                    mBody.setTitle(jsonObject.getString("title"));
                    this.mBody = mBody;
                } catch (JSONException e) {
                    Logger6.logDebugTagged("ECMessageDao", e.getLocalizedMessage());
                }
            } else {
                // Any other stored type becomes a TXT message with a fixed upgrade prompt, so
                // callers always get a body they can render.
                this.mType = ECMessage.Type.TXT;
                ECTextMessageBody mTxtBody = new ECTextMessageBody("当前版本暂不支持此消息，请升级版本查看");
                this.mBody = mTxtBody;
            }
        }
        Integer status = c.isNull(9) ? null : c.getInt(9);
        if(status != null) {
            // Status is stored as an enum ordinal and must be within MessageStatus.values(); a
            // null leaves mStatus unchanged.
            this.mStatus = ECMessage.MessageStatus.values()[status];
        }
        // Times are stored as strings. A null or non-numeric value becomes -1; for example,
        // "12345" parses to 12345 and "abc" gives -1.
        String serverTime = c.isNull(10) ? null : c.getString(10);
        long parsedServerTime = -1;
        if(serverTime != null) {
            try {
                parsedServerTime = Long.parseLong(serverTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                parsedServerTime = -1;
            }
        }
        setServerTime(parsedServerTime);
        String createdTime = c.isNull(11) ? null : c.getString(11);
        long parsedCreatedTime = -1;
        if(createdTime != null) {
            try {
                parsedCreatedTime = Long.parseLong(createdTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                parsedCreatedTime = -1;
            }
        }
        setCreatedTime(parsedCreatedTime);
        // A null version column reads as 0, and a null msgTypeEx as 0.
        int version = c.isNull(16) ? 0 : c.getInt(16);
        this.version = version;

        Integer ex = c.isNull(18) ? null : c.getInt(18);
        setMsgTypeEx(ex != null ? ex : 0);

        String openId = c.isNull(22) ? null : c.getString(22);
        setOpenId(openId);

        int offset = c.isNull(23) ? 0 : c.getInt(23);
        setOffset(offset);

        // The nickname in column 24 is read only when the cursor has more than 24 columns. Column
        // 27 is assigned last, so it replaces that nickname whenever both are read.
        int columnCount = c.getColumnCount();
        if(columnCount > 24) {
            String nickname = c.isNull(24) ? null : c.getString(24);
            nickName = nickname;
        }

        String toDoListMsg = c.isNull(25) ? null : c.getString(25);
        isToDoListMsg = toDoListMsg;

        String deMsgId = c.isNull(26) ? null : c.getString(26);
        serviceMsgId = deMsgId;
        String deNickName = c.isNull(27) ? null : c.getString(27);
        nickName = deNickName;

    }

    /**
     * 获取公众号名片的名称
     * @return
     */
    public String getOfficialAccountName(String mContent) {
        // Returns pn_name only when this message's userData has sMsgType 13 and mContent, after an
        // optional customtype=300 prefix, is JSON whose type is "2", either inside ShareCard or at
        // the top level. Every other case returns null, including empty content and invalid JSON.
        // optString turns a missing type into "", so the comparison cannot throw.
        String code = null;
        if (!TextUtils.isEmpty(mContent)) {
            boolean isOfficialAccountCard = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "13");

            if (isOfficialAccountCard) {
                try {
                    if(mContent.startsWith("customtype=300,")) {
                        mContent = mContent.substring(mContent.indexOf(",") + 1, mContent.length());
                    }
                    JSONObject mJsonObject = new JSONObject(mContent);

                    if (mJsonObject.has("ShareCard")) {
                        JSONObject mShareObject = mJsonObject.getJSONObject("ShareCard");
                        if (mShareObject.optString("type").equals("2")) {
                            if (mShareObject.has("pn_name")) {
                                code = mShareObject.optString("pn_name");
                                return code;
                            }
                        }
                    } else {

                        if (mJsonObject.optString("type").equals("2")) {
                            if (mJsonObject.has("pn_name")) {
                                code = mJsonObject.optString("pn_name");
                                return code;
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }
        return code;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 获取联系人名片的名称
     * @return
     */
    public String getContactCardName(String mContent) {
        // Takes the card holder's name from the text body: the part between the first and second
        // ']'. For example, "[card]X" gives "X". That name is returned only when this message's
        // userData has sMsgType 13 and mContent, with any prefix removed, is JSON with type "1"
        // and an account key, at top level or under ShareCard. Otherwise the result is null. mBody
        // must be an ECTextMessageBody or the cast throws ClassCastException.
        if (!TextUtils.isEmpty(mContent)) {
            String contentName = "";

            String msgContent = ((ECTextMessageBody)mBody).getMessage();
            if (!StringUtils2.isEmpty(msgContent)) {
                if(msgContent.contains("]")) {
                    String[] temp = msgContent.split("]");
                    if (temp != null && temp.length > 1) {
                        contentName = temp[1];
                    }
                }

                //还需要判断是否是个人账号的名片(type为1)
                boolean isAccountCard = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "13");

                if (isAccountCard) {
                    try {
                        if(mContent.startsWith("customtype=300,")) {
                            mContent = mContent.substring(mContent.indexOf(",") + 1, mContent.length());
                        }
                        JSONObject mJsonObject = new JSONObject(mContent);
                        if (mJsonObject.has("ShareCard")) {
                            JSONObject mShareObject = mJsonObject.getJSONObject("ShareCard");
                            if (mShareObject.optString("type").equals("1")) {
                                if (mShareObject.has("account")) {
                                    return contentName;
                                } else {
                                    return null;
                                }
                            } else {
                                return null;
                            }
                        } else {

                            if (mJsonObject.optString("type").equals("1")) {
                                if (mJsonObject.has("account")) {
                                    return contentName;
                                } else {
                                    return null;
                                }
                            } else {
                                return null;
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }
        }
        return null;
    }

    public void setSender(String from) {
        sender = from;
    }

    public String getOpenId() {
        return openId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImgInfo(String imgInfo) {
        this.imgInfo = imgInfo;
    }

    public String getServiceMsgId() {
        return serviceMsgId;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSid() {
        return sid;
    }

    public void setIsToDoListMsg(String isToDoListMsg) {
        this.isToDoListMsg = isToDoListMsg;
    }

    public String getMessageText() {
        // Text bodies answer from the body. Any other body type, or a null body, falls back to the
        // text field.
        ECMessageBody bodytemp = this.mBody;
        if (bodytemp instanceof ECTextMessageBody) {
            return ((ECTextMessageBody) bodytemp).getMessage();
        } else {
            return text;
        }
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getUserData() {
        return userData;
    }

    public void setMsgType(int messageType) {
        msgType = messageType;
    }

    public int getVersion() {
        return version;
    }

    public void setMsgTypeEx(int msgTypeEx) {
        this.msgTypeEx = msgTypeEx;
    }

    public void setIsOfflineMsg(boolean isOfflineMsg) {
        this.isOfflineMsg = isOfflineMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 判断是否是加好友提示消息
     * @return
     */
    public boolean isAddFriendMsg() {
        // Matches sMsgType 25, or the substrings addFriend or friendPBSIM anywhere in a non-empty
        // userData.
        return MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "25") ||
                (!TextUtils.isEmpty(userData) && (userData.contains("addFriend")
                || userData.contains("friendPBSIM")));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 判断是否是自己发送的同步消息
     * @param message
     * @return
     */
    public boolean isSelfSyncMsg(RXMessage message){
        // Reads this message's userData but the sender of the message argument. For a
        // customtype=300 string, the part after the first comma is Base64-decoded unless it
        // already contains ShareCard in plain form, and an inner customtype=501 layer is decoded
        // again. The result must be JSON with syncDeviceName "Android", and the argument's sender
        // must equal AppMgr.getUserId(). Every exception is caught and gives false.
        boolean isSelfMsg = false;
        try {
            if(!TextUtils.isEmpty(userData) && userData.contains("customtype=300")) {
                String text = userData.substring(userData.indexOf(",") + 1, userData.length());
                if (!text.contains("ShareCard")) {
                    text = new String(Base64Util.decode(text));
                }
                if(text.contains("customtype=501")){
                    text = new String(Base64Util.decode(text.substring(text.indexOf(",") + 1, text.length())));
                }
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    if(jsonObject.has("syncDeviceName")){
                        String device = jsonObject.getString("syncDeviceName");
                        if("Android".equals(device) && AppMgr.getUserId().equals(message.sender)){
                            isSelfMsg = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSelfMsg;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /***
     * 判断是否是审批消息
     * @return
     */
    public boolean isApprovalMsg() {
        // True only when IM_Mode is exactly "APRV"; the comparison is case-sensitive.
        String IM_Mode = UserData.getValue(userData, "IM_Mode");

        return !TextUtils.isEmpty(IM_Mode) && IM_Mode.equals("APRV");
    }

    public void markRevoked() {
        // One-way: nothing in this class clears the flag again.
        isRevocation = true;
    }

    /***
     * 判断是否是自定时删除消息
     * @return
     */
    public boolean isBurnMsg() {
        // A message counts as burn when burn_mode is BURN_ON or BURN_UNLOCK, or when sMsgType is
        // 10. burn_mode is read through UserData.getValue, and sMsgType through UserData.
        String burnMode = UserData.getValue(this.userData, "com.yuntongxun.rongxin.burn_mode");
        String type = UserData.getValue(this.userData, "sMsgType");
        return (!TextUtils.isEmpty(burnMode) && ("BURN_ON".equals(burnMode) || "BURN_UNLOCK".equals(burnMode))) || type.equals("10");
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * 判断是否是CRM消息
     * @return
     */
    public boolean isCrmMsg(){
        // Matches sMsgType 51. The contains test skips parsing for userData that lacks the key
        // text.
        return !TextUtils.isEmpty(userData) && userData.contains("sMsgType")
                && MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "51");
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 判断是否是通话消息
     * @return
     */
    public boolean isCallMsg() {
        // Any sMsgType "18" counts, whatever callType is. getMessageType maps this to CALL_RECORD
        // before the file and approval checks.
        boolean isVoiceCall = false;

        if(TextUtils.isEmpty(this.userData) || !this.userData.contains("sMsgType")) {
            return false;
        }

        try {
            com.alibaba.fastjson.JSONObject userData = com.alibaba.fastjson.JSON.parseObject(this.userData);
            if(userData != null) {
                if(userData.containsKey("sMsgType") && "18".equals(userData.getString("sMsgType"))) {
                    isVoiceCall = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVoiceCall;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * 判断是否是会议通知消息
     * @return
     */
    public boolean isConfShareMsg(){
        // Conference share is sMsgType 35 and has no extended-feature gate, unlike the EHR, OA and
        // location-share checks.
        return !TextUtils.isEmpty(userData) && MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "35");
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    /**
     * 判断是否是EHR消息
     * @return
     */
    public boolean isEhrMsg() {
        // EHR is sMsgType 37 and is active only when AppConfig.isExtendedMsgEnabled() is true.
        return AppConfig.isExtendedMsgEnabled() && !TextUtils.isEmpty(userData) && userData.contains("sMsgType")
                && MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType","37");
    }

    /**
     * 更新视频消息IMG 信息
     */
    public void updateVideoImgInfo() {
        if (getImageWidth() <= 0 || getImageHeight() <= 0) {
            if(mType == ECMessage.Type.VIDEO && mBody instanceof ECVideoMessageBody) {
                ECVideoMessageBody videoMessageBody = (ECVideoMessageBody) mBody;
                if(videoMessageBody.getWidth() > 0 && videoMessageBody.getHeight() > 0) {
                    UserData userData = UserData.getInstance();
                    userData.reset();
                    StringBuilder sb = new StringBuilder();
                    sb.append("outWidth://").append(videoMessageBody.getWidth()).append(",outHeight://").append(videoMessageBody.getHeight())
                            .append(",").append("THUMBNAIL://").append(msgid);
                    userData.put("imginfo", sb.toString());
                    imgInfo = userData.toJson();
                }
            }
        }
    }
    
    /**
     * 是否是~ytxfa特殊会话
     * @return
     */
    /** A one-to-one chat message: its session is not a group ("g..."). */
    public boolean isSingleChat() {
        return session == null || !session.toLowerCase().startsWith("g");
    }

    /** A schedule notice of the schedule helper. */
    public boolean isScheduleMessage() {
        return getMessageType() == UserData.messagType.TYPE_SCHEDULE;
    }

    /** Account of the user who revoked this message, once it was revoked. */
    private String revoker;

    public void setRevoker(String revoker) {
        this.revoker = revoker;
    }

    public String getRevoker() {
        return revoker;
    }

    public boolean isSpecialSession() {
    	// Compares the session, not the sender, with "~ytxfa". loadFromCursor therefore derives
    	// the session before it resolves file names.
    	boolean isSpecial = false;
    	if("~ytxfa".equals(session)) {
    		isSpecial = true;
    	}
    	return isSpecial;
    }

    /**
     * 格式化消息格式
     *
     * @return ECMessage
     */
    public ECMessage toECMessage() {
        // Inverse of fromECMessage: copies fields onto a new SDK message of the same mType. A null
        // id maps to -1, and isRead == 0 maps to read. createdTime, msgType, msgTypeEx,
        // serviceMsgId and imgInfo are not carried over.
        ECMessage message = ECMessage.createECMessage(this.mType);
        message.setNickName(nickName);
        message.setUserData(userData);
        message.setTo(receiver);
        message.setBody(mBody);
        message.setDirection(mDirection);
        message.setFrom(sender);
        message.setId(id != null ? id : -1);
        message.setMsgId(msgid);
        message.setMsgTime(serverTime);
        message.setSessionId(session);
        message.setVersion(version);
        message.setMsgStatus(mStatus);
        message.setAnonymity(this.isAnonymity);
        message.setIsRead(isRead == 0);
        message.setApsAlert(this.mApsAlert);
        message.setOpenId(openId);
        message.setOffset(offset);
        return message;
    }

    /***
     * 检测customtype=300的消息中是否嵌套了customtype=501的文件消息
     * @return
     */
    public boolean isNestedFileMsg() {
        // For a customtype=300 string, Base64-decodes the part after the first comma and reports
        // whether it contains customtype=501. Decoding failures give false.
        if(TextUtils.isEmpty(userData)) return false;

        if(userData.contains("customtype=300")) {
            try {
                String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                return text.contains("customtype=501");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * 检测是否是群公告消息
     * @return
     */
    public boolean isGroupDeclaredMsg(){
        if(TextUtils.isEmpty(userData)) return false;
        // A substring test, so "groupDeclared" anywhere in userData matches.
        return userData.contains("groupDeclared");
    }

    /**
     * 是否是群公告
     * @return
     */
    public boolean isGroupNoticeMsg(){
        // Parses message_type into the enum and compares it with GROUP_NOTICE. An unknown name
        // makes valueOf throw IllegalArgumentException. containsGroupNotice below is the looser
        // substring test.
        boolean isGroupNotice = false;
        if(!TextUtils.isEmpty(userData)){
            UserData.messagType type = UserData.messagType.None;
            String typeString = UserData.getValue(userData, "com.yuntongxun.rongxin.message_type");
            if(!TextUtils.isEmpty(typeString)){
                type = UserData.messagType.valueOf(typeString);
            }
            if(type == UserData.messagType.GROUP_NOTICE){
                isGroupNotice = true;
            }
        }
        return isGroupNotice;
    }

    /** A group notice is shown once it carries its "GROUP_NOTICE" key, as GroupNoticeHelper and MessageFilter set it. */
    public boolean isGroupNoticeShown() {
        return !TextUtils.isEmpty(userData) && !TextUtils.isEmpty(UserData.getValue(userData, "GROUP_NOTICE"));
    }

    public boolean containsGroupNotice(){
        if(TextUtils.isEmpty(userData)) return false;
        return userData.contains("GROUP_NOTICE");
    }

    /***
     * 检测是否是位置共享消息
     * @return
     */
    public boolean isLocationShareMsg() {
        // Location share is sMsgType 41 and is active only when extended messages are enabled.
        return AppConfig.isExtendedMsgEnabled() && !TextUtils.isEmpty(userData) &&
                userData.contains("sMsgType") &&
                MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType","41");
    }

    public boolean isVideoToVoice() {

        // Reads message_type through UserData.getValue and compares it with the
        // literal VIDEOTOVOICE.
        String messagetype = UserData.getValue(userData, "com.yuntongxun.rongxin.message_type");
        return !TextUtils.isEmpty(messagetype) && messagetype.equals("VIDEOTOVOICE");
    }

    /**
     * 检测是否是通知静音消息
     * @return
     */
    public boolean isMuteNotice(){
       // Matches either message_type equal to NewMsgNotiSetMute or sMsgType 29. Each side checks
       // for empty userData first.
       return (!StringUtils2.isEmpty(userData) && MiscUtils.checkUserDataValue(UserData.getInstance(), userData,
                "com.yuntongxun.rongxin.message_type", "NewMsgNotiSetMute")) ||
               (!StringUtils2.isEmpty(userData) && MiscUtils.checkUserDataValue(UserData.getInstance(), userData,
               "sMsgType", "29"));
    }

    /**
     * A message synced from another device of this account: its userData is wrapped as
     * "customtype=300," plus Base64 (see isSelfSyncMsg and isNestedFileMsg for the inner parts).
     */
    public boolean isSyncMessage() {
        return !TextUtils.isEmpty(userData) && userData.contains("customtype=300");
    }

    /**
     * A file carried as a card in userData rather than as a file body: a forwarded file
     * (sMsgType 23) or a file-transfer message (sMsgType 14, customtype=501).
     */
    public boolean isCustomFileMsg() {
        return isForwardFileMsg() || isFileTransferMsg();
    }

    /** A text message that @-mentions the current user (the SDK's at flag of the body). */
    public boolean isMentionMe() {
        return mBody instanceof ECTextMessageBody && ((ECTextMessageBody) mBody).isAt();
    }

    /** A message in an app-notification session ("rx_notify..."). */
    public boolean isSelfNotifyMsg() {
        return !TextUtils.isEmpty(getSession()) && getSession().startsWith("rx_notify");
    }

    /** The whiteboard's hide command (message_type WBSS_HIDE): carried as a message, never shown. */
    public boolean isHiddenMsg() {
        return !TextUtils.isEmpty(userData) && UserData.messagType.WBSS_HIDE.toString()
                .equals(UserData.getValue(userData, "com.yuntongxun.rongxin.message_type"));
    }

    /** A message that arrives with the SEND direction: this account's own sent message echoed back. */
    public boolean isSyncSentMsg() {
        return mDirection == ECMessage.Direction.SEND;
    }

    /** A received message whose reading is reported back to its sender (revoked ones are not). */
    public boolean needReadReceipt() {
        return isIncoming() && !isRevocation;
    }

    @Override
    public RXMessage clone() {
        try {
            return (RXMessage)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isFileTransferMsg() {

        // Matches sMsgType 14 or the customtype=501 substring. loadFromCursor uses this to choose
        // the 501 normalisation for file rows.
        boolean isFileTransferMsg = false;
        if(!TextUtils.isEmpty(userData)) {
            isFileTransferMsg = MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType", "14") || userData.contains("customtype=501");
        }


        return isFileTransferMsg;
    }

    @Override
    public String toString() {
        // Includes the stored fields but not the body, direction, session, openId or offset.
        // userData is printed in full.
        StringBuilder sb = new StringBuilder();

        sb.append("RXMessage")
                .append("{id=")
                .append(id)
                .append(", msgid='")
                .append(msgid)
                .append("', msgType=")
                .append(msgType)
                .append(", sid=")
                .append(sid)
                .append(", sender='")
                .append(sender).append("', receiver='").append(receiver)
                .append("', isRead=").append(isRead).append(", text='")
                .append(text).append("', boxType=").append(boxType)
                .append(", state=").append(state).append(", serverTime=")
                .append(serverTime).append(", createdTime=").append(createdTime)
                .append(", userData='").append(userData).append("', url='")
                .append(url).append("', localPath='").append(localPath)
                .append("', duration=").append(duration).append(", version=")
                .append(version).append(", remark='").append(remark)
                .append("', msgTypeEx=").append(msgTypeEx).append(", imgInfo='")
                .append(imgInfo).append("'}");
        
        return sb.toString();
    }

    public boolean startsWithBell() {
        // True for a text message whose first character is the ASCII bell control character, 0x07.
        if (mType == ECMessage.Type.TXT && mBody != null && mBody instanceof ECTextMessageBody) {
            String text = ((ECTextMessageBody) mBody).getMessage();
            if (text != null && text.length() > 0 && text.charAt(0) == 0x0007) {
                return true;
            }
        }
        return false;
    }
    public boolean isOAMsg(){
        // OA is sMsgType 36 and is active only when extended messages are enabled.
        return AppConfig.isExtendedMsgEnabled() && !TextUtils.isEmpty(userData) && userData.contains("sMsgType")
                && MiscUtils.checkUserDataValue(UserData.getInstance(), userData, "sMsgType","36");
    }

    public boolean dispatchFocusContactSync() {
        // For a customtype=250 message, replaces userData in place with the text after the first
        // comma, so later predicates see the bare JSON. When syncDeviceName matches the PC client
        // name, it sends a local broadcast carrying that JSON. It returns true for every
        // customtype=250 message, whether or not the JSON parses or the device matches, and false
        // otherwise.
        if(TextUtils.isEmpty(userData)) return  false;

        if(!userData.contains("customtype=250")) return false;

        String text = userData.substring(userData.indexOf(",") + 1, userData.length());

        userData = text;
        try {
            JSONObject json = new JSONObject(userData);
            String syncDeviceName = json.getString("syncDeviceName");
            if("Rongxin_Client_PC".equals(syncDeviceName)) {
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT");
                intent.putExtra("userData", userData);
                AppContextHolder.sendLocalBroadcast(intent);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断是否是转发的文件消息
     * @return
     */
    public boolean isForwardFileMsg(){
        // Matches sMsgType 23, or a message_type equal to the Forward_filese constant's name.
        // loadFromCursor consults it only when earlier steps found no file name.
        String mContent = this.userData;
        boolean isForwardMsg = false;
        if(!TextUtils.isEmpty(mContent)) {
            isForwardMsg = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "23");
            if(!isForwardMsg) {
                String messageType = UserData.getValue(mContent, "com.yuntongxun.rongxin.message_type");
                if(TextUtils.isEmpty(messageType) || !messageType.equals(UserData.messagType.Forward_filese.toString())){
                    return false;
                }
            }
            return true;
        }
        return isForwardMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base class first, then this class's fields in the exact order the Parcel
        // constructor reads them, so the two lists must change together. id is unboxed by
        // writeLong, so a null id throws NullPointerException. imgInfo, isRevocation,
        // isOfflineMsg, serviceMsgId and isToDoListMsg are not written.
        super.writeToParcel(dest, flags);

        dest.writeLong(id);
        dest.writeString(msgid);
        dest.writeInt(msgType);
        dest.writeInt(sid);
        dest.writeString(sender);
        dest.writeString(receiver);
        dest.writeInt(isRead);
        dest.writeString(text);
        dest.writeInt(boxType);
        dest.writeInt(state);
        dest.writeLong(serverTime);
        dest.writeLong(createdTime);
        dest.writeString(userData);
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeInt(duration);
        dest.writeInt(version);
        dest.writeString(remark);
        dest.writeInt(msgTypeEx);
        dest.writeString(openId);
        dest.writeInt(offset);
    }

    public boolean isOfflineMsg() {
        return isOfflineMsg;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getSender() {
        return sender;
    }

    /**
     * 判断是否是个人资料变更消息
     * @return
     */
    public boolean isProfileChangedMsg() {
        // True for sMsgType 22. It is also true for a customtype=300 wrapper whose Base64 payload
        // is JSON with message_type ProfileChanged. Every failure along the way, including an
        // unknown enum name, returns false.
        if (!TextUtils.isEmpty(userData)) {
            boolean isProfileChanged = MiscUtils.checkUserDataValue(UserData.getInstance(), this.userData, "sMsgType", "22");
            if (!isProfileChanged) {
                try {
                    if (!userData.contains("customtype=300,")) {
                        return false;
                    }
                    String text = new String(Base64Util.decode(userData.substring(userData.indexOf(",") + 1, userData.length())));
                    if (StringUtils2.isEmpty(text) || !text.contains("com.yuntongxun.rongxin.message_type")) {
                        return false;
                    }
                    String messageType = new JSONObject(text).getString("com.yuntongxun.rongxin.message_type");
                    if (TextUtils.isEmpty(messageType)) {
                        return false;
                    }
                    if (UserData.messagType.valueOf(messageType) != UserData.messagType.ProfileChanged) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public RXMessage(Parcel parcel) {
        // Reads the base-class part first (session, nickname, alert, type, direction, body,
        // status, anonymity), then this class's fields in writeToParcel's order. Enum values
        // travel as their names, and an empty name leaves the field null.
        super();

        session = parcel.readString();
        nickName = parcel.readString();
        mApsAlert = parcel.readString();
        String value = parcel.readString();
        if(!BackwardSupportUtil.isEmpty(value)) {
            mType = ECMessage.Type.valueOf(value);
        }
        value = parcel.readString();
        if(!BackwardSupportUtil.isEmpty(value)) {
            mDirection = ECMessage.Direction.valueOf(value);
        }
        ECMessageBody mBody = parcel.readParcelable(ECMessage.class.getClassLoader());
        this.mBody = mBody;
        value = parcel.readString();
        if(!BackwardSupportUtil.isEmpty(value)) {
            mStatus = ECMessage.MessageStatus.valueOf(value);
        }
        isAnonymity = parcel.readByte() != 0;

        id = parcel.readLong();
        msgid = parcel.readString();
        msgType = parcel.readInt();
        sid = parcel.readInt();
        sender = parcel.readString();
        receiver = parcel.readString();
        isRead = parcel.readInt();
        text = parcel.readString();
        boxType = parcel.readInt();
        state = parcel.readInt();
        serverTime = parcel.readLong();
        createdTime = parcel.readLong();
        userData = parcel.readString();
        url = parcel.readString();
        localPath = parcel.readString();
        duration = parcel.readInt();
        version = parcel.readInt();
        remark = parcel.readString();
        msgTypeEx = parcel.readInt();
        openId = parcel.readString();
        offset = parcel.readInt();
    }

    /**
     * Required by Parcelable; it rebuilds each message through the Parcel constructor.
     */
    public static final Creator<RXMessage> CREATOR = new Creator<RXMessage>() {
        @Override
        public RXMessage createFromParcel(Parcel in) {
            return new RXMessage(in);
        }

        @Override
        public RXMessage[] newArray(int size) {
            return new RXMessage[size];
        }
    };
}
