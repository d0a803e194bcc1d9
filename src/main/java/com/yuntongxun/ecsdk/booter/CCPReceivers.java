/*
 * Broadcast receivers of the SDK. ConnectionReceiver hears connectivity changes and, while the SDK
 * runs (ECDevice initialised), tells the engine the new network kind and address so that it
 * reconnects on the new network.
 */
package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;

public final class CCPReceivers {

    private static final String TAG = ECLogger.getLogger(CCPReceivers.class);

    private CCPReceivers() {
    }

    public static class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }
            int netType = NetStatusUtil.transferNetType(context);
            ECLogger.d(TAG, "[ConnectionReceiver] network changed, type %d , connected %b", netType,
                    NetStatusUtil.isConnected(context));
            if (ECDevice.isInitialized()) {
                NativeInterface.setNetworkType(netType, -1, ECSDKUtils.getHostIp(), "");
            }
        }
    }
}
