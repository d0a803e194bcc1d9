/*
 * Stores emoji package records in an eleven-column SQLite table keyed by a long _id, and turns
 * them back into EmojiPackage objects. createTable builds the table. The two bindValues overloads
 * copy an entity's fields into a prepared statement. readKey and both readEntity forms read a
 * cursor row back into objects. All of these depend on one fixed column order, the position number
 * given in Properties: property n is cursor column n and statement parameter n+1. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity, so getKey returns it afterwards.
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



/**
 * DAO for table "EMOJI_PACKAGE".
*/
public final class EmojiPackageDao extends AbstractDao {

    /**
     * createTable writes the table name as its own literal rather than using this constant, so the
     * two must be kept equal by hand.
     */
    public static final String TABLENAME = "EMOJI_PACKAGE";

    /**
     * Properties of entity EmojiPackage.
    */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity uses it as the cursor index, and
         * bindValues binds that column at the position plus one. Id is the only entry with true as
         * its fourth argument, and its column is the _id primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompId = new Property(1, Integer.class, "compId", false, "COMP_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUser = new Property(3, String.class, "createUser", false, "CREATE_USER");
        public final static Property EmoCover = new Property(4, String.class, "emoCover", false, "EMO_COVER");
        public final static Property EmoDesc = new Property(5, String.class, "emoDesc", false, "EMO_DESC");
        public final static Property EmoIcon = new Property(6, String.class, "emoIcon", false, "EMO_ICON");
        public final static Property EmoName = new Property(7, String.class, "emoName", false, "EMO_NAME");
        public final static Property EmoSource = new Property(8, String.class, "emoSource", false, "EMO_SOURCE");
        /**
         * For example, EmoStatus has position 9, so it is read from cursor column 9 and bound at
         * statement parameter 10.
         */
        public final static Property EmoStatus = new Property(9, Integer.class, "emoStatus", false, "EMO_STATUS");
        public final static Property UpdateTime = new Property(10, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public EmojiPackageDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "EMOJI_PACKAGE"
        // (...), which does nothing when the table already exists; with false, SQLite raises an
        // error if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid and picks a
        // fresh value when an insert leaves it NULL. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_PACKAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMP_ID\" INTEGER," + // 1: compId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"CREATE_USER\" TEXT," + // 3: createUser
                "\"EMO_COVER\" TEXT," + // 4: emoCover
                "\"EMO_DESC\" TEXT," + // 5: emoDesc
                "\"EMO_ICON\" TEXT," + // 6: emoIcon
                "\"EMO_NAME\" TEXT," + // 7: emoName
                "\"EMO_SOURCE\" TEXT," + // 8: emoSource
                "\"EMO_STATUS\" INTEGER," + // 9: emoStatus
                "\"UPDATE_TIME\" TEXT);"); // 10: updateTime
    }

