/*
 * Maps Conversation objects to and from rows of the RXCONVERSATION table, which has nineteen
 * columns in a fixed order. bindValues writes an entity into a SQLiteStatement and bindWcdbValues
 * writes it into a DatabaseStatement, both filling parameters 1 to 19. readEntity builds a new
 * Conversation from a cursor row, and readWcdbEntity fills a given object in place. Each
 * Properties ordinal is the cursor column index and one less than the bind index, so adding or
 * moving a column means editing the list and all four of those methods together. After an insert,
 * updateKeyAfterInsert stores the new row id as the entity's id.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.Conversation;

/**
 * DAO for table "RXCONVERSATION".
 */
public final class RXConversationDao extends AbstractDao {
    public static final String TABLENAME = "RXCONVERSATION";

    /**
     * The first argument runs 0 to 18 and must match the cursor index used by both read methods.
     * The last argument is the SQL column name, and hand-written queries must use it exactly as
     * spelled, not the property name.
     */
    public static class Properties {
        /**
         * This is the only entry with true in the fourth position; its _id column is what readKey
         * reads and updateKeyAfterInsert fills.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public static final Property ContactId = new Property(2, String.class, "contactId", false, "CONTACT_ID");
        public static final Property UnreadCount = new Property(3, int.class, "unreadCount", false, "UNREAD_COUNT");
        public static final Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public static final Property Username = new Property(5, String.class, "username", false, "USERNAME");
        public static final Property IsNotice = new Property(6, boolean.class, "isNotice", false, "IS_NOTICE");
        public static final Property MsgType = new Property(7, int.class, "msgType", false, "MSG_TYPE");
        public static final Property DateTime = new Property(8, long.class, "dateTime", false, "DATE_TIME");
        public static final Property BoxType = new Property(9, int.class, "boxType", false, "BOX_TYPE");
        public static final Property SendStatus = new Property(10, int.class, "sendStatus", false, "SEND_STATUS");
        public static final Property Type = new Property(11, int.class, "type", false, "TYPE");
        public static final Property Sum = new Property(12, int.class, "sum", false, "SUM");
        public static final Property BurnAfterRead = new Property(13, int.class, "burnAfterRead", false, "BURN_AFTER_READ");
        public static final Property LastMsgId = new Property(14, String.class, "lastMsgId", false, "LAST_MSG_ID");
        public static final Property StickyTop = new Property(15, boolean.class, "stickyTop", false, "STICKY_TOP");
        public static final Property Draft = new Property(16, String.class, "draft", false, "DRAFT");
        public static final Property Userdata = new Property(17, String.class, "userdata", false, "USERDATA");
        public static final Property InsideDraft = new Property(18, String.class, "insidedraft", false, "INSIDIDRAFT");
    }


    public RXConversationDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Nullable objects are bound only when non-null, so a null field leaves its parameter unbound
     * and SQLite stores NULL there; primitive fields are always bound.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entityObject) {
        Conversation entity = (Conversation) entityObject;
        // Clearing first keeps a reused statement from carrying values over: if the previous
        // entity had draft hi and this one has a null draft, parameter 17 would otherwise still
        // hold hi.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(3, contactId);
        }
        stmt.bindLong(4, entity.getUnreadCount());

        // CONTENT is written from getDisplayContent, while both read methods hand the stored value
        // back as content, so the display form is what gets stored.
        String content = entity.getDisplayContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(7, entity.isNotice() ? 1L : 0L);
        stmt.bindLong(8, entity.getMsgType());
        stmt.bindLong(9, entity.getDateTime());
        stmt.bindLong(10, entity.getBoxType());
        stmt.bindLong(11, entity.getSendStatus());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getSum());
        stmt.bindLong(14, entity.getBurnAfterRead());

        String lastMsgId = entity.getLastMsgId();
        if (lastMsgId != null) {
            stmt.bindString(15, lastMsgId);
        }
        stmt.bindLong(16, entity.isStickyTop() ? 1L : 0L);

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }

        String userdata = entity.getUserData();
        if (userdata != null) {
            stmt.bindString(18, userdata);
        }

        String insidedraft = entity.getInsideDraft();
        if (insidedraft != null) {
            stmt.bindString(19, insidedraft);
        }
    }

    /**
     * Writes the same nineteen parameters, in the same order and with the same null rules, into an
     * DatabaseStatement; it must stay in step with bindValues so a row looks the same whichever
     * method stored it.
     */
    @Override
    public final void bindValues(DatabaseStatement activityHolder, Object entityObject) {
        Conversation wcdbData = (Conversation) entityObject;
        activityHolder.clearBindings();
        Long l = wcdbData.getId();
        if (l != null) {
            activityHolder.bindLong(1, l.longValue());
        }

        String str = wcdbData.getSessionId();
        if (str != null) {
            activityHolder.bindString(2, str);
        }

        str = wcdbData.getContactId();
        if (str != null) {
            activityHolder.bindString(3, str);
        }
        activityHolder.bindLong(4, (long) wcdbData.getUnreadCount());

        str = wcdbData.getDisplayContent();
        if (str != null) {
            activityHolder.bindString(5, str);
        }

        str = wcdbData.getUsername();
        if (str != null) {
            activityHolder.bindString(6, str);
        }
        activityHolder.bindLong(7, wcdbData.isNotice() ? 1 : 0);
        activityHolder.bindLong(8, (long) wcdbData.getMsgType());
        activityHolder.bindLong(9, wcdbData.getDateTime());
        activityHolder.bindLong(10, (long) wcdbData.getBoxType());
        activityHolder.bindLong(11, (long) wcdbData.getSendStatus());
        activityHolder.bindLong(12, (long) wcdbData.getType());
        activityHolder.bindLong(13, (long) wcdbData.getSum());
        activityHolder.bindLong(14, (long) wcdbData.getBurnAfterRead());

        str = wcdbData.getLastMsgId();
        if (str != null) {
            activityHolder.bindString(15, str);
        }
        activityHolder.bindLong(16, wcdbData.isStickyTop() ? 1 : 0);

        str = wcdbData.getDraft();
        if (str != null) {
            activityHolder.bindString(17, str);
        }
        str = wcdbData.getUserData();
        if (str != null) {
            activityHolder.bindString(18, str);
        }
        str = wcdbData.getInsideDraft();
        if (str != null) {
            activityHolder.bindString(19, str);
        }
    }

