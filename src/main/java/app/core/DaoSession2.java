/*
 * The app's greenDAO session. Each module's DataProvider2 registers, in its init, the callback that
 * builds its DAOs; when the database opens DatabaseManager hands the session the DaoConfigs
 * (prepare runs the pending callback with copies of them), then registers the provider's DAOs
 * under their entity classes (register), so getDao(entityClass) and the session's CRUD methods
 * find them.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {

    /** Builds a module's DAOs from the DaoConfigs (keyed by DAO class) on the session. */
    public interface InitCallback {
        void onInit(Map daoConfigMap, DaoSession2 session);
    }

    /** The callback of the provider being set up (registered by its init). */
    private static InitCallback sPending;

    public static synchronized void register(InitCallback callback) {
        sPending = callback;
    }

    public DaoSession2(Database db) {
        super(db);
    }

    /** Runs the pending callback with fresh copies of the configs, so each session has its own caches. */
    @SuppressWarnings("unchecked")
    public void prepare(Database db, Map daoConfigMap) {
        InitCallback callback;
        synchronized (DaoSession2.class) {
            callback = sPending;
            sPending = null;
        }
        if (callback == null) {
            return;
        }
        Map<Class<?>, DaoConfig> copies = new HashMap<>();
        for (Object o : daoConfigMap.entrySet()) {
            Map.Entry<Class<?>, DaoConfig> entry = (Map.Entry<Class<?>, DaoConfig>) o;
            copies.put(entry.getKey(), entry.getValue().clone());
        }
        callback.onInit(copies, this);
    }

    /** Registers the provider's DAOs (getItems) under their entity classes (getSelectedItems), pairwise. */
    @SuppressWarnings("unchecked")
    public void register(DataProvider2 provider) {
        ArrayList daos = provider.getItems();
        ArrayList entities = provider.getSelectedItems();
        int n = Math.min(daos.size(), entities.size());
        for (int i = 0; i < n; i++) {
            Object dao = daos.get(i);
            if (dao instanceof AbstractDao) {
                registerDao((Class) entities.get(i), (AbstractDao) dao);
            }
        }
    }

    /** Ends a provider's setup: a callback that was not used is dropped. */
    public void complete() {
        synchronized (DaoSession2.class) {
            sPending = null;
        }
    }

    /** Drops the identity caches of all DAOs. */
    public void clear() {
        for (AbstractDao<?, ?> dao : getAllDaos()) {
            dao.detachAll();
        }
    }
}
