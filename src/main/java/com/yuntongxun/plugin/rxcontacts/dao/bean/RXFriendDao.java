/*
 * Maps FriendBean objects to the one-column RXFRIEND table for the AbstractDao base, with ACCOUNT as both
 * the only column and the key. Writes bind the account at statement position 1, reads take it from
 * cursor column 0, and the key methods return it unchanged.
 */
package com.yuntongxun.plugin.rxcontacts.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.FriendBean;

public final class RXFriendDao extends AbstractDao {

    public static final String TABLENAME = "RXFRIEND";

    public static class Properties {

        /**
         * Index 0 here is the cursor column that readEntity, readEntity(into) and readKey read, and statement binding uses
         * position 1 for the same value.
         */
        public static final Property Account = new Property(0, String.class, "account", true, "ACCOUNT");

    }

    @Override
    public final void bindValues(SQLiteStatement sqlitestatement, Object obj) {
        FriendBean bean = (FriendBean) obj;
        sqlitestatement.clearBindings();
        String s = bean.getAccount();
        // A null account leaves position 1 unbound after clearBindings, so it is written as SQL
        // NULL.
        if (s != null) {
            sqlitestatement.bindString(1, s);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement cursorimpl, Object obj) {
        FriendBean bean = (FriendBean) obj;
        cursorimpl.clearBindings();
        String s = bean.getAccount();
        if (s != null) {
            cursorimpl.bindString(1, s);
        }
    }

    @Override
    public final Object getKey(Object obj) {
        FriendBean bean;
        // Returns null for a null entity instead of casting, so callers get no key rather than an
        // exception.
        if (obj != null) {
            bean = (FriendBean) obj;
            return bean.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        return new FriendBean(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        FriendBean bean = (FriendBean) group;
        bean.setAccount(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0);
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long j) {
        // The long argument is ignored, and the key stays the account string rather than a row id.
        FriendBean bean = (FriendBean) obj;
        return bean.getAccount();
    }

    public RXFriendDao(DaoConfig daoconfig, AbstractDaoSession daosession) {
        super(daoconfig, daosession);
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
