/*
 * Plugin initializer reported under the name "BQMM". Its init writes a debug log line, and if
 * logging throws, it logs the exception message instead.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class BQMMIniter extends IThirdPluginIniter {
	private static final String TAG = ECLogger.getLogger(BQMMIniter.class);


	public BQMMIniter(Context context) {
		super(context);
	}

	@Override
	public void init(String key) {
		try {
			ECLogger.d(TAG, "start init bqmm found key is invaild then return");
		} catch (Exception e) {
			ECLogger.d(TAG, "init bmqq plugin failed could not found support jar,"
					+ "exception is"+ e.getLocalizedMessage());
		}
	}

	@Override
	public String getName() {
		return "BQMM";
	}


}
