/*
 * The system bars of an activity's window as the action bar layout needs them: getConfig gives
 * the status bar's height (the platform's status_bar_height), by which a content that draws
 * under a translucent status bar is moved down.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;

public class SystemBarTintManager {

    private final SystemBarConfig mConfig;

    public SystemBarTintManager(Activity activity) {
        mConfig = new SystemBarConfig(activity.getResources());
    }

    public SystemBarConfig getConfig() {
        return mConfig;
    }

    public static class SystemBarConfig {
        private final int mStatusBarHeight;

        SystemBarConfig(Resources res) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }
    }
}
