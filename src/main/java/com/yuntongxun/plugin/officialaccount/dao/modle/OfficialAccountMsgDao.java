/*
 * Converts OfficialAccountMsg objects to and from rows of the OFFICIAL_ACCOUNT_MSG table, whose
 * ten columns in order are msgId, msgUrl, coverPhotoUrl, msgTitle, pnId, mainMsgId, description,
 * ignoreContent, msgType and audioUrl. bindValues(SQLiteStatement) and bindValues(DatabaseStatement) bind the fields to statement slots 1 to 10, readEntity
 * builds a new message from cursor positions 0 to 9, readEntity(into) fills an existing one, and updateKeyAfterInsert, getKey and readKey
 * supply msgId as the string key. As in the other DAOs, every method and Properties spell out the
 * column order separately, so all of them must change together.
 */
package com.yuntongxun.plugin.officialaccount.dao.modle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.OfficialAccountMsg;

public final class OfficialAccountMsgDao extends AbstractDao {
    public static final String TABLENAME = "OFFICIAL_ACCOUNT_MSG";

    public OfficialAccountMsgDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returns the message's msgId and ignores rowId, because the key is that string and not the
     * row number of the insert.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        return ((OfficialAccountMsg) entity).getMsgId();
    }

    /**
     * Clears the bindings first so that a null string field leaves its slot NULL rather than
     * holding the previous message's value; slot n + 1 holds column position n, e.g. pnId at
     * position 4 goes to slot 5.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        OfficialAccountMsg msg = (OfficialAccountMsg) entity;
        statement.clearBindings();
        String value = msg.getMsgId();
        if (value != null) {
            statement.bindString(1, value);
        }

        value = msg.getMsgUrl();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = msg.getCoverPhotoUrl();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = msg.getMsgTitle();
        if (value != null) {
            statement.bindString(4, value);
        }

        value = msg.getPnId();
        if (value != null) {
            statement.bindString(5, value);
        }

        value = msg.getMainMsgId();
        if (value != null) {
            statement.bindString(6, value);
        }

        value = msg.getDescription();
        if (value != null) {
            statement.bindString(7, value);
        }

        // ignoreContent and msgType are ints, so they are always bound and stored as numbers,
        // never as NULL.
        statement.bindLong(8, msg.getIgnoreContent());
        statement.bindLong(9, msg.getMsgType());
        value = msg.getAudioUrl();
        if (value != null) {
            statement.bindString(10, value);
        }
    }

    /**
     * Repeats the sequence in bindValues(SQLiteStatement) on a DatabaseStatement statement: clearBindings at the start, bindString for the strings and bindLong for
     * the two ints, at the same slots.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Object entity) {
        OfficialAccountMsg msg = (OfficialAccountMsg) entity;
        statement.clearBindings();
        String value = msg.getMsgId();
        if (value != null) {
            statement.bindString(1, value);
        }

        value = msg.getMsgUrl();
        if (value != null) {
            statement.bindString(2, value);
        }

        value = msg.getCoverPhotoUrl();
        if (value != null) {
            statement.bindString(3, value);
        }

        value = msg.getMsgTitle();
        if (value != null) {
            statement.bindString(4, value);
        }

        value = msg.getPnId();
        if (value != null) {
            statement.bindString(5, value);
        }

        value = msg.getMainMsgId();
        if (value != null) {
            statement.bindString(6, value);
        }

        value = msg.getDescription();
        if (value != null) {
            statement.bindString(7, value);
        }

        statement.bindLong(8, msg.getIgnoreContent());
        statement.bindLong(9, msg.getMsgType());
        value = msg.getAudioUrl();
        if (value != null) {
            statement.bindString(10, value);
        }
    }

    /**
     * Returns msgId, or null when the message itself is null.
     */
    @Override
    public final Object getKey(Object entity) {
        OfficialAccountMsg msg = (OfficialAccountMsg) entity;
        return msg != null ? msg.getMsgId() : null;
    }

    /**
     * Reads positions 0 to 9 into locals and maps NULL to null. The two int columns are held as
     * Integer and unboxed in the constructor call, so a NULL at position 7 or 8 throws
     * NullPointerException there. Rows written by bindValues(SQLiteStatement) or bindValues(DatabaseStatement) never hold NULL in those columns.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String msgId;
        if (cursor.isNull(0)) {
            msgId = null;
        } else {
            msgId = cursor.getString(0);
        }

        String msgUrl;
        if (cursor.isNull(1)) {
            msgUrl = null;
        } else {
            msgUrl = cursor.getString(1);
        }

        String coverPhotoUrl;
        if (cursor.isNull(2)) {
            coverPhotoUrl = null;
        } else {
            coverPhotoUrl = cursor.getString(2);
        }

        String msgTitle;
        if (cursor.isNull(3)) {
            msgTitle = null;
        } else {
            msgTitle = cursor.getString(3);
        }

        String pnId;
        if (cursor.isNull(4)) {
            pnId = null;
        } else {
            pnId = cursor.getString(4);
        }

        String mainMsgId;
        if (cursor.isNull(5)) {
            mainMsgId = null;
        } else {
            mainMsgId = cursor.getString(5);
        }

        String description;
        if (cursor.isNull(6)) {
            description = null;
        } else {
            description = cursor.getString(6);
        }

        Integer ignoreContent;
        if (cursor.isNull(7)) {
            ignoreContent = null;
        } else {
            ignoreContent = cursor.getInt(7);
        }

        Integer msgType;
        if (cursor.isNull(8)) {
            msgType = null;
        } else {
            msgType = cursor.getInt(8);
        }

        String audioUrl;
        if (cursor.isNull(9)) {
            audioUrl = null;
        } else {
            audioUrl = cursor.getString(9);
        }

        // Arguments follow column order, e.g. position 7 becomes ignoreContent and position 9
        // becomes audioUrl.
        return new OfficialAccountMsg(msgId, msgUrl, coverPhotoUrl, msgTitle, pnId, mainMsgId, description, ignoreContent.intValue(), msgType.intValue(), audioUrl);
    }

    /**
     * Updates the given message in place through its setters, in the same column order as readEntity.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        OfficialAccountMsg msg = (OfficialAccountMsg) group;
        String text;
        if (cursor.isNull(0)) {
            text = null;
        } else {
            text = cursor.getString(0);
        }

        msg.setMsgId(text);
        if (cursor.isNull(1)) {
            text = null;
        } else {
            text = cursor.getString(1);
        }

        msg.setMsgUrl(text);
        if (cursor.isNull(2)) {
            text = null;
        } else {
            text = cursor.getString(2);
        }

        msg.setCoverPhotoUrl(text);
        if (cursor.isNull(3)) {
            text = null;
        } else {
            text = cursor.getString(3);
        }

        msg.setMsgTitle(text);
        if (cursor.isNull(4)) {
            text = null;
        } else {
            text = cursor.getString(4);
        }

        msg.setPnId(text);
        if (cursor.isNull(5)) {
            text = null;
        } else {
            text = cursor.getString(5);
        }

        msg.setMainMsgId(text);
        if (cursor.isNull(6)) {
            text = null;
        } else {
            text = cursor.getString(6);
        }

        msg.setDescription(text);
        Integer number;
        if (cursor.isNull(7)) {
            number = null;
        } else {
            number = cursor.getInt(7);
        }

        // A NULL ignoreContent column throws on unboxing after msgId through description have
        // already been set, which leaves the message partly updated; msgType behaves the same way
        // one step later.
        msg.setIgnoreContent(number.intValue());
        if (cursor.isNull(8)) {
            number = null;
        } else {
            number = cursor.getInt(8);
        }

        msg.setMsgType(number.intValue());
        if (cursor.isNull(9)) {
            text = null;
        } else {
            text = cursor.getString(9);
        }

        msg.setAudioUrl(text);
    }

    /**
     * Reads only the key string from column 0, with no null check.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getString(0);
    }

    /**
     * Each Property gets the column position, a Java type, the property name, a flag and the column
     * name. Only Id passes true, and it names the property msgId and the column MSG_ID. The
     * positions, not the order of declaration, match the cursor indexes in readEntity and readEntity(into).
     */
    public static class Properties {
        public static final Property AudioUrl = new Property(9, String.class, "audioUrl", false, "AUDIO_URL");
        public static final Property CoverPhotoUrl = new Property(2, String.class, "coverPhotoUrl", false, "COVER_PHOTO_URL");
        public static final Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public static final Property Id = new Property(0, String.class, "msgId", true, "MSG_ID");
        public static final Property IgnoreContent = new Property(7, String.class, "ignoreContent", false, "IGNORE_CONTENT");
        public static final Property MainMsgId = new Property(5, String.class, "mainMsgId", false, "MAIN_MSG_ID");
        public static final Property MsgTitle = new Property(3, String.class, "msgTitle", false, "MSG_TITLE");
        public static final Property MsgType = new Property(8, Long.class, "msgType", false, "MSG_TYPE");
        public static final Property MsgUrl = new Property(1, String.class, "msgUrl", false, "MSG_URL");
        public static final Property PnId = new Property(4, String.class, "pnId", false, "PN_ID");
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
