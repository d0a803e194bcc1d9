/*
 * Sets the status bar color and icon tone for a window. setLightStatusBar derives the icon choice
 * from the color's approximate luminance. applyStatusBar does nothing for fullscreen windows or
 * when ExcludeFlags.exclude is set, and otherwise delegates to the shared color setter and
 * StatusBarIconHelper.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
	public static final int DEFAULT_COLOR = 0;
	static final StatusBarColorSetter IMPL = new StatusBarColorHelper();
	
	public static void setLightStatusBar(Activity activity,int statusColor){
		// Only very bright colors, with luminance above 225, are passed on as needing dark icons.
		// For example, pure white scores 255 and mid gray 128 scores 128.
		boolean isDark = getColorLuminance(statusColor)>225;
		Window window = activity.getWindow();
		applyStatusBar(window,statusColor,isDark);
	}
	
	public static void applyStatusBar(Window window, int statusColor, boolean isDark) {
		// Skipping fullscreen windows leaves both the color and the icon tone unchanged when the
		// status bar is hidden.
		if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0 || ExcludeFlags.exclude) {
          return;
        }
		
		IMPL.setStatusBarColor(window, statusColor);
        StatusBarIconHelper.setDarkIcons(window, isDark);
	}
	
	// 近似亮度，范围 0-255
	public static int getColorLuminance(int color) {
        // The weights add up to 128, so shifting right by 7 divides by 128. Pure white gives
        // 255*128 >> 7 = 255, and black gives 0.
        return (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15) >> 7;
    }
}
