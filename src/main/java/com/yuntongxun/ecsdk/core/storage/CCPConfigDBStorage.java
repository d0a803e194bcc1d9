/*
 * Key-value settings in the userinfo table (id, type, value) of ConfigStorage: set stores a value
 * as text with its type, get reads it back as that type or gives the default.
 */
package com.yuntongxun.ecsdk.core.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;

import java.util.HashMap;

public class CCPConfigDBStorage {

	private static final String TAG = ECLogger.getLogger(CCPConfigDBStorage.class);
	private static final String TABLE = "userinfo";

	private static final int TYPE_INT = 1;
	private static final int TYPE_LONG = 2;
	private static final int TYPE_STRING = 3;
	private static final int TYPE_BOOLEAN = 4;
	private static final int TYPE_FLOAT = 5;
	private static final int TYPE_DOUBLE = 6;

	private final ECSqliteDB mSqliteDB;
	private final HashMap<Integer, Object> mCache = new HashMap<>();

	public CCPConfigDBStorage(ECSqliteDB db) {
		mSqliteDB = db;
	}

	public synchronized Object get(int id, Object defObj) {
		if (mCache.containsKey(id)) {
			return mCache.get(id);
		}
		if (mSqliteDB == null) {
			return defObj;
		}
		Cursor cursor = mSqliteDB.startRawQuery("SELECT type, value FROM " + TABLE + " WHERE id = ?",
				new String[]{String.valueOf(id)});
		if (cursor == null) {
			return defObj;
		}
		try {
			if (!cursor.moveToFirst()) {
				return defObj;
			}
			Object value = parse(cursor.getInt(0), cursor.getString(1));
			if (value == null) {
				return defObj;
			}
			mCache.put(id, value);
			return value;
		} finally {
			cursor.close();
		}
	}

	public synchronized void set(int id, Object value) {
		int type = typeOf(value);
		if (type == 0) {
			ECLogger.e(TAG, "unsupported value type for id " + id);
			return;
		}
		mCache.put(id, value);
		if (mSqliteDB == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("type", type);
		values.put("value", String.valueOf(value));
		mSqliteDB.startReplace(TABLE, null, values);
	}

	private static int typeOf(Object value) {
		if (value instanceof Integer) return TYPE_INT;
		if (value instanceof Long) return TYPE_LONG;
		if (value instanceof String) return TYPE_STRING;
		if (value instanceof Boolean) return TYPE_BOOLEAN;
		if (value instanceof Float) return TYPE_FLOAT;
		if (value instanceof Double) return TYPE_DOUBLE;
		return 0;
	}

	private static Object parse(int type, String text) {
		if (text == null) {
			return null;
		}
		try {
			switch (type) {
				case TYPE_INT: return Integer.valueOf(text);
				case TYPE_LONG: return Long.valueOf(text);
				case TYPE_STRING: return text;
				case TYPE_BOOLEAN: return Boolean.valueOf(text);
				case TYPE_FLOAT: return Float.valueOf(text);
				case TYPE_DOUBLE: return Double.valueOf(text);
				default: return null;
			}
		} catch (NumberFormatException e) {
			ECLogger.e(TAG, "bad stored value " + text);
			return null;
		}
	}
}