    /**
     * Writes the entity into the statement's 1-based parameters in Properties order. A null field
     * is skipped rather than bound, so it ends up as NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        EmojiPackage entity = (EmojiPackage) object;
        // This must come first when a statement is reused: skipped fields would otherwise keep the
        // previous entity's values instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If the id is left unbound, an insert gets a row id chosen by SQLite, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
 
        Integer compId = entity.getCompId();
        if (compId != null) {
            // The Integer is widened to long for bindLong, and readEntity reads it back with
            // getInt.
            stmt.bindLong(2, compId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(4, createUser);
        }
 
        String emoCover = entity.getEmoCover();
        if (emoCover != null) {
            stmt.bindString(5, emoCover);
        }
 
        String emoDesc = entity.getEmoDesc();
        if (emoDesc != null) {
            stmt.bindString(6, emoDesc);
        }
 
        String emoIcon = entity.getEmoIcon();
        if (emoIcon != null) {
            stmt.bindString(7, emoIcon);
        }
 
        String emoName = entity.getEmoName();
        if (emoName != null) {
            stmt.bindString(8, emoName);
        }
 
        String emoSource = entity.getEmoSource();
        if (emoSource != null) {
            stmt.bindString(9, emoSource);
        }
 
        Integer emoStatus = entity.getEmoStatus();
        if (emoStatus != null) {
            stmt.bindLong(10, emoStatus);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
    }

    /**
     * Applies the same field-to-parameter mapping as the SQLiteStatement overload, but to an
     * DatabaseStatement, casting the entity at each getter. Its parameter numbers have to stay in
     * step with the other overload and with createTable.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();

        Long id = ((EmojiPackage) entity).getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer compId = ((EmojiPackage) entity).getCompId();
        if (compId != null) {
            stmt.bindLong(2, compId);
        }

        String createTime = ((EmojiPackage) entity).getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }

        String createUser = ((EmojiPackage) entity).getCreateUser();
        if (createUser != null) {
            stmt.bindString(4, createUser);
        }

        String emoCover = ((EmojiPackage) entity).getEmoCover();
        if (emoCover != null) {
            stmt.bindString(5, emoCover);
        }

        String emoDesc = ((EmojiPackage) entity).getEmoDesc();
        if (emoDesc != null) {
            stmt.bindString(6, emoDesc);
        }

        String emoIcon = ((EmojiPackage) entity).getEmoIcon();
        if (emoIcon != null) {
            stmt.bindString(7, emoIcon);
        }

        String emoName = ((EmojiPackage) entity).getEmoName();
        if (emoName != null) {
            stmt.bindString(8, emoName);
        }

        String emoSource = ((EmojiPackage) entity).getEmoSource();
        if (emoSource != null) {
            stmt.bindString(9, emoSource);
        }

        Integer emoStatus = ((EmojiPackage) entity).getEmoStatus();
        if (emoStatus != null) {
            stmt.bindLong(10, emoStatus);
        }

        String updateTime = ((EmojiPackage) entity).getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Only column 0 is read: a NULL _id gives null, and anything else gives a boxed Long.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Builds a new EmojiPackage from columns 0 to 10 in constructor order. Each column is
        // checked with isNull first, so SQL NULL becomes a Java null and does not depend on what
        // getLong, getInt or getString return for NULL.
        EmojiPackage entity = new EmojiPackage(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getInt(1), // compId
            cursor.isNull(2) ? null : cursor.getString(2), // createTime
            cursor.isNull(3) ? null : cursor.getString(3), // createUser
            cursor.isNull(4) ? null : cursor.getString(4), // emoCover
            cursor.isNull(5) ? null : cursor.getString(5), // emoDesc
            cursor.isNull(6) ? null : cursor.getString(6), // emoIcon
            cursor.isNull(7) ? null : cursor.getString(7), // emoName
            cursor.isNull(8) ? null : cursor.getString(8), // emoSource
            cursor.isNull(9) ? null : cursor.getInt(9), // emoStatus
            cursor.isNull(10) ? null : cursor.getString(10) // updateTime
        );
        return entity;
    }
    
    /**
     * Stores the row id from the insert as the entity's id and returns it as the key. Because _id
     * is the rowid, this is the value now in the _id column.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((EmojiPackage) entity).setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity whose id was never set, such as one
     * not yet inserted.
     */
    @Override
    public final Object getKey(Object entity) {
        if(entity != null) {
            return ((EmojiPackage) entity).getId();
        } else {
            return null;
        }
    }

    /**
     * Fills an existing object in place from the same eleven columns instead of creating a new
     * one.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        // The RXGroup argument is cast through Object to EmojiPackage, so at run time the object
        // passed in must be an EmojiPackage, or this line throws ClassCastException.
        EmojiPackage group=(EmojiPackage)entity;
        group.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        group.setCompId(cursor.isNull(1) ? null : cursor.getInt(1));
        group.setCreateTime(cursor.isNull(2) ? null : cursor.getString(2));
        group.setCreateUser(cursor.isNull(3) ? null : cursor.getString(3));
        group.setEmoCover(cursor.isNull(4) ? null : cursor.getString(4));
        group.setEmoDesc(cursor.isNull(5) ? null : cursor.getString(5));
        group.setEmoIcon(cursor.isNull(6) ? null : cursor.getString(6));
        group.setEmoName(cursor.isNull(7) ? null : cursor.getString(7));
        group.setEmoSource(cursor.isNull(8) ? null : cursor.getString(8));
        group.setEmoStatus(cursor.isNull(9) ? null : cursor.getInt(9));
        group.setUpdateTime(cursor.isNull(10) ? null : cursor.getString(10));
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
