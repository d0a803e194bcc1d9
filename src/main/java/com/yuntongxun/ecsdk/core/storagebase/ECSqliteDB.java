/*
 * Wraps one SQLiteDatabase so that errors and a closed database give -1, false or null instead of
 * exceptions. initECDatabase opens the file, checks version info through DBVerInfoTable, then runs
 * the create SQL of every registered IFactory in one transaction, so factories must be added
 * before it. Transactions use a static ticket: beginTransaction returns a ticket that must be
 * passed to setTransactionSuccessful and endTransaction. Because the ticket is static, only one
 * transaction can be open at a time across all instances.
 */
package com.yuntongxun.ecsdk.core.storagebase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.HashMap;

public class ECSqliteDB {

	private final static String TAG = ECLogger.getLogger(ECSqliteDB.class);
	/**
	 * Shared by all instances and keyed by type; adding a factory with a type already present
	 * replaces the earlier one.
	 */
	private static HashMap<Integer, IFactory> iFactoryMap = new HashMap<Integer, IFactory>();
	/**
	 * 0 means no transaction is open; any other value is the ticket of the single open
	 * transaction.
	 */
	private static int transactionTicket = 0;

	public static void addIFactory(IFactory PHPertyFactory, int type) {
		iFactoryMap.put(type, PHPertyFactory);
	}

	private static boolean checkTables(ECSqliteDB storage) {
		int ticket = storage.beginTransaction();
		// HashMap gives no fixed order, so one factory's SQL must not depend on tables created by
		// another.
		for (IFactory sqliteFactory : iFactoryMap.values()) {
			String[] sqls = sqliteFactory.buildSql();
			for (String sql : sqls) {
				boolean ret = storage.startExecSQL(sql);
				// Ending without marking success makes SQLite roll back all tables created so far
				// in this pass.
				if (!ret) {
					storage.endTransaction(ticket);
					return false;
				}
			}

		}
		storage.setTransactionSuccessful(ticket);
		storage.endTransaction(ticket);
		return true;
	}

	private SQLiteDatabase mSqLiteDatabase;

	public int beginTransaction() {
		// A second begin is refused with -1 instead of nesting.
		if (transactionTicket != 0) {
			ECLogger.e(TAG, "ERROR beginTransaction transactionTicket:"
					+ transactionTicket);
			return -1;
		}
		if (mSqLiteDatabase != null) {
			mSqLiteDatabase.beginTransaction();
			// The current time is cut to an int and, if negative, its sign bit is cleared; for
			// example 0x80000005 becomes 5.
			transactionTicket = (int) ECSDKUtils.nowMilliSecond();
			if (transactionTicket < 0) {
				transactionTicket &= 0x7FFFFFFF;
			}
			ECLogger.d(TAG, "beginTransaction succ ticket:" + transactionTicket);
		}
		// With no open database nothing begins and 0 is returned, which endTransaction(0) then
		// accepts.
		return transactionTicket;
	}

	public void close() {
		if (mSqLiteDatabase == null) {
			return;
		}
		mSqLiteDatabase.close();
		// Setting the field to null makes every start* method return its failure value until
		// initECDatabase opens a database again.
		mSqLiteDatabase = null;
	}

	public int endTransaction(int iTransactionTicket) {
		// A wrong or stale ticket is refused with -1 and the open transaction stays open.
		if (iTransactionTicket != transactionTicket) {
			ECLogger.e(TAG, "ERROR endTransaction ticket:"
					+ iTransactionTicket + " transactionTicket:" + transactionTicket);
			return -1;
		}
		if (mSqLiteDatabase != null) {
			mSqLiteDatabase.endTransaction();
			ECLogger.d(TAG, "endTransaction succ transactionTicket:"
					+ transactionTicket);
			// The ticket is cleared only when there is an open database to end the transaction on.
			transactionTicket = 0;
		}
		return 0;
	}

	public SQLiteStatement getSQLiteStatement(String sql) {
		// Precondition: the database must be open; there is no null check here, so a closed
		// instance throws NullPointerException.
		return mSqLiteDatabase.compileStatement(sql);
	}

