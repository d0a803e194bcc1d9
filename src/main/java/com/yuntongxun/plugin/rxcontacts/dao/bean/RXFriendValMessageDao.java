/*
 * Maps FriendValMessage objects to the FRIEND_VAL_MESSAGE table for the AbstractDao base, with five
 * columns in a fixed order: ACCOUNT (the key), STATUS, MESSAGE, TIME and IS_READ. Writes bind them
 * at 1-based statement positions 1 to 5, reads take them from 0-based cursor columns 0 to 4, and
 * the key methods return the account. Adding or reordering a column therefore means changing the
 * Properties indexes and every read and write together.
 */
package com.yuntongxun.plugin.rxcontacts.dao.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.core.FriendValMessage;

public final class RXFriendValMessageDao extends AbstractDao {

    public static final String TABLENAME = "FRIEND_VAL_MESSAGE";

    public static class Properties {

        /**
         * Indexes 0 to 4 in these properties are the cursor columns read in readEntity and readEntity(into), and binding
         * uses the same order shifted up by one.
         */
        public static final Property Account = new Property(0, String.class, "account", true, "ACCOUNT");

        public static final Property Status = new Property(1, int.class, "status", false, "STATUS");

        public static final Property Message = new Property(2, String.class, "message", false, "MESSAGE");

        public static final Property Time = new Property(3, String.class, "time", false, "TIME");

        public static final Property IsRead = new Property(4, int.class, "isRead", false, "IS_READ");

    }

    @Override
    public final void bindValues(SQLiteStatement sqlitestatement, Object obj) {
        FriendValMessage message = (FriendValMessage) obj;
        sqlitestatement.clearBindings();
        String s = message.getAccount();
        if (s != null) {
            sqlitestatement.bindString(1, s);
        }
        // Status and isRead are ints and are always bound, so they are never left unbound, while
        // the three strings are bound only when non-null and otherwise stay NULL after
        // clearBindings.
        sqlitestatement.bindLong(1 + 1, message.getStatus());
        String s1 = message.getMessage();
        if (s1 != null) {
            sqlitestatement.bindString(1 + 2, s1);
        }
        String s2 = message.getTime();
        if (s2 != null) {
            sqlitestatement.bindString(1 + 3, s2);
        }
        sqlitestatement.bindLong(1 + 4, message.getIsRead());
    }

    @Override
    public final void bindValues(DatabaseStatement cursorimpl, Object obj) {
        FriendValMessage message = (FriendValMessage) obj;
        cursorimpl.clearBindings();
        String s = message.getAccount();
        if (s != null) {
            cursorimpl.bindString(1, s);
        }
        // Same positions and null rule as bindSqliteStatement, applied to the statement holder.
        cursorimpl.bindLong(1 + 1, message.getStatus());
        String s1 = message.getMessage();
        if (s1 != null) {
            cursorimpl.bindString(1 + 2, s1);
        }
        String s2 = message.getTime();
        if (s2 != null) {
            cursorimpl.bindString(1 + 3, s2);
        }
        cursorimpl.bindLong(1 + 4, message.getIsRead());
    }

    @Override
    public final Object getKey(Object obj) {
        FriendValMessage message;
        if (obj != null) {
            message = (FriendValMessage) obj;
            return message.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String account = cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0);
        int status = cursor.getInt(1 + 0);
        String message = cursor.isNull(2 + 0) ? null : cursor.getString(2 + 0);
        String time = cursor.isNull(3 + 0) ? null : cursor.getString(3 + 0);
        int isRead = cursor.getInt(4 + 0);
        // The constructor takes the two ints first, then account, message and time, so its
        // argument order differs from the column order.
        return new FriendValMessage(status, isRead, account, message, time);
    }

    @Override
    public final void readEntity(Cursor cursor, Object group, int offset) {
        // Fills an existing object in place, in the same column order as readEntity, instead of creating a
        // new one.
        FriendValMessage message = (FriendValMessage) group;
        message.setAccount(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
        message.setStatus(cursor.getInt(1 + 0));
        message.setMessage(cursor.isNull(2 + 0) ? null : cursor.getString(2 + 0));
        message.setTime(cursor.isNull(3 + 0) ? null : cursor.getString(3 + 0));
        message.setIsRead(cursor.getInt(4 + 0));
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0);
    }

    @Override
    public final Object updateKeyAfterInsert(Object obj, long j) {
        FriendValMessage message = (FriendValMessage) obj;
        return message.getAccount();
    }

    public RXFriendValMessageDao(DaoConfig daoconfig, AbstractDaoSession daosession) {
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
