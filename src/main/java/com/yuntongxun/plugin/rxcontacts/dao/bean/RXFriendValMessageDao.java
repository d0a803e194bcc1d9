/*
 * Maps FriendValMessage objects to the FRIEND_VAL_MESSAGE table for the jh5 base, with five
 * columns in a fixed order: ACCOUNT (the key), STATUS, MESSAGE, TIME and IS_READ. Writes bind them
 * at 1-based statement positions 1 to 5, reads take them from 0-based cursor columns 0 to 4, and
 * the key methods return the account. Adding or reordering a column therefore means changing the
 * Properties indexes and every read and write together.
 */
package com.yuntongxun.plugin.rxcontacts.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import app.core.FriendValMessage;
import app.core.fi5;
import app.core.gj5;
import app.core.jh5;
import app.core.lh5;
import app.core.m83;

public final class RXFriendValMessageDao extends jh5 {

    public static final String TABLENAME = "FRIEND_VAL_MESSAGE";

    public static class Properties {

        /**
         * Indexes 0 to 4 in these properties are the cursor columns read in t and u, and binding
         * uses the same order shifted up by one.
         */
        public static final gj5 Account = new gj5(0, String.class, "account", true, "ACCOUNT");

        public static final gj5 Status = new gj5(1, int.class, "status", false, "STATUS");

        public static final gj5 Message = new gj5(2, String.class, "message", false, "MESSAGE");

        public static final gj5 Time = new gj5(3, String.class, "time", false, "TIME");

        public static final gj5 IsRead = new gj5(4, int.class, "isRead", false, "IS_READ");

    }

    @Override
    public final void c(SQLiteStatement sqlitestatement, Object obj) {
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
    public final void d(Object obj, m83 cursorimpl) {
        FriendValMessage message = (FriendValMessage) obj;
        cursorimpl.m();
        String s = message.getAccount();
        if (s != null) {
            cursorimpl.l(1, s);
        }
        // Same positions and null rule as c, applied to the m83 object.
        cursorimpl.k(1 + 1, message.getStatus());
        String s1 = message.getMessage();
        if (s1 != null) {
            cursorimpl.l(1 + 2, s1);
        }
        String s2 = message.getTime();
        if (s2 != null) {
            cursorimpl.l(1 + 3, s2);
        }
        cursorimpl.k(1 + 4, message.getIsRead());
    }

    @Override
    public final Object k(Object obj) {
        FriendValMessage message;
        if (obj != null) {
            message = (FriendValMessage) obj;
            return message.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public final Object t(Cursor cursor) {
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
    public final void u(com.tencent.wcdb.Cursor cursor, RXGroup group) {
        // Fills an existing object in place, in the same column order as t, instead of creating a
        // new one.
        FriendValMessage message = (FriendValMessage) (Object) group;
        message.setAccount(cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0));
        message.setStatus(cursor.getInt(1 + 0));
        message.setMessage(cursor.isNull(2 + 0) ? null : cursor.getString(2 + 0));
        message.setTime(cursor.isNull(3 + 0) ? null : cursor.getString(3 + 0));
        message.setIsRead(cursor.getInt(4 + 0));
    }

    @Override
    public final Object v(Cursor cursor) {
        return cursor.isNull(0 + 0) ? null : cursor.getString(0 + 0);
    }

    @Override
    public final Object B(long j, Object obj) {
        FriendValMessage message = (FriendValMessage) obj;
        return message.getAccount();
    }

    public RXFriendValMessageDao(fi5 daoconfig, lh5 daosession) {
        super(daoconfig, daosession);
    }
}
