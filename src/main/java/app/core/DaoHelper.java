/*
 * Base for per-entity database helpers. initListeners registers the entity delegates, and
 * initDatabase then opens the current user's database and builds a DaoConfig for each registered
 * entity class. Each subclass supplies its DAO through createDao and uses the synchronized insert,
 * update and delete wrappers and the query helpers. Every helper also relays change notifications
 * through a MessageObservable.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Context;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteOpenHelper;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;
import java.util.List;

public abstract class DaoHelper<T> {
    private static final String TAG = "jm0";
    public static final boolean ENCRYPTED = false;

    /**
     * postMessage, addObserver and removeObserver all delegate to this observable, which is taken
     * once when the helper is constructed.
     */
    private final MessageObservable mMsgObservable = MessageObservable.getInstance();
    protected AbstractDao dao;

    /**
     * createDao is called from the superclass constructor, so it runs before the subclass's own
     * fields are initialised and must not depend on them. The helper is registered with
     * DatabaseManager afterwards.
     */
    public DaoHelper() {
        this.dao = createDao();
        Logger6.logVerboseTagged(TAG, "[DaoHelper] dao:" + this.dao);
        DatabaseManager.getInstance().addTask(this);
    }

    /**
     * Delegates must be registered with initListeners before this is called, because only entity
     * classes listed by AppDatabase.mList get a DaoConfig. Synchronized: the app's start opens the
     * database on a startup thread while a screen may open it on the main thread, and two open
     * helpers creating the same new file would both run the tables' CREATE statements.
     */
    public static synchronized void initDatabase(Context ctx) {
        // The database file name includes the user id, so without an id nothing is opened.
        if (TextUtils.isEmpty(AppMgr.getUserId())) {
            Logger6.logDebugTagged(TAG, "create database error , userid is null...");
            return;
        }
        // Rebuilds only when no master exists yet or the open database belongs to a different
        // user. For example, switching from user A to user B releases A's database and opens B's,
        // while a second call for B only logs.
        if (DatabaseManager.getInstance().getDaoMaster() == null || !TextUtils.equals(AppMgr.getUserId(), DatabaseManager.getInstance().getDatabaseUser())) {
            Logger6.logDebugTagged(TAG, "create database start ..." + AppMgr.getUserId() + " ,model size:" + AppDatabase.mList.size());
            // The previous user's state is released before the new master replaces it.
            DatabaseManager.getInstance().release();
            SQLiteOpenHelper helper = new AppDatabase.SchemaUpgradeHelper(ctx, "RX_im_db_" + AppMgr.getUserId(), null, 37);
            // Write-ahead logging is enabled before getWritableDatabase opens the file.
            helper.setWriteAheadLoggingEnabled(true);
            DatabaseHolder db = new DatabaseHolder(helper.getWritableDatabase());
            AppDatabase daoMaster = new AppDatabase(db);
            // Null delegates are skipped. The map is keyed by class, so if two delegates list the
            // same class, the later delegate's config replaces the earlier one.
            for (DatabaseHelperDelegate ms : AppDatabase.mList) {
                if (ms != null) {
                    ArrayList<Class> daoCls = ms.getDaoClasses();
                    for (Class cls : daoCls) {
                        DaoConfig daoConfig = new DaoConfig(daoMaster.db, cls);
                        daoMaster.daoConfigMap.put(cls, daoConfig);
                    }
                }
            }
            DatabaseManager.getInstance().init(daoMaster, AppMgr.getUserId());
            return;
        }
        Logger6.logDebugTagged(TAG, "create database repeat");
    }

    /**
     * Replaces the registered delegate list. An empty call leaves the list untouched. Otherwise
     * the list is cleared, a DefaultDaoBinding is added, and then each non-null delegate is added
     * unless contains already finds an equal one.
     */
    public static synchronized void initListeners(DatabaseHelperDelegate... iDaos) {
        Logger6.logDebugTagged(TAG, "DaoHelper initListener iDaos " + iDaos);
        if (iDaos.length <= 0) {
            return;
        }
        Logger6.logDebugTagged(TAG, "DaoHelper initListener " + iDaos.length);
        Logger6.logDebugTagged(TAG, "DaoHelper DaoMaster init size " + AppDatabase.mList.size());
        if (!(AppDatabase.mList == null || AppDatabase.mList.size() <= 0)) {
            AppDatabase.mList.clear();
        }
        Logger6.logDebugTagged(TAG, "DaoHelper DaoMaster clear size " + AppDatabase.mList.size());
        DefaultDaoBinding mDefaultDao = new DefaultDaoBinding();
        // The list is empty after the clear, so the default binding always ends up first.
        if (!AppDatabase.mList.contains(mDefaultDao)) {
            AppDatabase.mList.add(mDefaultDao);
        }
        for (DatabaseHelperDelegate ms : iDaos) {
            if (!(ms == null || AppDatabase.mList.contains(ms))) {
                AppDatabase.mList.add(ms);
            }
        }
        Logger6.logDebugTagged(TAG, "DaoHelper DaoMaster addAll size " + AppDatabase.mList.size());
    }

    public abstract AbstractDao createDao();

    /**
     * Every write wrapper is synchronized on this helper and does nothing when createDao returned
     * null.
     */
    public final synchronized void insert(T entity) {
        if (dao != null) {
            dao.insert(entity);
        }
    }

    public final synchronized long insertReturnId(T entity) {
        return save(entity, true);
    }

    /**
     * Inserts the entity, replacing a row with the same key (callers save changed rows with
     * true, and EmojiInstallCache.insertOrReplace is save(obj, true)). The result is -1 when there
     * is no DAO.
     */
    public synchronized long save(T entity, boolean flag) {
        if (this.dao == null) {
            return -1;
        }
        if (flag) {
            return this.dao.insertOrReplace(entity);
        } else {
            return this.dao.insertOrReplace(entity);
        }
    }

    /** Removes the entities in one transaction (every caller deletes messages with it). */
    public synchronized void insertList(List<T> entities) {
        if (dao != null) {
            dao.deleteInTx((List) entities);
        }
    }

    /**
     * Saves the list in one transaction, replacing rows with the same keys (levels of the chart
     * are saved again with true on each load).
     */
    public synchronized void saveList(List<T> list, boolean flag) {
        if (this.dao != null) {
            if (flag) {
                this.dao.insertOrReplaceInTx((List) list, true);
            } else {
                this.dao.insertOrReplaceInTx((List) list, true);
            }
        }
    }

    public final synchronized void update(T entity) {
        if (dao != null) {
            dao.update(entity);
        }
    }

    public synchronized void updateList(List<T> list) {
        if (this.dao != null) {
            this.dao.updateInTx((List) list);
        }
    }

    /**
     * Removes every row with raw SQL that quotes the table name in single quotes. The raw SQL
     * bypasses the DAO, so its identity scope is cleared as well, so the DAO won't keep entities
     * for rows that are gone.
     */
    public synchronized void deleteAll() {
        if (this.dao != null) {
            AbstractDao currentDao = this.dao;
            Database database = currentDao.getDatabase();
            String sql = SharedHelpers.appendTwoStrings(new StringBuilder("DELETE FROM '"), currentDao.getTablename(), "'");
            database.execSQL(sql);
            currentDao.detachAll();
        }
    }

    public final void postMessage(String str, boolean z) {
        mMsgObservable.postChange(str, z);
    }

    /**
     * This and the other load methods return null, not an empty list, when there is no DAO, so
     * callers must check for null.
     */
    public synchronized ArrayList<T> loadAll() {
        ArrayList<T> all;
        if (this.dao == null) {
            all = null;
        } else {
            all = new ArrayList<T>(this.dao.queryBuilder().list());
        }
        return all;
    }

    /**
     * Passes the single property condition with an empty array of extra conditions.
     */
    public final ArrayList<T> loadWhere(WhereCondition property) {
        ArrayList<T> res;
        if (this.dao == null) {
            res = null;
        } else {
            QueryBuilder<T> queryBuilder = this.dao.queryBuilder();
            queryBuilder.where(property, new WhereCondition[0]);
            res = new ArrayList<T>(queryBuilder.list());
        }
        return res;
    }

    public final ArrayList<T> loadWhereAll(WhereCondition first, WhereCondition... moreConditions) {
        ArrayList<T> res;
        if (this.dao == null) {
            res = null;
        } else {
            QueryBuilder<T> queryBuilder = this.dao.queryBuilder();
            queryBuilder.where(first, moreConditions);
            res = new ArrayList<T>(queryBuilder.list());
        }
        return res;
    }

    /**
     * g merges first and second into one condition, and the result is sorted on property in
     * descending order.
     */
    public final ArrayList<T> loadOrdered(WhereCondition first, WhereCondition second, Property property) {
        ArrayList<T> res;
        if (this.dao == null) {
            res = null;
        } else {
            QueryBuilder<T> queryBuilder = this.dao.queryBuilder();
            WhereCondition combined = queryBuilder.and(first, second);
            queryBuilder.where(combined, new WhereCondition[0]);
            queryBuilder.orderDesc(property);
            res = new ArrayList<T>(queryBuilder.list());
        }
        return res;
    }

    /**
     * Works like loadOrdered except that moreConditions are folded into the combined condition and
     * no ordering is applied.
     */
    public final ArrayList<T> loadOrderedWhere(WhereCondition first, WhereCondition second, WhereCondition... moreConditions) {
        ArrayList<T> res;
        if (this.dao == null) {
            res = null;
        } else {
            QueryBuilder<T> queryBuilder = this.dao.queryBuilder();
            WhereCondition combined = queryBuilder.and(first, second, moreConditions);
            queryBuilder.where(combined, new WhereCondition[0]);
            res = new ArrayList<T>(queryBuilder.list());
        }
        return res;
    }

    /**
     * Returns 0 when there is no DAO. The COUNT(*) statement over the double-quoted table name is
     * compiled on the first call and cached on the DAO's StatementCache, and later calls reuse it.
     */
    public long count() {
        if (this.dao == null) {
            return 0;
        }
        // greenDAO compiles the COUNT(*) statement once and caches it on the DAO.
        return this.dao.count();
    }

    public final void addObserver(AudioStateListener observer) {
        mMsgObservable.registerObserver(observer);
    }

    public abstract void release();

    public final void removeObserver(AudioStateListener observer) {
        mMsgObservable.unregisterObserver(observer);
    }

    public final AbstractDao<T, ?> getDao() {
        return this.dao;
    }

    public final DaoSession2 getDaoSession() {
        return this.dao != null ? (DaoSession2) this.dao.getSession() : DatabaseManager.getInstance().getDaoSession();
    }

    public final AbstractDao<T, ?> getDao2() {
        return this.dao;
    }
}
