/*
 * The dark-mode choice of the app: 0 light, 1 dark, 2 follow the system, kept in the app's
 * preferences under "RX_DarkModeOption" (light until chosen). The target is the skin to load for
 * the choice ("night" for dark, "" for the default skin), and applyDarkMode loads it through the
 * skin manager, which reports to the listener.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

import com.yuntongxun.plugin.common.AppMgr;

import skin.support.SkinCompatManager;

public final class DarkModeManager {

    public static final int MODE_LIGHT = 0;
    public static final int MODE_DARK = 1;
    public static final int MODE_FOLLOW_SYSTEM = 2;
    public static final String KEY_OPTION = "RX_DarkModeOption";
    public static final String SKIN_NIGHT = "night";

    private DarkModeManager() {
    }

    public static int getDarkMode() {
        return AppMgr.getSharedPreferences().getInt(KEY_OPTION, MODE_LIGHT);
    }

    /** The skin for the stored choice, the system's night setting deciding for "follow". */
    public static String getDarkModeTarget(Context context) {
        int mode = getDarkMode();
        boolean dark;
        if (mode == MODE_FOLLOW_SYSTEM) {
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            dark = night == Configuration.UI_MODE_NIGHT_YES;
        } else {
            dark = mode == MODE_DARK;
        }
        return dark ? SKIN_NIGHT : "";
    }

    public static void applyDarkMode(String target, SkinCompatManager.SkinLoaderListener listener) {
        if (target == null || target.isEmpty()) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        SkinCompatManager.getInstance().loadSkin(target, listener, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
    }
}
