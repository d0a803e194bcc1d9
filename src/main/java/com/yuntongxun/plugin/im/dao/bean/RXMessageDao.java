/*
 * Maps RXMessage entities onto rows of the RXMESSAGE table and back. bindValues and bindToHolder
 * flatten one message into the same 1-based statement slots, choosing columns by message type and
 * body class. readEntity and readKey rebuild entities from a cursor whose column 0 is the _id key.
 * Before binding, both writers call resolveSessionId, which may rewrite the message's session and
 * fill its sid, so binding changes the entity as well as the statement. The Properties table fixes
 * the column order, and every bind slot equals a property's ordinal plus one.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;

import app.core.ConversationDbManager;
import app.core.StringUtils2;

/**
 * Bind slot n corresponds to Properties entry n-1: for example slot 25 is AtMembers (ordinal 24),
 * and slot 16 is Duration (ordinal 15).
 */
public final class RXMessageDao extends AbstractDao {
    public static final String TABLENAME = "RXMESSAGE";


    public RXMessageDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Writes the row id produced by the insert back into the entity, so that getKey and later
     * updates see it, and returns that same value as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object object, long l) {
        ((RXMessage)object).setId(l);
        return l;
    }

    @Override
    public final void bindValues(SQLiteStatement sqLiteStatement, Object object) {
        RXMessage rxMessage = (RXMessage)object;
        // Clearing first means any column skipped below (empty string, non-positive id, missing
        // body) goes in as NULL instead of keeping a value from a previous row on a reused
        // statement.
        sqLiteStatement.clearBindings();
        long l = rxMessage.getId();
        // An id of 0 or less leaves _id unbound, so it stays NULL and the database assigns one on
        // insert.
        if(l > 0) {
            sqLiteStatement.bindLong(1, l);
        }
        String string2 = rxMessage.getMsgid();
        if(!StringUtils2.isEmpty(string2)) {
            sqLiteStatement.bindString(2, string2);
        }
        // CMD messages are stored under the TXT ordinal, so a reloaded command message comes back
        // typed as text.
        if(rxMessage.mType.ordinal() == ECMessage.Type.CMD.ordinal()) {
            sqLiteStatement.bindLong(3, ECMessage.Type.TXT.ordinal());
        }else {
            sqLiteStatement.bindLong(3, rxMessage.mType.ordinal());
        }

        // 划分特殊会话ID
        long conversationId = resolveSessionId(rxMessage);
        // The resolved conversation id always goes into SID (slot 4), but it is copied to the
        // entity only when the entity's sid is not yet positive, so an existing sid is kept. The
        // cast narrows the long id to int.
        if (rxMessage.getSid() <= 0) {
            rxMessage.setSid((int) conversationId);
        }
        sqLiteStatement.bindLong(4, conversationId);

        String string3 = rxMessage.getSender();
        if(!StringUtils2.isEmpty(string3)) {
            sqLiteStatement.bindString(5, string3);
        }
        String string4 = rxMessage.getReceiver();
        if(!StringUtils2.isEmpty(string4)) {
            sqLiteStatement.bindString(6, string4);
        }
        // IsRead is always bound, so a value of 0 is stored as 0 rather than NULL.
        sqLiteStatement.bindLong(7, rxMessage.getIsRead());
        ECMessageBody eCMessageBody = rxMessage.mBody;
        if(eCMessageBody != null) {
            ECMessage.Type type = rxMessage.mType;
            // TXT and CMD bodies are both read as ECTextMessageBody, and their text goes into TEXT
            // (slot 8).
            if(type == ECMessage.Type.TXT || type == ECMessage.Type.CMD) {
                String string5 = ((ECTextMessageBody)eCMessageBody).getMessage();
                if(!StringUtils2.isEmpty(string5)) {
                    sqLiteStatement.bindString(8, string5);
                }
                String[] atMembers = ((ECTextMessageBody) eCMessageBody).getAtMembers();
                if(atMembers != null && atMembers.length > 0) {
                    // Joins the at-members with commas. For ["u1","u2"] the buffer becomes
                    // "u1,u2," and the substring drops the last comma, giving "u1,u2". The length
                    // check above guarantees there is a trailing comma to remove.
                    StringBuffer atMemberSb = new StringBuffer();
                    for(String s : atMembers) {
                        atMemberSb.append(s + ",");
                    }

                    String atMemberStr = atMemberSb.substring(0, atMemberSb.length() - 1);
                    sqLiteStatement.bindString(25, atMemberStr);
                }else if (((ECTextMessageBody) eCMessageBody).isAt()) {
                    sqLiteStatement.bindString(25, AppMgr.getUserId());
                }
            }else if(type == ECMessage.Type.LOCATION) {
                ECLocationMessageBody locationBody = (ECLocationMessageBody) eCMessageBody;
                // The location body is kept as its toString text in TEXT, so reading it back
                // depends on that text format.
                String body = locationBody.toString();
                if(!StringUtils2.isEmpty(body)) {
                    sqLiteStatement.bindString(8, body);
                }
                String locationLocalPath = locationBody.getLocalUrl();
                if(!StringUtils2.isEmpty(locationLocalPath)) {
                    sqLiteStatement.bindString(15, locationLocalPath);
                }
            }else if(type == ECMessage.Type.RICH_TEXT) {
                ECPreviewMessageBody previewMessageBody = (ECPreviewMessageBody) eCMessageBody;
                // Rich text is stored as the JSON string from PreviewBodyConverter in TEXT, with
                // the remote url in URL and the local path in LOCAL_PATH.
                String previewStr = PreviewBodyConverter.previewBodyToJson(previewMessageBody);
                if(!StringUtils2.isEmpty(previewStr)) {
                    sqLiteStatement.bindString(8, previewStr);
                }

                String url = previewMessageBody.getRemoteUrl();
                if(!StringUtils2.isEmpty(url)) {
                    sqLiteStatement.bindString(14, url);
                }

                String locationPath = previewMessageBody.getLocalUrl();
                if(!StringUtils2.isEmpty(locationPath)) {
                    sqLiteStatement.bindString(15, locationPath);
                }



            }else if(type == ECMessage.Type.FILE
                    || type == ECMessage.Type.IMAGE
                    || type == ECMessage.Type.VOICE
                    || type == ECMessage.Type.VIDEO) {
                // The four file-like types share URL (slot 14) and LOCAL_PATH (slot 15). Slot 16
                // then receives a type-specific number, and a later bind to the same slot replaces
                // an earlier one.
                ECFileMessageBody fileBody = (ECFileMessageBody) eCMessageBody;
                String url = fileBody.getRemoteUrl();
                if(!StringUtils2.isEmpty(url)) {
                    sqLiteStatement.bindString(14, url);
                }

                String locationPath = fileBody.getLocalUrl();
                if(!StringUtils2.isEmpty(locationPath)) {
                    sqLiteStatement.bindString(15, locationPath);
                }


                if(eCMessageBody instanceof ECVoiceMessageBody) {
                    int du = ((ECVoiceMessageBody) eCMessageBody).getDuration();
                    sqLiteStatement.bindLong(16, du);
                }

                // For FILE, slot 16 (DURATION) holds the body length from getLength, not a time.
                if(rxMessage.mType == ECMessage.Type.FILE) {
                    long filesize = fileBody.getLength();
                    sqLiteStatement.bindLong(16, filesize);
                }

                // Image and video messages also keep the entity's imgInfo string in IMG_INFO (slot
                // 20).
                if(rxMessage.mType == ECMessage.Type.IMAGE || rxMessage.mType == ECMessage.Type.VIDEO) {
                    String imgInfo = rxMessage.getImgInfo();
                    if(!StringUtils2.isEmpty(imgInfo)) {
                        sqLiteStatement.bindString(20, imgInfo);
                    }

                    if(rxMessage.mType == ECMessage.Type.VIDEO) {
                        ECVideoMessageBody videoBody = (ECVideoMessageBody) eCMessageBody;
                        sqLiteStatement.bindLong(16, videoBody.getLength());
                    }else {
                        ECImageMessageBody imageBody = (ECImageMessageBody) eCMessageBody;
                        // Images store the original-picture flag as 1 or 0 in IS_ORIGINAL_IMG, the
                        // HD image url in ORIGINAL_IMG_URL, and the body length in slot 16.
                        sqLiteStatement.bindLong(21, imageBody.isHPicture() ? 1l : 0l);
                        String higthPath = imageBody.gethDImageURL();
                        if(!StringUtils2.isEmpty(higthPath)) {
                            sqLiteStatement.bindString(22, higthPath);
                        }
                        sqLiteStatement.bindLong(16, imageBody.getLength());
                    }
                }
            }
        }
        Long l2 = rxMessage.getServerTime();
        ECMessage.Direction direction = rxMessage.mDirection;
        // A null direction is stored as 0, which is the same value as the first Direction
        // constant.
        int n3 = direction != null ? direction.ordinal() : 0;
        sqLiteStatement.bindLong(9, n3);
        // STATE takes the status ordinal, so mStatus must be non-null when this runs.
        sqLiteStatement.bindLong(10, (long)rxMessage.mStatus.ordinal());
        // Server time is stored as a decimal string. A value of 0 or less is replaced by
        // System.currentTimeMillis() at bind time, so a message with server time 0 gets the moment
        // it was written.
        long n2 = l2;
        if(n2 > 0) {
            sqLiteStatement.bindString(11, String.valueOf(l2));
        }else {
            sqLiteStatement.bindString(11, String.valueOf(System.currentTimeMillis()));
        }
        // Created time follows the same rule: a positive value is kept, and anything else becomes
        // the current millis, written as a string.
        long createdTime = rxMessage.getCreatedTime();
        Long l3 = createdTime;
        if(createdTime > 0) {
            sqLiteStatement.bindString(12, ""+l3);
        }else {
            sqLiteStatement.bindString(12, ""+System.currentTimeMillis());
        }
        String string16 = rxMessage.getUserData();
        if(!StringUtils2.isEmpty(string16)) {
            sqLiteStatement.bindString(13, string16);
        }
        sqLiteStatement.bindLong(17, rxMessage.getVersion());

        // For EHR, notice, CRM and type-112 messages, MSG_TYPE_EX gets the raw getMsgTypeEx value.
        // All others get the ordinal of their UserData.messagType, or NULL when it is absent.
        if (rxMessage.isEhrMsg() || rxMessage.isNoticeMsg() || rxMessage.isCrmMsg() || rxMessage.isType112Msg()) {
            sqLiteStatement.bindLong(19, rxMessage.getMsgTypeEx());

        }else {
            UserData.messagType messageType = rxMessage.getMessageType();
            if(messageType != null) {
                sqLiteStatement.bindLong(19, messageType.ordinal());
            }
        }

        String openId = rxMessage.getOpenId();//openId
        if(!StringUtils2.isEmpty(openId)) {
            sqLiteStatement.bindString(23, openId);
        }
        // Offset is always bound, so 0 is stored rather than NULL.
        int offset = rxMessage.getOffset();//offset
        sqLiteStatement.bindLong(24,offset);
        String IsToDoListMsg = rxMessage.getIsToDoListMsg();//toDo
        if(!StringUtils2.isEmpty(IsToDoListMsg)) {
            sqLiteStatement.bindString(26, IsToDoListMsg);
        }

        String serviceMsgId = rxMessage.getServiceMsgId();//ServiceMsgId
        if(!StringUtils2.isEmpty(serviceMsgId)) {
            sqLiteStatement.bindString(27, serviceMsgId);
        }

        // The public nickName field goes directly into NICK_NAME (slot 28) when it is non-empty.
        String toNickName = rxMessage.nickName;
        if(!StringUtils2.isEmpty(toNickName)) {
            sqLiteStatement.bindString(28, toNickName);
        }
    }


    /**
     * Returns the id of the conversation row for a message. The checks run in a fixed order and
     * the first match wins: housekeeper, OA, EHR, type 112, and otherwise the message's own
     * session string. Each branch asks the ConversationDbManager singleton for the row keyed by
     * that session string and returns its id.
     */
    public static long resolveSessionId(RXMessage rxMessage) {
        // This rewrite happens before the branches and stays on the entity. A special-session
        // message that matches none of the fixed kinds is therefore filed under "~ytxfa", and
        // callers see the changed session afterwards.
        if (rxMessage.isSpecialSession()) {
            rxMessage.session = "~ytxfa";
        }

        if (rxMessage.isHouseKeeperMsg()){
            return ConversationDbManager.getInstance().getOrCreateBySessionId("chamberlain").getId();
        }else if (rxMessage.isOAMsg()) {
            return ConversationDbManager.getInstance().getOrCreateBySessionId("KWeaverSessionId").getId();
        }else if(rxMessage.isEhrMsg()) {
            return ConversationDbManager.getInstance().getOrCreateBySessionId("third-app-ehr").getId();
        }else if (rxMessage.isType112Msg()) {  //排班助手单独处理
            return ConversationDbManager.getInstance().getOrCreateBySessionId("ScheduleHelper_Session_Id").getId();
        }else {
            // The fallback uses whatever session holds at this point, including the value that may
            // have just been rewritten above.
            return ConversationDbManager.getInstance().getOrCreateBySessionId(rxMessage.session).getId();
        }
    }

    /**
     * Uses the same column mapping as bindValues, but for DatabaseStatement statements.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        RXMessage rxMessage = (RXMessage)object;
            stmt.clearBindings();
            long l = rxMessage.getId();
            if(l > 0) {
                stmt.bindLong(1, l);
            }
            String string2 = rxMessage.getMsgid();
            if(!StringUtils2.isEmpty(string2)) {
                stmt.bindString(2, string2);
            }
            // From here on, the bindings repeat bindValues slot for slot, so any column change
            // must be made in both methods.
            if(rxMessage.mType.ordinal() == ECMessage.Type.CMD.ordinal()) {
                stmt.bindLong(3, ECMessage.Type.TXT.ordinal());
            }else {
                stmt.bindLong(3, rxMessage.mType.ordinal());
            }

            // 划分特殊会话ID
            long conversationId = resolveSessionId(rxMessage);
            if (rxMessage.getSid() <= 0) {
                rxMessage.setSid((int) conversationId);
            }
            stmt.bindLong(4, conversationId);

            String string3 = rxMessage.getSender();
            if(!StringUtils2.isEmpty(string3)) {
                stmt.bindString(5, string3);
            }
            String string4 = rxMessage.getReceiver();
            if(!StringUtils2.isEmpty(string4)) {
                stmt.bindString(6, string4);
            }
            stmt.bindLong(7, rxMessage.getIsRead());
            ECMessageBody eCMessageBody = rxMessage.mBody;
            if(eCMessageBody != null) {
                ECMessage.Type type = rxMessage.mType;
                if(type == ECMessage.Type.TXT || type == ECMessage.Type.CMD) {

                    String string5 = ((ECTextMessageBody)eCMessageBody).getMessage();
                    if(!StringUtils2.isEmpty(string5)) {
                        stmt.bindString(8, string5);
                    }
                    String[] atMembers = ((ECTextMessageBody) eCMessageBody).getAtMembers();
                    if(atMembers != null && atMembers.length > 0) {
                        StringBuffer atMemberSb = new StringBuffer();
                        for(String s : atMembers) {
                            atMemberSb.append(s + ",");
                        }

                        String atMemberStr = atMemberSb.substring(0, atMemberSb.length() - 1);
                        stmt.bindString(25, atMemberStr);
                    }else if (((ECTextMessageBody) eCMessageBody).isAt()) {
                        stmt.bindString(25, AppMgr.getUserId());
                    }


                }else if(type == ECMessage.Type.LOCATION) {
                    ECLocationMessageBody locationBody = (ECLocationMessageBody) eCMessageBody;
                    String body = locationBody.toString();
                    if(!StringUtils2.isEmpty(body)) {
                        stmt.bindString(8, body);
                    }
                    String locationLocalPath = locationBody.getLocalUrl();
                    if(!StringUtils2.isEmpty(locationLocalPath)) {
                        stmt.bindString(15, locationLocalPath);
                    }
                }else if(type == ECMessage.Type.RICH_TEXT) {
                    ECPreviewMessageBody previewMessageBody = (ECPreviewMessageBody) eCMessageBody;
                    String previewStr = PreviewBodyConverter.previewBodyToJson(previewMessageBody);
                    if(!StringUtils2.isEmpty(previewStr)) {
                        stmt.bindString(8, previewStr);
                    }

                    String url = previewMessageBody.getRemoteUrl();
                    if(!StringUtils2.isEmpty(url)) {
                        stmt.bindString(14, url);
                    }

                    String locationPath = previewMessageBody.getLocalUrl();
                    if(!StringUtils2.isEmpty(locationPath)) {
                        stmt.bindString(15, locationPath);
                    }



                }else if(type == ECMessage.Type.FILE
                        || type == ECMessage.Type.IMAGE
                        || type == ECMessage.Type.VOICE
                        || type == ECMessage.Type.VIDEO) {
                    ECFileMessageBody fileBody = (ECFileMessageBody) eCMessageBody;
                    String url = fileBody.getRemoteUrl();
                    if(!StringUtils2.isEmpty(url)) {
                        stmt.bindString(14, url);
                    }

                    String locationPath = fileBody.getLocalUrl();
                    if(!StringUtils2.isEmpty(locationPath)) {
                        stmt.bindString(15, locationPath);
                    }


                    if(eCMessageBody instanceof ECVoiceMessageBody) {
                        int du = ((ECVoiceMessageBody) eCMessageBody).getDuration();
                        stmt.bindLong(16, du);
                    }

                    if(rxMessage.mType == ECMessage.Type.FILE) {
                        long filesize = fileBody.getLength();
                        stmt.bindLong(16, filesize);
                    }

                    if(rxMessage.mType == ECMessage.Type.IMAGE || rxMessage.mType == ECMessage.Type.VIDEO) {
                        String imgInfo = rxMessage.getImgInfo();
                        if(!StringUtils2.isEmpty(imgInfo)) {
                            stmt.bindString(20, imgInfo);
                        }

                        if(rxMessage.mType == ECMessage.Type.VIDEO) {
                            ECVideoMessageBody videoBody = (ECVideoMessageBody) eCMessageBody;
                            stmt.bindLong(16, videoBody.getLength());
                        }else {
                            ECImageMessageBody imageBody = (ECImageMessageBody) eCMessageBody;
                            stmt.bindLong(21, imageBody.isHPicture() ? 1l : 0l);
                            String higthPath = imageBody.gethDImageURL();
                            if(!StringUtils2.isEmpty(higthPath)) {
                                stmt.bindString(22, higthPath);
                            }
                            stmt.bindLong(16, imageBody.getLength());
                        }
                    }
                }
            }
            Long l2 = rxMessage.getServerTime();
            ECMessage.Direction direction = rxMessage.mDirection;
            int n3 = direction != null ? direction.ordinal() : 0;
            stmt.bindLong(9, n3);
            stmt.bindLong(10, (long)rxMessage.mStatus.ordinal());
            long n2 = l2;
            if(n2 > 0) {
                stmt.bindString(11, String.valueOf(l2));
            }else {
                stmt.bindString(11, String.valueOf(System.currentTimeMillis()));
            }
            long createdTime = rxMessage.getCreatedTime();
            Long l3 = createdTime;
            if(createdTime > 0) {
                stmt.bindString(12, String.valueOf(l3));
            }else {
                stmt.bindString(12, String.valueOf(System.currentTimeMillis()));
            }
            String string16 = rxMessage.getUserData();
            if(!StringUtils2.isEmpty(string16)) {
                stmt.bindString(13, string16);
            }
            // VERSION (slot 17) is bound from getVersion, as in bindValues.
            stmt.bindLong(17, rxMessage.getVersion());


            if (rxMessage.isEhrMsg() || rxMessage.isNoticeMsg() || rxMessage.isCrmMsg() ||rxMessage.isType112Msg()) {
                stmt.bindLong(19, rxMessage.getMsgTypeEx());
            }else {
                UserData.messagType messageType = rxMessage.getMessageType();
                if(messageType != null) {
                    stmt.bindLong(19, messageType.ordinal());
                }
            }


            String openId = rxMessage.getOpenId();//openId
            if(!StringUtils2.isEmpty(openId)) {
                stmt.bindString(23, openId);
            }

            int offset = rxMessage.getOffset();//offset
            stmt.bindLong(24,offset);

            String IsToDoListMsg = rxMessage.getIsToDoListMsg();//toDo
            if(!StringUtils2.isEmpty(IsToDoListMsg)) {
                stmt.bindString(26, IsToDoListMsg);
            }

            String serviceMsgId = rxMessage.getServiceMsgId();//ServiceMsgId
            if(!StringUtils2.isEmpty(serviceMsgId)) {
                stmt.bindString(27, serviceMsgId);
            }

            String toNickName = rxMessage.nickName;
            if(!StringUtils2.isEmpty(toNickName)) {
                stmt.bindString(28, toNickName);
            }


    }

    @Override
    public final Object getKey(Object object) {
        RXMessage rxMessage = (RXMessage)object;
        // A null entity yields a null key instead of an exception.
        if(rxMessage != null) {
            return rxMessage.getId();
        }
        return null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Column 0 is _id, and SQL NULL there gives a null key.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        RXMessage rxMessage = new RXMessage();
        // The column-to-field mapping on read lives in RXMessage.loadFromCursor, so reordering
        // Properties means changing that method as well.
        rxMessage.loadFromCursor(cursor);
        return (Object) rxMessage;
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        ((RXMessage) group).loadFromCursor(cursor);
    }

    /**
     * Each entry's first argument is the cursor index and the bind slot minus one. The last
     * argument is the SQL column name, and Id is the only entry flagged true.
     */
    public static class Properties {

        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MsgId = new Property(1, String.class, "msgid", false, "MSGID");
        public static final Property MsgType = new Property(2, Integer.class, "msgType", false, "MSG_TYPE");
        public static final Property Sid = new Property(3, Integer.class, "sid", false, "SID");
        public static final Property Sender = new Property(4, String.class, "sender", false, "SENDER");
        public static final Property Receiver = new Property(5, String.class, "receiver", false, "RECEIVER");
        public static final Property IsRead = new Property(6, Integer.class, "isRead", false, "IS_READ");
        public static final Property Text = new Property(7, String.class, "text", false, "TEXT");
        public static final Property BoxType = new Property(8, Integer.class, "boxType", false, "BOX_TYPE");
        public static final Property State = new Property(9, Integer.class, "state", false, "STATE");
        /**
         * SERVER_TIME and CREATED_TIME are declared as String because both writers bind them as
         * decimal millisecond strings.
         */
        public static final Property ServerTime = new Property(10, String.class, "serverTime", false, "SERVER_TIME");
        public static final Property CreatedTime = new Property(11, String.class, "createdTime", false, "CREATED_TIME");
        public static final Property UserData = new Property(12, String.class, "userData", false, "USER_DATA");
        public static final Property Url = new Property(13, String.class, "url", false, "URL");
        public static final Property LocalPath = new Property(14, String.class, "localPath", false, "LOCAL_PATH");
        /**
         * The meaning of DURATION depends on MSG_TYPE: it holds the voice duration, or the body
         * length for file, image and video messages.
         */
        public static final Property Duration = new Property(15, Integer.class, "duration", false, "DURATION");
        public static final Property Version = new Property(16, Integer.class, "version", false, "VERSION");
        public static final Property Remark = new Property(17, String.class, "remark", false, "REMARK");
        public static final Property MsgTypeEx = new Property(18, Integer.class, "msgTypeEx", false, "MSG_TYPE_EX");
        public static final Property ImgInfo = new Property(19, String.class, "imgInfo", false, "IMG_INFO");
        public static final Property IsOriginalImg = new Property(20, Integer.class, "IsOriginalImg", false, "IS_ORIGINAL_IMG");
        public static final Property OriginalImgUrl = new Property(21, String.class, "OriginalImgUrl", false, "ORIGINAL_IMG_URL");
        public static final Property OpenId = new Property(22, String.class, "OpenId", false, "OPEN_ID");
        public static final Property Offset = new Property(23, Integer.class, "Offset", false, "OFFSET");
        /**
         * Holds the comma-joined member list built in the bind methods, or the single AppMgr.getUserId()
         * value.
         */
        public static final Property AtMembers = new Property(24, String.class, "AtMembers", false, "At_MEMBERS");
        public static final Property IsToDoListMsg = new Property(25, String.class, "IsToDoListMsg", false, "IS_TO_DO_LIST_MSG");
        public static final Property ServiceMsgId = new Property(26, String.class, "ServiceMsgId", false, "SERVICE_MSG_ID");
        public static final Property NickName = new Property(27, String.class, "NickName", false, "NICK_NAME");
    }

    @Override
    public final boolean hasKey(Object entity) {
        Object key = getKey(entity);
        return key != null && ((Long) key) > 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
