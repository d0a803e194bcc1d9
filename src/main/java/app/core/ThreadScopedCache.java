/*
 * Caches one query instance per thread id as a WeakReference in a map; every access to the map is
 * synchronized on the map. getSession returns the current thread's live instance after resetting
 * its parameters to columns. If the instance is missing or collected, getSession drops dead
 * entries and stores a fresh one from createSession.
 */
package app.core;

import java.lang.ref.Reference;
import org.greenrobot.greendao.AbstractDao;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one query instance per thread. A reused instance gets its parameters reset to the
 * initial values.
 */
public abstract class ThreadScopedCache<T, Q extends QueryResult2<T>> {
  public final AbstractDao<T, ?> dao;
  public final String tableName;
  public final String[] columns;
  /**
   * The keys are boxed thread ids and the values are WeakReferences, so an instance no caller
   * holds can be collected and is then rebuilt on the next call.
   */
  public final HashMap threadSessions;

  /**
   * @param dao       the Data Access Object for the entities.
   * @param tableName the statement text the instances are built from
   * @param columns   the initial parameter values
   */
  public ThreadScopedCache(AbstractDao<T, ?> dao, String tableName, String[] columns) {
    this.dao = dao;
    this.tableName = tableName;
    this.columns = columns;
    this.threadSessions = new HashMap<>();
  }

  public abstract Q createSession();

  /**
   * Gets the instance that is scoped for the current thread.
   */
  public final Q getSession() {
    long threadId = Thread.currentThread().getId();
    QueryResult2 session;
    synchronized (this.threadSessions) {
      Reference reference = (WeakReference) threadSessions.get(threadId);
      if (reference != null) {
        session = (QueryResult2) reference.get();
      } else {
        session = null;
      }
      // null covers both an instance that was never created and one that was garbage collected.
      if (session == null) {
        // Dead entries are purged only on this creation path, which limits map growth to the
        // threads that are still holding instances.
        this.removeClearedRefs();
        session = this.createSession();
        this.threadSessions.put(threadId, new WeakReference<>(session));
      } else {
        String[] columns = this.columns;
        // The first columns.length parameters are reset to their initial values; for example,
        // {"x","y"} becomes {"a","b"} when columns is {"a","b"}. parameters must be at least that
        // long. A new instance is not reset here.
        System.arraycopy(columns, 0, session.parameters, 0, columns.length);
      }
    }
    return (Q) session;
  }

  /**
   * Remove all weak refs to garbage collected instances.
   */
  public final void removeClearedRefs() {
    synchronized (this.threadSessions) {
      Iterator iterator = threadSessions.entrySet().iterator();
      while (iterator.hasNext()) {
        if (((WeakReference) ((Map.Entry) iterator.next()).getValue()).get() == null) {
          iterator.remove();
        }
      }
    }
  }
}
