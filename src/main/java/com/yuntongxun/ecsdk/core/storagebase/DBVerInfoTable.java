/*
 * The database's version table: ECSqliteDB checks it first when a database opens. It makes the
 * table if missing and records the current schema version once.
 */
package com.yuntongxun.ecsdk.core.storagebase;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class DBVerInfoTable {

	private static final String TAG = ECLogger.getLogger(DBVerInfoTable.class);

	public static final String TABLE = "DBVerInfo";
	public static final int DB_VERSION = 1;

	public static boolean checkDBInfoTable(ECSqliteDB db) {
		if (!db.startExecSQL("CREATE TABLE IF NOT EXISTS " + TABLE
				+ " ( id INTEGER PRIMARY KEY, version INT )")) {
			ECLogger.e(TAG, "create version table failed");
			return false;
		}
		Cursor cursor = db.startRawQuery("SELECT version FROM " + TABLE + " WHERE id = ?",
				new String[]{"1"});
		if (cursor == null) {
			return false;
		}
		try {
			if (cursor.moveToFirst()) {
				return true;
			}
		} finally {
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("version", DB_VERSION);
		return db.startInsert(TABLE, null, values) != -1;
	}
}
