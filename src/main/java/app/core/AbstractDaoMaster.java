/*
 * Base for a DAO master that holds the database wrapper, a fixed schema version of 37 and an empty
 * config map keyed by DAO class for subclasses to fill.
 */
package app.core;

import java.util.HashMap;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import java.util.Map;

public abstract class AbstractDaoMaster {
    protected final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap;
    protected final DatabaseHolder db;
    protected final int schemaVersion;

    public AbstractDaoMaster(DatabaseHolder dbHolder) {
        this.db = dbHolder;
        this.schemaVersion = 37;
        this.daoConfigMap = new HashMap<>();
    }
}
