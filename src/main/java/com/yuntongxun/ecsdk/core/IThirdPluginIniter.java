/*
 * Abstract base for third-party plugins. Subclasses supply a name and an init that takes an app
 * key, and may override getStartVersion, which returns a fixed string by default.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

public abstract class IThirdPluginIniter {

	protected Context context;
	public IThirdPluginIniter(Context context) {
		this.context = context;
	}

	public abstract String getName();

	public String getStartVersion() {
		return "6.4.2.4";
	}

	public abstract void init(String appkey);
}
