/*
 * Maps EmoticonBean2 objects to rows of a six-column SQLite table keyed by a long _id, and rows
 * back to objects. createTable builds the table, and the bindValues overloads fill a prepared
 * statement from an entity. readKey and both readEntity forms read cursor rows, and
 * updateKeyAfterInsert stores the new row id on the entity after an insert. Every method relies on
 * the position numbers in Properties: property n is cursor column n and statement parameter n+1.
 */
package com.yuntongxun.plugin.emoji.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.EmoticonBean2;

/**
 * DAO for table "EMOJI_PACKAGE_DETAIL".
*/
public final class EmojiPackageDetailDao extends AbstractDao {

    /**
     * createTable repeats this name as a literal, so a rename has to change both.
     */
    public static final String TABLENAME = "EMOJI_PACKAGE_DETAIL";

    /**
     * Properties of entity EmoticonBean2.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EmoCode = new Property(1, String.class, "emoCode", false, "EMO_CODE");
        /**
         * EmoPkgId is a plain INTEGER column; the schema declares no foreign key or index on it.
         */
        public final static Property EmoPkgId = new Property(2, Integer.class, "emoPkgId", false, "EMO_PKG_ID");
        public final static Property EmoText = new Property(3, String.class, "emoText", false, "EMO_TEXT");
        public final static Property EmoUrl = new Property(4, String.class, "emoUrl", false, "EMO_URL");
        /**
         * SortNum is the last position, 5, so it is read from cursor column 5 and bound at
         * parameter 6.
         */
        public final static Property SortNum = new Property(5, Integer.class, "sortNum", false, "SORT_NUM");
    }


    public EmojiPackageDetailDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True produces CREATE TABLE IF NOT EXISTS "EMOJI_PACKAGE_DETAIL" (...), which is a no-op
        // on an existing table; false makes SQLite raise an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_PACKAGE_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EMO_CODE\" TEXT," + // 1: emoCode
                "\"EMO_PKG_ID\" INTEGER," + // 2: emoPkgId
                "\"EMO_TEXT\" TEXT," + // 3: emoText
                "\"EMO_URL\" TEXT," + // 4: emoUrl
                "\"SORT_NUM\" INTEGER);"); // 5: sortNum
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        EmoticonBean2 entity = (EmoticonBean2) object;
        // Bindings are cleared first because null fields are skipped below; without the clear, a
        // reused statement would carry the previous entity's value into those parameters instead
        // of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unset id leaves _id NULL, so on insert SQLite assigns a new row id, since INTEGER
            // PRIMARY KEY is the rowid.
            stmt.bindLong(1, id);
        }
 
        String emoCode = entity.getEmoCode();
        if (emoCode != null) {
            stmt.bindString(2, emoCode);
        }
 
        Integer emoPkgId = entity.getEmoPkgId();
        if (emoPkgId != null) {
            stmt.bindLong(3, emoPkgId);
        }
 
        String emoText = entity.getEmoText();
        if (emoText != null) {
            stmt.bindString(4, emoText);
        }
 
        String emoUrl = entity.getEmoUrl();
        if (emoUrl != null) {
            stmt.bindString(5, emoUrl);
        }
 
        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(6, sortNum);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object entity) {
        // Uses the same parameter numbers as the SQLiteStatement overload, 1 to 6. A change to one
        // overload has to be matched in the other.
        stmt.clearBindings();

        Long id = ((EmoticonBean2) entity).getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String emoCode = ((EmoticonBean2) entity).getEmoCode();
        if (emoCode != null) {
            stmt.bindString(2, emoCode);
        }

        Integer emoPkgId = ((EmoticonBean2) entity).getEmoPkgId();
        if (emoPkgId != null) {
            stmt.bindLong(3, emoPkgId);
        }

        String emoText = ((EmoticonBean2) entity).getEmoText();
        if (emoText != null) {
            stmt.bindString(4, emoText);
        }

        String emoUrl = ((EmoticonBean2) entity).getEmoUrl();
        if (emoUrl != null) {
            stmt.bindString(5, emoUrl);
        }

        Integer sortNum = ((EmoticonBean2) entity).getSortNum();
        if (sortNum != null) {
            stmt.bindLong(6, sortNum);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 5, and each column is checked for NULL so
        // a missing value becomes null instead of a default number or string.
        EmoticonBean2 entity = new EmoticonBean2(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // emoCode
            cursor.isNull(2) ? null : cursor.getInt(2), // emoPkgId
            cursor.isNull(3) ? null : cursor.getString(3), // emoText
            cursor.isNull(4) ? null : cursor.getString(4), // emoUrl
            cursor.isNull(5) ? null : cursor.getInt(5) // sortNum
        );
        return entity;
    }
    
    /**
     * Copies the row id from the insert into the entity and returns it as the key, so getKey
     * reports it afterwards.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((EmoticonBean2) entity).setId(rowId);
        return rowId;
    }

    @Override
    public final Object getKey(Object entity) {
        // A null entity, or one whose id is unset, gives a null key.
        if(entity != null) {
            return ((EmoticonBean2) entity).getId();
        } else {
            return null;
        }
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // The RXGroup argument is cast through Object, so the object passed in must really be an
        // EmoticonBean2; its six fields are then overwritten in place from columns 0 to 5.
        EmoticonBean2 group=(EmoticonBean2)entity;
        group.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        group.setEmoCode(cursor.isNull(1) ? null : cursor.getString(1));
        group.setEmoPkgId(cursor.isNull(2) ? null : cursor.getInt(2));
        group.setEmoText(cursor.isNull(3) ? null : cursor.getString(3));
        group.setEmoUrl(cursor.isNull(4) ? null : cursor.getString(4));
        group.setSortNum(cursor.isNull(5) ? null : cursor.getInt(5));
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
