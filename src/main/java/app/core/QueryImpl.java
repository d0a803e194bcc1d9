/*
 * Runs a DAO's SQL statement with its bound parameters, and only on the thread that owns the query
 * object. Template makes a fresh QueryImpl on every createSession call. Each session gets its own
 * copy of the stored values array, so sessions do not share parameters.
 */
package app.core;

import com.tencent.wcdb.database.SQLiteDatabase;

import org.greenrobot.greendao.DaoException;

public final class QueryImpl<T> extends QueryResult2<T> {

    public static final class Template<T2> extends ThreadScopedCache {
        public Template(BaseDao<T2, ?> baseDao, String str, String[] strArr) {
            super(baseDao, str, strArr);
        }

        @Override
        public final QueryResult2 createSession() {
            // The clone keeps one session's parameter changes out of the template and out of other
            // sessions.
            String[] values = (String[]) this.columns.clone();
            return new QueryImpl((BaseDao) this.dao, this.tableName, values);
        }
    }

    public QueryImpl() {
        super(null, null, null);
        throw null;
    }

    public final void executeQuery() {
        // Any call from a thread other than ownerThread throws DaoException.
        if (Thread.currentThread() != this.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        BaseDao<T, ?> dao = this.dao;
        DatabaseHolder holder = (DatabaseHolder) dao.getDatabase();
        // If this thread already holds the database lock, the statement joins that ongoing work
        // directly. Otherwise it runs in its own transaction, marked successful only when execSQL
        // does not throw, and always ended in finally.
        if (((SQLiteDatabase) holder.delegate).isDbLockedByCurrentThread()) {
            ((DatabaseHolder) dao.getDatabase()).execSQL(this.sql, this.parameters);
            return;
        }
        holder.beginTransaction();
        try {
            ((DatabaseHolder) dao.getDatabase()).execSQL(this.sql, this.parameters);
            holder.setTransactionSuccessful();
        } finally {
            holder.endTransaction();
        }
    }

    public QueryImpl(BaseDao<T, ?> baseDao, String str, String[] strArr) {
        super(baseDao, str, strArr);
    }
}
