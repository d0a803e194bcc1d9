/*
 * Persists RXReadStatus records, each an optional row id plus a message id, in RXREAD_STATUS. Both
 * bind methods write slot 1 (_id) and slot 2 (MSGID), leaving either one NULL when absent. The
 * read methods take cursor columns 0 and 1 in that same order.
 */
package com.yuntongxun.plugin.im.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.RXReadStatus;
import app.core.StringUtils2;

public final class RXReadStatusDao extends AbstractDao {
    public static final String TABLENAME = "RXREAD_STATUS";


    public RXReadStatusDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Stores the new row id on the entity and returns it as the key.
     */
    @Override
    public final Object updateKeyAfterInsert(Object object, long l) {
        ((RXReadStatus)object).setId(l);
        return l;
    }

    @Override
    public final void bindValues(SQLiteStatement sqLiteStatement, Object object) {
        RXReadStatus readStatus = (RXReadStatus)object;
        // Clearing first means that a null id or an empty msgId is written as NULL rather than a
        // value left over from an earlier row.
        sqLiteStatement.clearBindings();
        Long l = readStatus.getId();
        // A null id leaves _id unbound, so the database assigns it on insert.
        if(l != null) {
            sqLiteStatement.bindLong(1, l);
        }
        String string2 = readStatus.getMsgId();
        if(!StringUtils2.isEmpty(string2)) {
            sqLiteStatement.bindString(2, string2);
        }

    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        RXReadStatus readStatus = (RXReadStatus)object;
        stmt.clearBindings();
        Long l = readStatus.getId();
        if(l != null) {
            stmt.bindLong(1, l);
        }
        String string2 = readStatus.getMsgId();
        if(!StringUtils2.isEmpty(string2)) {
            stmt.bindString(2, string2);
        }

    }

    @Override
    public final Object getKey(Object object) {
        RXReadStatus readStatus = (RXReadStatus)object;
        if (readStatus != null) {
            return readStatus.getId();
        }
        return null;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Note the constructor order: the message id comes first and the row id second, the
        // reverse of the column order.
        Long l = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        String string2 = cursor.isNull(1) ? null : cursor.getString(1);
        return new RXReadStatus(string2, l);
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        // Overwrites both fields of an existing instance in place, using the same column indexes
        // as readEntity.
        RXReadStatus readStatus = (RXReadStatus) group;
        readStatus.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        readStatus.setMsgId(cursor.isNull(1) ? null : cursor.getString(1));
    }

    public static class Properties {

        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MsgId = new Property(1, String.class, "msgId", false, "MSGID");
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