    /**
     * Returns the id as the key, or null for a null entity or for one whose id is still unset,
     * such as an entity not yet inserted.
     */
    @Override
    public final Object getKey(Object entityObject) {
        Conversation entity = (Conversation) entityObject;
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Column 0 is _id; a NULL there yields a null key instead of a number.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0 + 0) ? null : cursor.getLong(0 + 0);
    }

    /**
     * Builds a new Conversation from the current row, passing arguments in column order 0 to 18;
     * many neighbouring arguments share a type, so a swapped position would still compile and mix
     * up fields. Columns 0 to 5 and 14 are checked with isNull first, while the int, long and
     * boolean columns are read directly.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // sessionId
                cursor.isNull(2) ? null : cursor.getString(2), // contactId
                cursor.getInt(3), // unreadCount
                cursor.isNull(4) ? null : cursor.getString(4), // content
                cursor.isNull(5) ? null : cursor.getString(5), // username
                cursor.getShort(6) != 0, // isNotice
                cursor.getInt(7), // msgType
                cursor.getLong(8), // dateTime
                cursor.getInt(9), // boxType
                cursor.getInt(10), // sendStatus
                cursor.getInt(11), // type
                cursor.getInt(12), // sum
                cursor.getInt(13), // burnAfterRead
                cursor.isNull(14) ? null : cursor.getString(14), // lastMsgId
                cursor.getShort(15) != 0, // isStickyTop
                cursor.getString(16), // draft
                cursor.getString(17), // userdata
                cursor.getString(18) // insidedraft
        );
        return entity;
    }

    /**
     * Fills an existing object through setters instead of constructing one, using the same column
     * indexes as readEntity; here every string column, 16 to 18 included, is checked with isNull
     * so a NULL becomes a null field.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        Conversation entity = (Conversation) group;
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setSessionId(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setContactId(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setUnreadCount(cursor.getInt(3));
        entity.setContent(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setUsername(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setIsNotice(cursor.getShort(6) != 0);
        entity.setMsgType(cursor.getInt(7));
        entity.setDateTime(cursor.getLong(8));
        entity.setBoxType(cursor.getInt(9));
        entity.setSendStatus(cursor.getInt(10));
        entity.setType(cursor.getInt(11));
        entity.setSum(cursor.getInt(12));
        entity.setBurnAfterRead(cursor.getInt(13));
        entity.setLastMsgId(cursor.isNull(14) ? null : cursor.getString(14));
        entity.setStickyTop(cursor.getShort(15) != 0);
        entity.setDraft(cursor.isNull(16) ? null : cursor.getString(16));
        entity.setUserData(cursor.isNull(17) ? null : cursor.getString(17));
        entity.setInsideDraft(cursor.isNull(18) ? null : cursor.getString(18));
    }

    /**
     * Stores the insert's row id as the entity's id and returns it boxed, so a later getKey on the
     * same entity gives that id.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((Conversation) entityObject).setId(rowId);
        return rowId;
    }

    @Override
    public final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
