/*
 * Whether the system already exempts the app from battery optimizations (Doze), which the
 * background-running settings screen shows and asks for.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public final class BatteryOptimizationUtils {

    private BatteryOptimizationUtils() {
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
