/*
 * Network state of the device for the SDK: whether a network is connected, and its kind as the
 * engine's network code (the order of ECNetworkType: 0 none, 1 Wi-Fi, 2 GPRS/2G, 3 3G, 4 4G,
 * 5 LAN, 6 other).
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.yuntongxun.ecsdk.ECNetworkType;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

public final class NetStatusUtil {

    private static final String TAG = ECLogger.getLogger(NetStatusUtil.class);

    private NetStatusUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The engine's code of the connected network; 0 when none is connected. */
    public static int transferNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return ECNetworkType.ECNetworkType_NONE.ordinal();
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ECNetworkType.ECNetworkType_WIFI.ordinal();
            case ConnectivityManager.TYPE_ETHERNET:
                return ECNetworkType.ECNetworkType_LAN.ordinal();
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype()).ordinal();
            default:
                return ECNetworkType.ECNetworkType_OTHER.ordinal();
        }
    }

    /** The network type for the engine's code (0..6); codes out of range read as OTHER. */
    public static ECNetworkType getNetworkObj(int code) {
        ECNetworkType[] types = ECNetworkType.values();
        return code >= 0 && code < types.length ? types[code] : ECNetworkType.ECNetworkType_OTHER;
    }

    private static ECNetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ECNetworkType.ECNetworkType_GPRS;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return ECNetworkType.ECNetworkType_4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return ECNetworkType.ECNetworkType_OTHER;
            default:
                return ECNetworkType.ECNetworkType_3G;
        }
    }

    /** Logs the active network (type, subtype, state) and returns the same text. */
    public static String dumpNetStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        String status = info == null ? "no active network"
                : "type=" + info.getTypeName() + " subtype=" + info.getSubtypeName() + " state=" + info.getState();
        ECLogger.d(TAG, "[dumpNetStatus] %s", status);
        return status;
    }
}
