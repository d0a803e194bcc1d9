/*
 * Converts ConversationEvent objects to and from rows of the OFFICIAL_ACCOUNT_MAIN table, which
 * has seven columns: a Long id at position 0 followed by the strings pnId, mainMsgId, pTime,
 * uTime, msgTitle and msgListStr. bindValues(SQLiteStatement) and bindValues(DatabaseStatement) bind the fields to 1-based statement slots, readEntity builds a
 * new event from a cursor row, readEntity(into) fills an existing one, and readKey, updateKeyAfterInsert and getKey supply the id as the key.
 * Every field has an object type, so any column may be NULL without breaking a read in readEntity or readEntity(into).
 */
package com.yuntongxun.plugin.officialaccount.dao.modle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.ConversationEvent;

public final class OfficialAccountMainMsgDao extends AbstractDao {
    public static final String TABLENAME = "OFFICIAL_ACCOUNT_MAIN";

    public OfficialAccountMainMsgDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Stores rowId in the event as its id and returns it as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((ConversationEvent) entity).setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * id is bound as a long only when it is non-null; because the bindings are cleared first, a
     * null id, like any null string, reaches SQLite as NULL in slot 1.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        ConversationEvent event = (ConversationEvent) entity;
        statement.clearBindings();
        Long id = event.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String value = event.getPnId();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = event.getMainMsgId();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = event.getPTime();
        if (value != null) {
            statement.bindString(4, value);
        }

        value = event.getUTime();
        if (value != null) {
            statement.bindString(5, value);
        }

        value = event.getMsgTitle();
        if (value != null) {
            statement.bindString(6, value);
        }

        value = event.getMsgListStr();
        if (value != null) {
            statement.bindString(7, value);
        }

    }

    /**
     * Mirrors bindValues(SQLiteStatement), using the DatabaseStatement calls clearBindings, bindLong and bindString in place of clearBindings, bindLong and
     * bindString, at the same slot numbers.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Object entity) {
        ConversationEvent event = (ConversationEvent) entity;
        statement.clearBindings();
        Long id = event.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String value = event.getPnId();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = event.getMainMsgId();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = event.getPTime();
        if (value != null) {
            statement.bindString(4, value);
        }

        value = event.getUTime();
        if (value != null) {
            statement.bindString(5, value);
        }

        value = event.getMsgTitle();
        if (value != null) {
            statement.bindString(6, value);
        }

        value = event.getMsgListStr();
        if (value != null) {
            statement.bindString(7, value);
        }
    }

    @Override
    public final Object getKey(Object entity) {
        ConversationEvent event = (ConversationEvent) entity;
        return event != null ? event.getId() : null;
    }

    /**
     * Unboxes no value, so a row that is NULL everywhere still produces an event whose fields are
     * all null; the constructor arguments follow column order 0 to 6.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        Long id;
        if (cursor.isNull(0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(0));
        }

        String pnId;
        if (cursor.isNull(1)) {
            pnId = null;
        } else {
            pnId = cursor.getString(1);
        }

        String mainMsgId;
        if (cursor.isNull(2)) {
            mainMsgId = null;
        } else {
            mainMsgId = cursor.getString(2);
        }

        String pTime;
        if (cursor.isNull(3)) {
            pTime = null;
        } else {
            pTime = cursor.getString(3);
        }

        String uTime;
        if (cursor.isNull(4)) {
            uTime = null;
        } else {
            uTime = cursor.getString(4);
        }

        String msgTitle;
        if (cursor.isNull(5)) {
            msgTitle = null;
        } else {
            msgTitle = cursor.getString(5);
        }

        String msgListStr;
        if (cursor.isNull(6)) {
            msgListStr = null;
        } else {
            msgListStr = cursor.getString(6);
        }

        return new ConversationEvent(id, pnId, mainMsgId, pTime, uTime, msgTitle, msgListStr);
    }

    /**
     * Writes the seven columns into the given event through its setters in column order; the id is
     * boxed from getLong only when the column is not NULL.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        ConversationEvent event = (ConversationEvent) group;
        Long id;
        if (cursor.isNull(0)) {
            id = null;
        } else {
            id = cursor.getLong(0);
        }

        event.setId(id);
        String text;
        if (cursor.isNull(1)) {
            text = null;
        } else {
            text = cursor.getString(1);
        }

        event.setPnId(text);
        if (cursor.isNull(2)) {
            text = null;
        } else {
            text = cursor.getString(2);
        }

        event.setMainMsgId(text);
        if (cursor.isNull(3)) {
            text = null;
        } else {
            text = cursor.getString(3);
        }

        event.setPTime(text);
        if (cursor.isNull(4)) {
            text = null;
        } else {
            text = cursor.getString(4);
        }

        event.setUTime(text);
        if (cursor.isNull(5)) {
            text = null;
        } else {
            text = cursor.getString(5);
        }

        event.setMsgTitle(text);
        if (cursor.isNull(6)) {
            text = null;
        } else {
            text = cursor.getString(6);
        }

        event.setMsgListStr(text);
    }

    /**
     * Reads the key from column 0 as a boxed long; unlike readEntity, it does not check for NULL.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return Long.valueOf(cursor.getLong(0));
    }

    /**
     * The column positions 0 to 6 set the order, not the alphabetical order of the declarations.
     * Only Id passes true for the flag, and its column name is _id rather than an upper-case form
     * of the property name.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MainMsgId = new Property(2, String.class, "mainMsgId", false, "MAIN_MSG_ID");
        public static final Property MsgListStr = new Property(6, String.class, "msgListStr", false, "MSG_LIST_STR");
        public static final Property MsgTitle = new Property(5, String.class, "msgTitle", false, "MSG_TITLE");
        public static final Property PTime = new Property(3, String.class, "pTime", false, "PTIME");
        public static final Property PnId = new Property(1, String.class, "pnId", false, "PN_ID");
        public static final Property UTime = new Property(4, String.class, "uTime", false, "UTIME");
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
