/*
 * Maps UserInfo objects to the one-column SPECIAL_FOCUS_CONTACTS table for the AbstractDao base, so each
 * stored row records only an account. ACCOUNT is the sole column and the key. It is bound at
 * statement position 1 and read from cursor column 0.
 */
package com.yuntongxun.plugin.rxcontacts.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.UserInfo;

public final class RXSpecialFocusContactDao extends AbstractDao {

    public static final String TABLENAME = "SPECIAL_FOCUS_CONTACTS";

    public static class Properties {

        public static final Property Account = new Property(0, String.class, "account", true, "ACCOUNT");

    }

    @Override
    public final void bindValues(SQLiteStatement sqlitestatement, Object obj) {
        UserInfo userinfo = (UserInfo) obj;
        sqlitestatement.clearBindings();
        // A null account is left unbound after clearBindings and so is stored as SQL NULL.
        String s = userinfo.getAccount();
        if (s != null) {
            sqlitestatement.bindString(1, s);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement cursorimpl, Object obj) {
        UserInfo userinfo = (UserInfo) obj;
        cursorimpl.clearBindings();
        String s = userinfo.getAccount();
        if (s != null) {
            cursorimpl.bindString(1, s);
        }
    }

    @Override
    public final Object getKey(Object obj) {
        UserInfo userinfo;
        // A null entity yields a null key rather than a cast failure.
        if (obj != null) {
            userinfo = (UserInfo) obj;
            return userinfo.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Builds a fresh UserInfo holding only the account, and a NULL column gives a UserInfo
        // with a null account.
        return new UserInfo(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        UserInfo info = (UserInfo) group;
        info.setAccount(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getString(0 + 0);
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long j) {
        // The long argument is unused, and the key returned is the account string.
        UserInfo userinfo = (UserInfo) obj;
        return userinfo.getAccount();
    }

    public RXSpecialFocusContactDao(DaoConfig daoconfig, AbstractDaoSession daosession) {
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
