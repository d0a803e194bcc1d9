/*
 * Maps Favorite beans to and from the FAVORITE table for the app.core DAO framework. The write
 * paths, bindValues for SQLiteStatement and for DatabaseStatement, put eight string fields into bind
 * slots 1 to 8. The read paths pull the same eight fields from cursor columns 0 to 7, so slot n
 * always pairs with column n-1 and with Properties ordinal n-1. favoriteId is the key: getKey and
 * getKeyFromEntity return it, and readKey reads it from column 0. Every column is a nullable
 * string; null fields are left unbound and read back as null.
 */
package com.yuntongxun.plugin.favorite.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



public final class FavoriteDao extends AbstractDao {
    
    public static final String TABLENAME = "FAVORITE";
    
    /**
     * Column descriptors whose ordinals are the cursor column indices used by readEntity;
     * FavoriteId is the only one flagged true, matching the key handling in getKey and readKey.
     */
    public static class Properties {
        
        public static final Property FavoriteId = new Property(0, String.class, "favoriteId", true, "FAVORITE_ID");
        public static final Property FromAccount = new Property(1, String.class, "fromAccount", false, "FROM_ACCOUNT");
        public static final Property Content = new Property(2, String.class, "domain", false, "DOMAIN");
        public static final Property Url = new Property(3, String.class, "url", false, "URL");
        public static final Property Type = new Property(4, String.class, "type", false, "TYPE");
        public static final Property Time = new Property(5, String.class, "time", false, "TIME");
        public static final Property LocalPath = new Property(6, String.class, "localPath", false, "LOCAL_PATH");
        public static final Property MsgId = new Property(7, String.class, "MsgId", false, "MSG_ID");
    }
    
    public FavoriteDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object obj) {
        Favorite entity = (Favorite) obj;
 
        // Clearing first resets every slot to NULL, so a field that is null on this entity is
        // stored as NULL instead of keeping the previous entity's value when the statement is
        // reused. Example: saving an entity with favoriteId "f1" and url null binds slot 1 to "f1"
        // and leaves slot 4 NULL; readEntity then sees column 3 as null and passes null for url.
        stmt.clearBindings();
        String favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindString(1, favoriteId);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(2, fromAccount);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(8, msgId);
        }
    }

    @Override
    public final Object getKey(Object entity) {
        // A null entity yields a null key instead of failing the cast.
        if (entity != null) {
            return ((Favorite) entity).getFavoriteId();
        } else {
            return null;
        }
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        // rowId is ignored because the key is the string favoriteId the entity already carries,
        // not the SQLite row id.
        return ((Favorite) entity).getFavoriteId();
    }
    
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Argument order follows the eight-argument Favorite constructor, so the columns must stay
        // in that order; the isNull checks turn SQL NULL into a Java null rather than relying on
        // getString for NULL cells.
        Favorite entity = new Favorite(
                cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0), // favoriteId
                cursor.isNull(0 + 1) ? null : cursor.getString(0 + 1), // fromAccount
                cursor.isNull(0 + 2) ? null : cursor.getString(0 + 2), // domain
                cursor.isNull(0 + 3) ? null : cursor.getString(0 + 3), // url
                cursor.isNull(0 + 4) ? null : cursor.getString(0 + 4), // type
                cursor.isNull(0 + 5) ? null : cursor.getString(0 + 5), // time
                cursor.isNull(0 + 6) ? null : cursor.getString(0 + 6), // localPath
                cursor.isNull(0 + 7) ? null : cursor.getString(0 + 7) // msgId
        );
        return entity;
    }

    // Fills an existing entity from the cursor's columns
    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        Favorite entity = (Favorite) group;
        entity.setFavoriteId(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
        entity.setFromAccount(cursor.isNull(0 + 1) ? null : cursor.getString(0 + 1));
        entity.setDomain(cursor.isNull(0 + 2) ? null : cursor.getString(0 + 2));
        entity.setUrl(cursor.isNull(0 + 3) ? null : cursor.getString(0 + 3));
        entity.setType(cursor.isNull(0 + 4) ? null : cursor.getString(0 + 4));
        entity.setTime(cursor.isNull(0 + 5) ? null : cursor.getString(0 + 5));
        entity.setLocalPath(cursor.isNull(0 + 6) ? null : cursor.getString(0 + 6));
        entity.setMsgId(cursor.isNull(0 + 7) ? null : cursor.getString(0 + 7));
    }
    
    @Override
    public final void bindValues(DatabaseStatement activityHolder, Object obj) {
        Favorite entity = (Favorite) obj;
 
        // Uses the same slot layout and null handling as the SQLiteStatement variant; a column
        // added to one must be added to the other at the same slot, or the two write paths store
        // different rows.
        activityHolder.clearBindings();
        String favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
        	activityHolder.bindString(1, favoriteId);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
        	activityHolder.bindString(2, fromAccount);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
        	activityHolder.bindString(3, domain);
        }
 
        String url = entity.getUrl();
        if (url != null) {
        	activityHolder.bindString(4, url);
        }
 
        String type = entity.getType();
        if (type != null) {
        	activityHolder.bindString(5, type);
        }
 
        String time = entity.getTime();
        if (time != null) {
        	activityHolder.bindString(6, time);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
        	activityHolder.bindString(7, localPath);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
        	activityHolder.bindString(8, msgId);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        // Column 0 is FAVORITE_ID, so this reads the key without building an entity.
        return cursor.getString(0);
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
