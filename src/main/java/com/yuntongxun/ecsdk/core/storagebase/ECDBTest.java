/*
 * Times and logs SQL calls for debugging, but TEST is false and nothing shown sets it, so every
 * method returns at once. When enabled, init starts a timer and counts calls. test then logs that
 * count, the elapsed time, a flag when inside a transaction, cursor row count and traversal time,
 * the SQL and a stack trace. All state is static and shared, so overlapping calls mix their
 * timings.
 */
package com.yuntongxun.ecsdk.core.storagebase;

import android.database.Cursor;

import com.yuntongxun.ecsdk.core.algorithm.ECCodeInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

public class ECDBTest {

	private static final String TAG = ECLogger.getLogger(ECDBTest.class);
	private static boolean TEST = false;
	private static int mCount = 0;
	private static ECCodeInfo.TestTime mTestTime;
	private static int mCursorCount = 0;
	private static long cuTime = 0;

	public static void init() {
		if (!TEST) {
			return;
		}
		mTestTime = new ECCodeInfo.TestTime();
		mCount++;
	}

	/**
	 * Reads mTestTime, so it must follow init for the same operation; ECSqliteDB calls init at the
	 * start of each operation.
	 */
	public static void test(String sql, Cursor cursor, int transactionTicket) {
		if (!TEST) {
			return;
		}
		long time = mTestTime.getTestTime();
		StringBuilder s = new StringBuilder("[" + mCount + "][" + time + "]");
		if (transactionTicket != 0) {
			s.append("[INTRANS]");
		}
		if (cursor != null) {
			testCursor(cursor);
			s.append("[cuCnt:" + mCursorCount + ",cuTime:" + cuTime + "]");
		}
		s.append("[" + sql + "]--");
		s.append(ECSDKUtils.getStack());
		ECLogger.d(TAG, s.toString());
	}

	private static void testCursor(Cursor cursor) {
		if (!TEST) {
			return;
		}
		if (cursor == null) {
			return;
		}

		mCursorCount = cursor.getCount();
		ECCodeInfo.TestTime st = new ECCodeInfo.TestTime();

		// Visits every row to time a full traversal, then moves back to the first row.
		for (int i = 0; i < mCursorCount; i++) {
			cursor.moveToPosition(i);
		}
		cursor.moveToFirst();
		cuTime = st.getTestTime();
	}

}
