/*
 * The cache of pushed and offline messages of the account (table pushmsg): each row is one
 * message under its server version, with the message id, its content, its sync state and its
 * notify state (0 waiting, 1 handed to the app, 2 done). updateAllReNotify, run when the account's
 * database opens, puts messages that were handed over but never confirmed back to waiting, so
 * they are delivered again.
 */
package com.yuntongxun.ecsdk.core.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.core.ECPushMsgInner;
import com.yuntongxun.ecsdk.core.OffLineMsgInner;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheMsgStorage extends CCPStorage {

    private static final String TAG = ECLogger.getLogger(CacheMsgStorage.class);

    public static final String TABLE = "pushmsg";

    public static final int NOTIFY_WAIT = 0;
    public static final int NOTIFY_HANDED = 1;
    public static final int NOTIFY_DONE = 2;

    public static final int SYNC_WAIT = 0;
    public static final int SYNC_DONE = 1;

    /** The change sent to observers when synced messages were stored. */
    public static final String ACTION_SYNC = "pushmsg_sync";

    public static final String[] CREATE_SQL = new String[]{
            "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + "version INTEGER PRIMARY KEY, "
                    + "msgId TEXT, "
                    + "content TEXT, "
                    + "syncState INT DEFAULT 0, "
                    + "notifyState INT DEFAULT 0, "
                    + "syncCount INT DEFAULT 0, "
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

    private final Map<IOnStorageChange, IOnStorageChange> mObservers = new ConcurrentHashMap<>();

    /** The observer hears changes on the given looper's thread (directly when looper is null). */
    public void registerContentObserver(final IOnStorageChange observer, Looper looper) {
        if (observer == null || mObservers.containsKey(observer)) {
            return;
        }
        final Handler handler = looper != null ? new Handler(looper) : null;
        IOnStorageChange wrapper = new IOnStorageChange() {
            @Override
            public void onNotifyChange(final String action) {
                if (handler == null) {
                    observer.onNotifyChange(action);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.onNotifyChange(action);
                        }
                    });
                }
            }
        };
        mObservers.put(observer, wrapper);
        registerOnStorageChange(wrapper);
    }

    public void unRegisterContentObserver(IOnStorageChange observer) {
        if (observer == null) {
            return;
        }
        IOnStorageChange wrapper = mObservers.remove(observer);
        if (wrapper != null) {
            unregisterOnStorageChange(wrapper);
        }
    }

    /** The highest stored version, 0 when the cache is empty. */
    public int getMaxVersion() {
        return queryInt("SELECT MAX(version) FROM " + TABLE, null);
    }

    /** Creates empty slots (waiting for sync) for every version from start to end. */
    public boolean createMsgVer(int start, int end) {
        if (start > end) {
            return false;
        }
        int ticket = mSqliteDB.beginTransaction();
        boolean ok = true;
        long now = System.currentTimeMillis();
        for (int v = start; v <= end; v++) {
            ContentValues values = new ContentValues();
            values.put("version", v);
            values.put("syncState", SYNC_WAIT);
            values.put("notifyState", NOTIFY_WAIT);
            values.put("syncCount", 0);
            values.put("createTime", now);
            if (mSqliteDB.startReplace(TABLE, "version", values) < 0) {
                ok = false;
            }
        }
        mSqliteDB.setTransactionSuccessful(ticket);
        mSqliteDB.endTransaction(ticket);
        ECLogger.d(TAG, "[createMsgVer] %d - %d ok %b", start, end, ok);
        return ok;
    }

    /**
     * Writes back pulled messages: a synced one gets its content; one still unsynced keeps
     * waiting with its raised request count. Observers hear ACTION_SYNC when any message synced.
     */
    public boolean updateSync(List<OffLineMsgInner> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return false;
        }
        int ticket = mSqliteDB.beginTransaction();
        boolean ok = true;
        boolean synced = false;
        for (OffLineMsgInner msg : msgs) {
            if (msg == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("syncCount", msg.syncCount);
            if (msg.isSync()) {
                values.put("syncState", SYNC_DONE);
                values.put("content", msg.content);
                if (msg.msgId != null) {
                    values.put("msgId", msg.msgId);
                }
                synced = true;
            }
            if (mSqliteDB.startUpdate(TABLE, values, "version = ?",
                    new String[]{String.valueOf(msg.version)}) <= 0) {
                ok = false;
            }
        }
        mSqliteDB.setTransactionSuccessful(ticket);
        mSqliteDB.endTransaction(ticket);
        if (synced) {
            doNotify(ACTION_SYNC);
        }
        return ok;
    }

    /**
     * Stores a message that arrived by push with its version: its slot is filled at once (synced,
     * waiting for delivery) and observers hear ACTION_SYNC.
     */
    public boolean createPushMessage(ECPushMsgInner msg) {
        if (msg == null || msg.version <= 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("version", msg.version);
        values.put("msgId", msg.msgId);
        values.put("content", msg.srcContent);
        values.put("syncState", SYNC_DONE);
        values.put("notifyState", NOTIFY_WAIT);
        values.put("syncCount", 0);
        values.put("createTime", msg.msgDateCreated > 0 ? msg.msgDateCreated : System.currentTimeMillis());
        boolean ok = mSqliteDB.startReplace(TABLE, "version", values) >= 0;
        ECLogger.d(TAG, "[createPushMessage] version %d ok %b", msg.version, ok);
        if (ok) {
            doNotify(ACTION_SYNC);
        }
        return ok;
    }

    /** Up to count slots above current that still wait for their content, oldest first; null if none. */
    public List<OffLineMsgInner> getSyncMsgVersion(int current, int count) {
        List<OffLineMsgInner> list = queryMsgs("version > ? AND syncState = ?",
                new String[]{String.valueOf(current), String.valueOf(SYNC_WAIT)}, count);
        return list.isEmpty() ? null : list;
    }

    /** True when the next slot after current has used up its sync requests without an answer. */
    public boolean isFirstFail(int current) {
        List<OffLineMsgInner> list = queryMsgs("version > ?", new String[]{String.valueOf(current)}, 1);
        return !list.isEmpty() && !list.get(0).isSync() && list.get(0).isMaxSync();
    }

    /** Unsynced slots get their sync requests back, so they are asked for again. */
    public int resetFailMsg() {
        ContentValues values = new ContentValues();
        values.put("syncCount", 0);
        return mSqliteDB.startUpdate(TABLE, values, "syncState = ?", new String[]{String.valueOf(SYNC_WAIT)});
    }

    /** Deletes the versions of a comma separated list; returns how many rows went. */
    public long delInvalidMsg(String versions) {
        if (versions == null || versions.trim().length() == 0) {
            return 0;
        }
        String[] parts = versions.split(",");
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("version IN (");
        for (String part : parts) {
            String v = part.trim();
            if (v.length() == 0) {
                continue;
            }
            where.append(args.isEmpty() ? "?" : ",?");
            args.add(v);
        }
        if (args.isEmpty()) {
            return 0;
        }
        where.append(")");
        return mSqliteDB.startDelete(TABLE, where.toString(), args.toArray(new String[0]));
    }

    /** The server went back to version: every slot above it is dropped. */
    public int delRollbackMsg(int version) {
        int count = mSqliteDB.startDelete(TABLE, "version > ?", new String[]{String.valueOf(version)});
        ECLogger.d(TAG, "[delRollbackMsg] above %d removed %d", version, count);
        return count;
    }

    /**
     * A pushed message rolls the server back when its version already holds another synced
     * message (the stored id does not carry objectId).
     */
    public boolean checkRollbackMsg(int version, long objectId) {
        Cursor cursor = mSqliteDB.startQuery(TABLE, "version = ? AND syncState = ?",
                new String[]{String.valueOf(version), String.valueOf(SYNC_DONE)}, null);
        if (cursor == null) {
            return false;
        }
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            String msgId = cursor.getString(cursor.getColumnIndex("msgId"));
            return msgId != null && !msgId.contains(String.valueOf(objectId));
        } finally {
            cursor.close();
        }
    }

    /** Drops the notified slots up to version (force: every slot up to version). */
    public int delNotifyMsg(int version, boolean force) {
        if (force) {
            return mSqliteDB.startDelete(TABLE, "version <= ?", new String[]{String.valueOf(version)});
        }
        return mSqliteDB.startDelete(TABLE, "version <= ? AND notifyState = ?",
                new String[]{String.valueOf(version), String.valueOf(NOTIFY_DONE)});
    }

    /** Synced messages above the notify version, not yet handed to the app. */
    public int getUnreadCount(int notifyVer) {
        return queryInt("SELECT COUNT(*) FROM " + TABLE + " WHERE version > ? AND syncState = ? AND notifyState != ?",
                new String[]{String.valueOf(notifyVer), String.valueOf(SYNC_DONE), String.valueOf(NOTIFY_DONE)});
    }

    /** True when the slot right after notifyVer holds a synced message to hand on. */
    public boolean checkHasSyncMsgNotify(int notifyVer) {
        return queryInt("SELECT COUNT(*) FROM " + TABLE + " WHERE version = ? AND syncState = ?",
                new String[]{String.valueOf(notifyVer + 1), String.valueOf(SYNC_DONE)}) > 0;
    }

    /**
     * The synced messages following fromVer without a gap, in version order. While fromVer is
     * below the history boundary the batch ends at the boundary, so history goes on its own.
     */
    public List<OffLineMsgInner> getNotifyMsg(int fromVer, int boundaryVer) {
        List<OffLineMsgInner> all;
        if (boundaryVer > fromVer) {
            all = queryMsgs("version > ? AND version <= ?",
                    new String[]{String.valueOf(fromVer), String.valueOf(boundaryVer)}, 0);
        } else {
            all = queryMsgs("version > ?", new String[]{String.valueOf(fromVer)}, 0);
        }
        List<OffLineMsgInner> result = new ArrayList<>();
        int expected = fromVer + 1;
        for (OffLineMsgInner msg : all) {
            if (msg.version != expected || !msg.isSync()) {
                break;
            }
            if (msg.content != null) {
                result.add(msg);
            }
            expected++;
        }
        return result;
    }

    /** Marks the given messages as handed on to the app. */
    public boolean updateNotify(List<OffLineMsgInner> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return false;
        }
        int ticket = mSqliteDB.beginTransaction();
        for (OffLineMsgInner msg : msgs) {
            ContentValues values = new ContentValues();
            values.put("notifyState", NOTIFY_DONE);
            mSqliteDB.startUpdate(TABLE, values, "version = ?", new String[]{String.valueOf(msg.version)});
        }
        mSqliteDB.setTransactionSuccessful(ticket);
        mSqliteDB.endTransaction(ticket);
        return true;
    }

    private int queryInt(String sql, String[] args) {
        Cursor cursor = mSqliteDB.startRawQuery(sql, args);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<OffLineMsgInner> queryMsgs(String selection, String[] args, int limit) {
        List<OffLineMsgInner> list = new ArrayList<>();
        Cursor cursor = mSqliteDB.startQuery(TABLE, selection, args, "version ASC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext() && (limit <= 0 || list.size() < limit)) {
                OffLineMsgInner msg = new OffLineMsgInner(cursor.getInt(cursor.getColumnIndex("version")));
                msg.msgId = cursor.getString(cursor.getColumnIndex("msgId"));
                msg.content = cursor.getString(cursor.getColumnIndex("content"));
                msg.syncCount = cursor.getInt(cursor.getColumnIndex("syncCount"));
                msg.setSync(cursor.getInt(cursor.getColumnIndex("syncState")) == SYNC_DONE);
                list.add(msg);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
