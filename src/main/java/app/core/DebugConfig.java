/*
 * Debug switch of the meeting screens: while it is on they show the per-member stream details
 * (ssrc labels, codec and bitrate reports) and read the engine's media reports. It follows the
 * application's debuggable flag, so release builds keep those details hidden.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        Context context = AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Same as isDebug. */
    public static boolean isDebugMode() {
        return isDebug();
    }

    /** Same as isDebug. */
    public static boolean isEnabled() {
        return isDebug();
    }
}
