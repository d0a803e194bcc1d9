/*
 * Network a device of the account is on, as the engine reports it (0..6 in this order).
 */
package com.yuntongxun.ecsdk;

public enum ECNetworkType {
    ECNetworkType_NONE, ECNetworkType_WIFI, ECNetworkType_GPRS, ECNetworkType_3G, ECNetworkType_4G, ECNetworkType_LAN, ECNetworkType_OTHER
}
