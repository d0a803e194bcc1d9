/*
 * Process-wide holder for the database session. init() builds a DaoSession2 from the given
 * AppDatabase and every registered DatabaseHelperDelegate, and getDao and getDatabase read from
 * the stored session and master. addTask collects DaoHelper objects that release() releases and
 * clears. getDao returns null until init() has run.
 */
package app.core;

import java.util.ArrayList;

public class DatabaseManager {
	private DaoSession mDaoSession;
	private static DatabaseManager mInstance;
	private String mDatabaseUser;
	private LongSparseList<DaoHelper<?>> array = new LongSparseList<>();
	private AbstractDaoMaster daoMaster;
	
	private DatabaseManager() {}

	public static DatabaseManager getInstance() {
		if (mInstance == null) {
			synchronized (DatabaseManager.class) {
				mInstance = new DatabaseManager();
			}
		}
		return mInstance;
	}
	
	public final void addTask(DaoHelper<?> task) {
		LongSparseList<DaoHelper<?>> array = this.array;
		// The key is the current size, so keys rise with each append; a key not greater than the
		// last stored key goes through put instead.
		long key = array.size();
		int count = array.count;
		if (count != 0 && key <= array.keys[count - 1]) {
			array.put(key, task);
		} else {
			if (array.garbage && count >= array.keys.length) {
				array.gc();
			}
			int index = array.count;
			if (index >= array.keys.length) {
				// 计算扩容后的容量
				int byteSize = (index + 1) * 8;
				// Capacity grows to the first (1 << shift) - 12 bytes that fits (index + 1) * 8;
				// e.g. index 4 needs 40 bytes, which rounds up to 52 and gives 6 slots.
				for (int shift = 4; shift < 32; shift++) {
					int ideal = (1 << shift) - 12;
					if (byteSize <= ideal) {
						byteSize = ideal;
						break;
					}
				}
				int newSize = byteSize / 8;
				long[] newKeys = new long[newSize];
				Object[] newValues = new Object[newSize];
				long[] oldKeys = array.keys;
				// Existing entries are copied to the same positions before the new slot at index
				// is written.
				System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
				Object[] oldValues = array.values;
				System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
				array.keys = newKeys;
				array.values = newValues;
			}
			array.keys[index] = key;
			array.values[index] = task;
			array.count = index + 1;
		}
	}
	
	public final EntityDao getDao(Class<?> entity) {
		DaoSession mSession = this.mDaoSession;
		if (mSession != null) {
			return mSession.getDao(entity);
		}
		return null;
	}

	public final AbstractDaoMaster getDaoMaster() {
		return this.daoMaster;
	}

	public final DaoSessionSource getDatabase() {
		AbstractDaoMaster mMaster = this.daoMaster;
		if (mMaster == null) {
			return null;
		}
		return mMaster.db;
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

			DataProvider mProvider = delegate.getProvider();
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
			DaoHelper helper = (DaoHelper) array.getAt(null, idx);
			if (helper != null) {
				helper.release();
			}
		}
		array.clear();
	}
}
