/*
 * Process-wide holder for the database session. init() builds a DaoSession2 from the given
 * AppDatabase and every registered DatabaseHelperDelegate, and getDao and getDatabase read from
 * the stored session and master. addTask collects DaoHelper objects that release() releases and
 * clears. getDao returns null until init() has run.
 */
package app.core;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class DatabaseManager {
	private DaoSession2 mDaoSession;
	private static volatile DatabaseManager mInstance;
	private String mDatabaseUser;
	private LongSparseArray<DaoHelper<?>> array = new LongSparseArray<>();
	private AbstractDaoMaster daoMaster;
	
	private DatabaseManager() {}

	public static DatabaseManager getInstance() {
		if (mInstance == null) {
			synchronized (DatabaseManager.class) {
				if (mInstance == null) {
					mInstance = new DatabaseManager();
				}
			}
		}
		return mInstance;
	}
	
	public final void addTask(DaoHelper<?> task) {
		// The key is the current size, so keys rise with each append.
		array.append(array.size(), task);
	}
	
	public final AbstractDao getDao(Class<?> entity) {
		DaoSession2 mSession = this.mDaoSession;
		if (mSession != null) {
			return mSession.getDao(entity);
		}
		return null;
	}

	public final AbstractDaoMaster getDaoMaster() {
		return this.daoMaster;
	}

	public final Database getDatabase() {
		AbstractDaoMaster mMaster = this.daoMaster;
		if (mMaster == null) {
			return null;
		}
		return mMaster.db;
	}

	public final DaoSession2 getDaoSession() {
		return mDaoSession;
	}

	public final String getDatabaseUser() {
		return mDatabaseUser;
	}

	public final void init(AppDatabase master, String database) {
		this.daoMaster = master;

		// For each non-null delegate, its provider is initialised, then prepared, registered and
		// completed on one shared session, in that order.
		DaoSession2 mSession = new DaoSession2(master.db);

		ArrayList<DatabaseHelperDelegate> mAllDelegate = AppDatabase.mList;
		for (DatabaseHelperDelegate delegate : mAllDelegate) {
			if (delegate == null) {
				continue;
			}

			DataProvider2 mProvider = delegate.createHelper();
			mProvider.init();

			mSession.prepare(master.db, master.daoConfigMap);

			mSession.register(mProvider);

			mSession.complete();
		}

		// Stored only after every provider has been registered.
		mDaoSession = mSession;

		mDatabaseUser = database;
	}

	public final void release() {
		// The session and user name are kept; only the master and the collected helpers are
		// dropped.
		this.daoMaster = null;
		int dbSize = array.size();
		if (dbSize == 0) return;

		for (int idx = 0; idx < dbSize; ++idx) {
			DaoHelper helper = array.valueAt(idx);
			if (helper != null) {
				helper.release();
			}
		}
		array.clear();
	}
}
