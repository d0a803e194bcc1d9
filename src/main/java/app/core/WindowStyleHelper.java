/*
 * The window look of the app's ordinary (not translucent) screens: an opaque white background
 * under the content, a white status bar with dark icons, and the app's text size.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class WindowStyleHelper {

    private WindowStyleHelper() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        StatusBarHelper.setLightStatusBar(activity, Color.WHITE);
        if (ScreenConfig.getMode() == ScreenConfig.MODE_APP_FONT) {
            ScreenConfig.apply(activity);
        }
    }
}
