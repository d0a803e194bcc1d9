/*
 * Code timing helpers for the SDK's debug traces. TestTime starts a clock when made;
 * getTestTime gives the milliseconds passed since.
 */
package com.yuntongxun.ecsdk.core.algorithm;

import android.os.SystemClock;

public class ECCodeInfo {

	public static class TestTime {

		private final long mStart;

		public TestTime() {
			mStart = SystemClock.elapsedRealtime();
		}

		public long getTestTime() {
			return SystemClock.elapsedRealtime() - mStart;
		}
	}
}
