/*
 * The app's own text size: the font scale chosen in the settings (ECPreferenceSettings
 * APP_FONT_SIZE, 1.0 = the system's). getMode is 2 while a scale other than 1.0 is chosen, and
 * apply puts that scale into an activity's resources again (a configuration change resets it).
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

public class ScreenConfig {

    public static final int MODE_SYSTEM = 0;
    public static final int MODE_APP_FONT = 2;

    private ScreenConfig() {
    }

    public static float getFontScale() {
        if (AppMgr.getAppContext() == null) {
            return 1.0f;
        }
        return AppMgr.getSharedPreferences().getFloat(ECPreferenceSettings.APP_FONT_SIZE.getId(),
                (Float) ECPreferenceSettings.APP_FONT_SIZE.getDefaultValue());
    }

    public static int getMode() {
        return Float.compare(getFontScale(), 1.0f) == 0 ? MODE_SYSTEM : MODE_APP_FONT;
    }

    @SuppressWarnings("deprecation")
    public static void apply(Activity activity) {
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.fontScale = getFontScale();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
