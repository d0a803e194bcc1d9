/*
 * Maps conversation settings between ConversationSettings objects and rows of the RXUSER_SETTING
 * table, keyed by the username text column. Writes go through bindValues or bindStatementValues,
 * which fill the same eleven parameters in the same order. Reads go through readEntity, which
 * builds a new object, or readEntityInto, which fills an existing one. Properties fixes each
 * column's ordinal: the bind index is the ordinal plus one and the cursor index is the ordinal
 * itself, so all four methods must stay in step with it. Flags are stored as 0 or 1 integers, with
 * the notification flag inverted on both the write and read paths.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.ConversationSettings;

/**
 * Every method takes or returns a plain Object and casts it to ConversationSettings, so passing
 * any other type fails with a ClassCastException.
 */
public final class RXUserSettingDao extends AbstractDao {

    /**
     * Table whose columns are described by Properties.
     */
    public static final String TABLENAME = "RXUSER_SETTING";

    /**
     * Properties of entity RXUserSetting.<br>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key, and the username is the value that
         * readKey, getKey and updateKeyAfterInsert return as the row key.
         */
        public final static Property Username = new Property(0, String.class,
                "username", true, "USERNAME");
        public final static Property NewMsgNotification = new Property(1,
                boolean.class, "newMsgNotification", false,
                "NEW_MSG_NOTIFICATION");
        public final static Property StickyTop = new Property(2,
                boolean.class, "stickyTop", false, "STICKY_TOP");
        public final static Property OnScreenName = new Property(3,
                boolean.class, "onScreenName", false, "ON_SCREEN_NAME");
        public final static Property UpdateTime = new Property(4,
                java.lang.String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AnonymousMode = new Property(5,
                boolean.class, "anonymousMode", false, "ANONYMOUS_MODE");
        public final static Property BurnAutoDeleteMode = new Property(6,
                boolean.class, "burnAutoDeleteMode", false,
                "BURN_AUTO_DELETE_MODE");
        public final static Property DeleteTime = new Property(7,
                long.class, "deleteTime", false, "DELETE_TIME");
        public final static Property Background = new Property(8,
                String.class, "background", false, "BACKGROUND");

        public final static Property At = new Property(9, boolean.class,
                "at", false, "AT");
        /**
         * Declared as a boxed Integer, unlike the boolean flags, so readEntity can hand back null
         * for a NULL column; the column name is SHOW_NIKE_NAME as declared.
         */
        public final static Property ShowNickName = new Property(10,
                Integer.class, "showNickName", false, "SHOW_NIKE_NAME");
    }

    /**
     * Configuration and session are handed to AbstractDao unchanged.
     */
    public RXUserSettingDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object obj) {
        final ConversationSettings entity = (ConversationSettings) obj;
        // Statements can be reused, so clearing first keeps a skipped null field as NULL instead
        // of the previous entity's value.
        stmt.clearBindings();

        String username = entity.getUsername();
        // A null username leaves parameter 1 unbound, so the key column is written as NULL.
        if (username != null) {
            stmt.bindString(1, username);
        }
        // stored inverted: 0 means notifications are enabled
        stmt.bindLong(2, entity.isNewMsgNotification() ? 0 : 1);
        stmt.bindLong(3, entity.isStickyTop() ? 1 : 0);
        stmt.bindLong(4, entity.isOnScreenName() ? 1 : 0);

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
        stmt.bindLong(6, entity.isAnonymousMode() ? 1 : 0);

        stmt.bindLong(7, entity.isBurnAutoDeleteMode() ? 1 : 0);
        // deleteTime is stored as a raw long with no null or zero special case.
        stmt.bindLong(8, entity.getDeleteTime());

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(9, background);
        }

        stmt.bindLong(10, entity.isAt() ? 1 : 0);
        stmt.bindLong(11, entity.getShowNickName());
    }

    /**
     * Same binding as bindValues but on the DatabaseStatement wrapper; a column change must be made in
     * both methods.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object obj) {
        final ConversationSettings entity = (ConversationSettings) obj;
        stmt.clearBindings();

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }
        // stored inverted: 0 means notifications are enabled
        stmt.bindLong(2, entity.isNewMsgNotification() ? 0 : 1);
        stmt.bindLong(3, entity.isStickyTop() ? 1 : 0);
        stmt.bindLong(4, entity.isOnScreenName() ? 1 : 0);

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
        stmt.bindLong(6, entity.isAnonymousMode() ? 1 : 0);

        stmt.bindLong(7, entity.isBurnAutoDeleteMode() ? 1 : 0);
        stmt.bindLong(8, entity.getDeleteTime());

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(9, background);
        }

        stmt.bindLong(10, entity.isAt() ? 1 : 0);
        stmt.bindLong(11, entity.getShowNickName());
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Reads only column 0, the username key, without building the entity.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String username = cursor.isNull(0) ? null : cursor
                .getString(0);
        // Compares with 0 to mirror the inverted write, so a stored 0 gives true and a stored 1
        // gives false.
        boolean newMsgNotification = cursor.getShort(1) == 0;
        boolean stickyTop = cursor.getShort(2) != 0;
        boolean onScreenName = cursor.getShort(3) != 0;
        String updateTime = cursor.isNull(4) ? null : cursor
                .getString(4);
        boolean anonymousMode = cursor.getShort(5) != 0;
        boolean burnAuth = cursor.getShort(6) != 0;
        long deleteTime = cursor.getLong(7);
        String bg = cursor.isNull(8) ? null : cursor.getString(8);
        boolean at = cursor.getShort(9) != 0;
        // NULL stays null here, while the boolean columns are read through getShort with no null
        // check.
        Integer showNickName = cursor.isNull(10) ? null : cursor.getInt(10);
        return new ConversationSettings(username, newMsgNotification,
                stickyTop, onScreenName, updateTime, anonymousMode, burnAuth, deleteTime, bg, at, showNickName);
    }

    /**
     * Fills the passed object in place instead of allocating, using the same column order and
     * inverted notification read as readEntity.
     */
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        ConversationSettings entity = (ConversationSettings) group;
        entity.setUsername(cursor.isNull(0) ? null : cursor.getString(0));
        entity.setNewMsgNotification(cursor.getShort(1) == 0);
        entity.setStickyTop(cursor.getShort(2) != 0);
        entity.setOnScreenName(cursor.getShort(3) != 0);
        entity.setUpdateTime(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setAnonymousMode(cursor.getShort(5) != 0);
        entity.setBurnAutoDeleteMode(cursor.getShort(6) != 0);
        entity.setDeleteTime(cursor.getLong(7));
        entity.setBackground(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setAt(cursor.getShort(9) != 0);
        entity.setShowNickName(cursor.isNull(10) ? null : cursor.getInt(10));

    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long rowId) {
        // rowId is ignored because the key is the username text, not the SQLite row id.
        return ((ConversationSettings) obj).getUsername();
    }

    @Override
    public final Object getKey(Object obj) {
        ConversationSettings entity = (ConversationSettings) obj;
        // A null entity yields a null key instead of a NullPointerException from getUsername.
        if (entity != null) {
            return entity.getUsername();
        } else {
            return null;
        }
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
