/*
 * Maps CirclePraise entities to and from the CIRCLE_PRAISE table in ten columns, in the order id,
 * msgId, version, phoneNum, account, time, userName, photoUrl, sex, photoMD5. The binders bindValues(SQLiteStatement) and bindValues(DatabaseStatement)
 * write an entity into a prepared statement using 1-based slots. The readers readEntity and readEntity(into) take the same
 * fields from 0-based cursor columns, so slot n always pairs with column n-1. readKey and getKey pull the key
 * from a row or from an entity, and updateKeyAfterInsert writes a key back into an entity. Properties records the
 * same index order, so any column change must be made in all of these places together.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.CirclePraise;

public final class PraiseDao extends AbstractDao {
    public static final String TABLENAME = "CIRCLE_PRAISE";

    public PraiseDao(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }

    @Override
    public void bindValues(SQLiteStatement sql, Object model) {
        CirclePraise model2 = (CirclePraise) model;
        // Clearing first matters because the statement may be reused. Any field skipped below
        // because it is null then stays unbound, which SQLite treats as NULL, instead of keeping
        // the previous entity's value.
        sql.clearBindings();
        Long id = model2.getId();
        // Every field binds only when non-null; e.g. an entity with only msgId 7 set binds slot 2
        // alone and leaves the other nine unbound.
        if (id != null) {
            sql.bindLong(1, id.longValue());
        }
        Long msgID = model2.getMsgId();
        if (msgID != null) {
            sql.bindLong(2, msgID.longValue());
        }
        String version = model2.getVersion();
        if (version != null) {
            sql.bindString(3, version);
        }
        String phoneNum = model2.getPhoneNum();
        if (phoneNum != null) {
            sql.bindString(4, phoneNum);
        }
        String account = model2.getAccount();
        if (account != null) {
            sql.bindString(5, account);
        }
        String time = model2.getTime();
        if (time != null) {
            sql.bindString(6, time);
        }
        String userName = model2.getUserName();
        if (userName != null) {
            sql.bindString(7, userName);
        }
        String photoUrl = model2.getPhotoUrl();
        if (photoUrl != null) {
            sql.bindString(8, photoUrl);
        }
        String sex = model2.getSex();
        if (sex != null) {
            sql.bindString(9, sex);
        }
        String photoMD5 = model2.getPhotoMD5();
        if (photoMD5 != null) {
            sql.bindString(10, photoMD5);
        }
    }

    @Override
    public void readEntity(Cursor sql, Object model, int offset) {
        String l = null;
        // Fills an existing entity in place, column by column, instead of building a new one as readEntity
        // does; each NULL column becomes a null field.
        CirclePraise model2 = (CirclePraise) model;
        model2.setId(sql.isNull(0) ? null : Long.valueOf(sql.getLong(0)));
        model2.setMsgId(sql.isNull(1) ? null : Long.valueOf(sql.getLong(1)));
        model2.setVersion(sql.isNull(2) ? null : sql.getString(2));
        model2.setPhoneNum(sql.isNull(3) ? null : sql.getString(3));
        model2.setAccount(sql.isNull(4) ? null : sql.getString(4));
        model2.setTime(sql.isNull(5) ? null : sql.getString(5));
        model2.setUserName(sql.isNull(6) ? null : sql.getString(6));
        model2.setPhotoUrl(sql.isNull(7) ? null : sql.getString(7));
        model2.setSex(sql.isNull(8) ? null : sql.getString(8));
        // photoMD5 keeps the preset null in l when column 9 is NULL, matching the ternaries above.
        if (!sql.isNull(9)) {
            l = sql.getString(9);
        }
        model2.setPhotoMD5(l);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object model) {
        CirclePraise model2 = (CirclePraise) model;
        stmt.clearBindings();
        Long l = model2.getId();
        if (l != null) {
            stmt.bindLong(1, l);
        }
        l = model2.getMsgId();
        if (l != null) {
            stmt.bindLong(2, l);
        }
        String version = model2.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
        String phoneNum = model2.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(4, phoneNum);
        }
        String account = model2.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }
        String time = model2.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        String userName = model2.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
        String photoUrl = model2.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(8, photoUrl);
        }
        String sex = model2.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
        String photoMD5 = model2.getPhotoMD5();
        if (photoMD5 != null) {
            stmt.bindString(10, photoMD5);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Reads only column 0, the key, from a row; a NULL key gives null rather than a number.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public Object getKey(Object obj) {
        CirclePraise rxgroup = (CirclePraise) obj;
        // Returns null for a null entity as well as for an entity whose id is not set yet.
        return rxgroup != null ? rxgroup.getId() : null;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        String string8 = null;
        // Column i feeds constructor argument i+1, so the constructor's parameter order must
        // follow column order; e.g. column 2 (version) becomes the third argument.
        Long valueOf = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        Long valueOf2 = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
        String string = cursor.isNull(2) ? null : cursor.getString(2);
        String string2 = cursor.isNull(3) ? null : cursor.getString(3);
        String string3 = cursor.isNull(4) ? null : cursor.getString(4);
        String string4 = cursor.isNull(5) ? null : cursor.getString(5);
        String string5 = cursor.isNull(6) ? null : cursor.getString(6);
        String string6 = cursor.isNull(7) ? null : cursor.getString(7);
        String string7 = cursor.isNull(8) ? null : cursor.getString(8);
        if (!cursor.isNull(9)) {
            string8 = cursor.getString(9);
        }
        return new CirclePraise(valueOf, valueOf2, string, string2, string3, string4, string5, string6, string7, string8);
    }

    @Override
    public Object updateKeyAfterInsert(Object obj, long j) {
        // Stores the key j on the entity and returns the same value boxed; e.g. j = 42 sets id to
        // 42 and returns Long 42.
        CirclePraise rxgroup = (CirclePraise) obj;
        rxgroup.setId(Long.valueOf(j));
        return Long.valueOf(j);
    }

    /**
     * Each entry gives the column index used by the readers above, the Java type, the field name
     * and the column name, and only Id passes true and maps to _id. The entries are declared
     * alphabetically, so the first number, not the declaration position, ties an entry to its
     * column.
     */
    public static class Properties {
        public static final Property Account = new Property(4, String.class, "account", false, "ACCOUNT");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MsgId = new Property(1, Long.class, "msgId", false, "MSG_ID");
        public static final Property PhoneNum = new Property(3, String.class, "phoneNum", false, "PHONE_NUM");
        public static final Property PhotoMD5 = new Property(9, String.class, "photoMD5", false, "PHOTO_MD5");
        public static final Property PhotoUrl = new Property(7, String.class, "photoUrl", false, "PHOTO_URL");
        public static final Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public static final Property Time = new Property(5, String.class, "time", false, "TIME");
        public static final Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public static final Property Version = new Property(2, String.class, "version", false, "VERSION");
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
