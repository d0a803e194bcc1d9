/*
 * Base for services that need an Android Context, kept in mContext for subclasses.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

public class IService {
	protected Context mContext;

	public IService(Context context) {
		mContext = context;
	}

}
