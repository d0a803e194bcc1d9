/*
 * Wraps a raw SQL string and its parameter array as a query that runs directly on the underlying
 * WCDB database. Only the thread that owns a query may execute it. The nested Builder gives other
 * threads their own copies, each with a separate parameter array.
 */
package app.core;

import com.tencent.wcdb.Cursor;
import org.greenrobot.greendao.AbstractDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.greenrobot.greendao.DaoException;

public final class Query2<T> extends QueryBase<T> {

  public Query2() {
    super(null, null, null);
    throw null;
  }

  /** Creates a new query. */
  public Query2(AbstractDao<T, ?> dao, String sql, String[] values) {
    super(dao, sql, values);
  }

  /** Runs the raw query; only allowed on the thread that owns this query. */
  public final Cursor execute() {
    Thread thisThread = Thread.currentThread();
    // Queries carry mutable state and no locking, so a call from any other thread is refused
    // instead of run. The check compares thread identity with ownerThread.
    if (thisThread == ownerThread) {
      // The database is unwrapped through two casts, so the holder's delegate must be a WCDB
      // SQLiteDatabase or a ClassCastException is raised.
      return ((SQLiteDatabase) ((DatabaseHolder) dao.getDatabase()).database)
          .rawQuery(this.sql, this.parameters);
    } else {
      throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
    }
  }

  /** Creates copies of the query, each with its own parameter array. */
  public static final class Builder<T2> extends ThreadScopedCache {
    @Override
    public final QueryResult2 createSession() {
      // The columns array is cloned so each query made here owns its parameter array, and
      // tableName is passed as the SQL.
      String[] queryAndParams =
          (String[]) this.columns.clone();
      return new Query2(this.dao, this.tableName, queryAndParams);
    }

    public Builder(AbstractDao dao, String sql, String[] values) {
      super(dao, sql, values);
    }
  }
}
