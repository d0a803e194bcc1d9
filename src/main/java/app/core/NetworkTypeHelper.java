/*
 * Classifies the active connection as a string code. "0" means no context, no active network, or a
 * type other than 0 or 1. "1" means connection type 0. For type 1, "3" means a SIM is present,
 * CHANGE_NETWORK_STATE is granted and mobile data is enabled; anything else gives "2".
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class NetworkTypeHelper {
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "0";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            if (type == 0) {
                return "1";
            }
            if (type == 1) {
                try {
                    boolean z = true;
                    // SIM state 1 is TelephonyManager's SIM_STATE_ABSENT.
                    if (1 == ((TelephonyManager) context.getSystemService("phone")).getSimState()) {
                        z = false;
                    }
                    boolean z2 = ContextColors.checkSelfPermission(context, "android.permission.CHANGE_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
                    // Reaches getMobileDataEnabled by reflection. Any failure, including a null
                    // result on unboxing, is reported through Preconditions2 and gives "2".
                    Method declaredMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled", new Class[0]);
                    declaredMethod.setAccessible(true);
                    Boolean mobileDataEnabled = (Boolean) declaredMethod.invoke(connectivityManager, new Object[0]);
                    return (z && z2 && mobileDataEnabled) ? "3" : "2";
                } catch (Throwable th) {
                    Preconditions2.logException(th);
                }
                return "2";
            }
        }
        return "0";
    }
}
