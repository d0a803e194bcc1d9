/*
 * Plugin initializer reported under the name "RedPacket". The red packet opens only when the
 * engine's login answer carried a red-packet token for this account (ThirdPluginDataCache's
 * hasRedPacket); otherwise it stays closed. Payment itself is not part of the SDK: the app's
 * payment side decides, and it answers unpaid here.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class RedPacketIniter extends IThirdPluginIniter {
	private static final String TAG = ECLogger.getLogger(RedPacketIniter.class);

	public RedPacketIniter(Context context) {
		super(context);
	}

	@Override
	public void init(String key) {
		Boolean open = ThirdPluginDataCache.getBValue("hasRedPacket");
		if (open == null || !open) {
			ECLogger.d(TAG, "red packet not open for this account");
			return;
		}
		ECLogger.d(TAG, "red packet open, token time %s", ThirdPluginDataCache.getValue("timestamp"));
	}

	@Override
	public String getName() {
		return "RedPacket";
	}
}
