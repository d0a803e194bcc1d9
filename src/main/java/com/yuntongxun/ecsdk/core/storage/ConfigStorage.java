/*
 * Forwards integer-keyed config reads and writes to a CCPConfigDBStorage built over the given
 * database, and through ConfigFactory supplies the SQL that creates the userinfo table (id, type,
 * value) that this storage relies on.
 */
package com.yuntongxun.ecsdk.core.storage;

import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storagebase.IFactory;

/**
 * Config storage.
 *
 *
 */
public class ConfigStorage extends CCPStorage {
	public Object get(int id) {
		return mConfigDBStorage.get(id, null);
	}
	
	public Object get(int id, Object defObj) {
		return mConfigDBStorage.get(id, defObj);
	}

	public static final String[] CREATE_SQL = new String[]{
			"CREATE TABLE IF NOT EXISTS userinfo ( id INTEGER PRIMARY KEY, type INT, value TEXT )" };

	private CCPConfigDBStorage mConfigDBStorage;

	public ConfigStorage(ECSqliteDB stg) {
		mConfigDBStorage = new CCPConfigDBStorage(stg);
	}
	
	public void set(int id, Object value) {
		mConfigDBStorage.set(id, value);
	}
	
	/**
	 * An instance registered with ECSqliteDB.addIFactory has CREATE_SQL run by checkTables when
	 * the database is opened.
	 */
	public static class ConfigFactory implements IFactory {
		@Override
		public String[] buildSql() {
			return CREATE_SQL;
		}
	}
}