	public boolean initECDatabase(String path) {
		// A null or empty path skips opening entirely and still returns true.
		if (!ECSDKUtils.isNullOrNil(path)) {
			ECLogger.i(TAG, "InitDb :" + path);
			if (mSqLiteDatabase != null) {
				mSqLiteDatabase.close();
			}
			try {
				mSqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(path,
						null);
				// The version check must pass before any factory tables are created.
				if (!DBVerInfoTable.checkDBInfoTable(this)) {
					ECLogger.e(TAG, "check DB version failed");
					return false;
				}
				if (!checkTables(this)) {
					ECLogger.e(TAG, "check Tables failed");
					return false;
				}
			} catch (Exception e) {
				ECLogger.e(TAG, "createDB failed: " + e.getMessage());
				return false;
			}
		}
		return true;
	}

	public int setTransactionSuccessful(int iTransactionTicket) {
		if (iTransactionTicket != transactionTicket) {
			ECLogger.e(TAG, "ERROR setTransactionSuccessful ticket:"
					+ iTransactionTicket + " transactionTicket:" + transactionTicket);
			return -1;
		}
		if (mSqLiteDatabase != null) {
			// Only marks the transaction; the commit happens in endTransaction.
			mSqLiteDatabase.setTransactionSuccessful();
			ECLogger.d(TAG, "setTransactionSuccessful succ transactionTicket:" + transactionTicket);
		}
		return 0;
	}

	public int startDelete(String table, String whereClause, String[] whereArgs) {
		if (mSqLiteDatabase != null) {
			try {
				// Returns the number of rows deleted, so -1 for errors or a closed database stays
				// distinct from 0 rows.
				return mSqLiteDatabase.delete(table, whereClause, whereArgs);
			} catch (Exception e) {
				ECLogger.e(TAG, "update delete :" + e.getMessage());
				return -1;
			}
		}
		return -1;
	}

	public boolean startExecSQL(String sql) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// Null or empty SQL returns false, which makes checkTables abort and roll back.
				if (!ECSDKUtils.isNullOrNil(sql)) {
					mSqLiteDatabase.execSQL(sql);
					return true;
				}
			} catch (Exception e) {
				ECLogger.e(TAG, "execSQL Error :" + e.getMessage());
			}
		}
		return false;
	}

	public long startInsert(String table, String nullColumnHack,
			ContentValues values) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// SQLiteDatabase.insert returns the new row id, or -1 on a constraint conflict.
				long res = mSqLiteDatabase.insert(table, nullColumnHack,
						values);
				ECDBTest.test(table, null, transactionTicket);
				return res;
			} catch (Exception e) {
				ECLogger.e(TAG, "insert Error :" + e.getMessage());
			}
		}
		return -1;
	}

	public Cursor startQuery(String table, String selection,
			String[] selectionArgs, String orderBy) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// A null column list selects all columns.
				Cursor cursor = mSqLiteDatabase.query(table, null, selection,
						selectionArgs, null, null, orderBy);
				ECDBTest.test(table, cursor, transactionTicket);
				ECLogger.d(TAG, "startQuery Error debug: cursor" + cursor);
				return cursor;
			} catch (Exception e) {
				ECLogger.d(TAG, "query Error debug:" + e.getMessage()) ;
				ECLogger.e(TAG, "query Error :" + e.getMessage());
			}
		}
		return null;
	}

	public Cursor startRawQuery(String sql, String[] selectionArgs) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// The caller owns the returned cursor and must close it.
				Cursor cursor = mSqLiteDatabase.rawQuery(sql, selectionArgs);
				ECDBTest.test(sql, cursor, transactionTicket);
				return cursor;
			} catch (Exception e) {
				ECLogger.e(TAG, "startRawQuery Error :" + e.getMessage());
				return null;
			}
		}
		return null;
	}

	public long startReplace(String table, String nullColumnHack,
			ContentValues initialValues) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// replace deletes any row that conflicts on a unique key and then inserts,
				// returning the new row id.
				long res = mSqLiteDatabase.replace(table, nullColumnHack,
						initialValues);
				ECDBTest.test(table, null, transactionTicket);
				return res;
			} catch (Exception e) {
				ECLogger.e(TAG, "repalce  Error :" + e.getMessage());
			}
		}
		return -1;
	}

	public int startUpdate(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		ECDBTest.init();
		if (mSqLiteDatabase != null) {
			try {
				// Returns the number of rows changed.
				int void_id = mSqLiteDatabase.update(table, values,
						whereClause, whereArgs);
				ECDBTest.test(table, null, transactionTicket);
				return void_id;
			} catch (Exception e) {
				ECLogger.e(TAG, "update Error :" + e.getMessage());
			}
		}
		return -1;

	}

}
