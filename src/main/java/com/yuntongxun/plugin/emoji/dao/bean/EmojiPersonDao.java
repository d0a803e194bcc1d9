/*
 * Keeps per-account emoticon entries in a four-column SQLite table keyed by a long _id, mapping
 * rows to EmoticonBean objects and back. createTable builds the table, the bindValues overloads
 * put an entity's fields into statement parameters 1 to 4, and readEntity and readKey read them
 * back from cursor columns 0 to 3. updateKeyAfterInsert copies the row id SQLite assigns into the
 * entity.
 */
package com.yuntongxun.plugin.emoji.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.core.EmoticonBean;

/**
 * DAO for table "EMOJI_PERSON".
*/
public final class EmojiPersonDao extends AbstractDao {

    /**
     * This must match the table name written as a literal in createTable.
     */
    public static final String TABLENAME = "EMOJI_PERSON";

    /**
     * Properties of entity EmoticonBean.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * EmoUrl has position 3: it is read from cursor column 3 and bound at parameter 4.
         */
        public final static Property EmoUrl = new Property(3, String.class, "emoUrl", false, "EMO_URL");
    }


    public EmojiPersonDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so calling this again on an existing table does nothing; false
        // makes SQLite fail if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the rowid, and it is filled automatically when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_PERSON\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"EMO_URL\" TEXT);"); // 3: emoUrl
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        EmoticonBean entity = (EmoticonBean) object;
        // Clearing first means every field skipped for being null ends up NULL, rather than
        // keeping a value bound earlier on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String emoUrl = entity.getEmoUrl();
        if (emoUrl != null) {
            stmt.bindString(4, emoUrl);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object entity) {
        // Uses the same mapping as the SQLiteStatement overload, and its parameter numbers must
        // stay in step with it.
        stmt.clearBindings();

        Long id = ((EmoticonBean) entity).getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = ((EmoticonBean) entity).getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String createTime = ((EmoticonBean) entity).getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String emoUrl = ((EmoticonBean) entity).getEmoUrl();
        if (emoUrl != null) {
            stmt.bindString(4, emoUrl);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3, and each column is checked with isNull so SQL NULL
        // becomes Java null.
        EmoticonBean entity = new EmoticonBean(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // account
            cursor.isNull(2) ? null : cursor.getString(2), // createTime
            cursor.isNull(3) ? null : cursor.getString(3) // emoUrl
        );
        return entity;
    }
    
    /**
     * Sets the entity's id to the inserted row id and returns that id as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((EmoticonBean) entity).setId(rowId);
        return rowId;
    }

    @Override
    public final Object getKey(Object entity) {
        // The key is null for a null entity or for one whose id is still unset.
        if(entity != null) {
            return ((EmoticonBean) entity).getId();
        } else {
            return null;
        }
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // The RXGroup argument is cast through Object, so the object passed in must be an
        // EmoticonBean; its four fields are then overwritten in place.
        EmoticonBean group=(EmoticonBean)entity;
        group.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        group.setAccount(cursor.isNull(1) ? null : cursor.getString(1));
        group.setCreateTime(cursor.isNull(2) ? null : cursor.getString(2));
        group.setEmoUrl(cursor.isNull(3) ? null : cursor.getString(3));
    }

    @Override
    public final boolean hasKey(Object entity) {
        return ((EmoticonBean) entity).getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
