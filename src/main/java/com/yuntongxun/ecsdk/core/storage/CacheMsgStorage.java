/*
 * The cache of pushed and offline messages of the account (table pushmsg): each row is one
 * message under its server version, with the message id, its content, its sync state and its
 * notify state (0 waiting, 1 handed to the app, 2 done). updateAllReNotify, run when the account's
 * database opens, puts messages that were handed over but never confirmed back to waiting, so
 * they are delivered again.
 */
package com.yuntongxun.ecsdk.core.storage;

import android.content.ContentValues;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;

public class CacheMsgStorage extends CCPStorage {

    private static final String TAG = ECLogger.getLogger(CacheMsgStorage.class);

    public static final String TABLE = "pushmsg";

    public static final int NOTIFY_WAIT = 0;
    public static final int NOTIFY_HANDED = 1;
    public static final int NOTIFY_DONE = 2;

    public static final String[] CREATE_SQL = new String[]{
            "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + "version INTEGER PRIMARY KEY, "
                    + "msgId TEXT, "
                    + "content TEXT, "
                    + "syncState INT DEFAULT 0, "
                    + "notifyState INT DEFAULT 0, "
                    + "createTime INTEGER )",
            "CREATE INDEX IF NOT EXISTS pushmsgNotifyIndex ON " + TABLE + " (notifyState)"
    };

    public static class CacheMsgFactory implements IFactory {
        @Override
        public String[] buildSql() {
            return CREATE_SQL;
        }
    }

    private final ECSqliteDB mSqliteDB;

    public CacheMsgStorage(ECSqliteDB db) {
        mSqliteDB = db;
    }

    /** Messages handed to the app but not confirmed go back to waiting; returns how many. */
    public int updateAllReNotify() {
        ContentValues values = new ContentValues();
        values.put("notifyState", NOTIFY_WAIT);
        int count = mSqliteDB.startUpdate(TABLE, values, "notifyState = ?",
                new String[]{String.valueOf(NOTIFY_HANDED)});
        ECLogger.d(TAG, "re-notify %d cached messages", count);
        return count;
    }
}
