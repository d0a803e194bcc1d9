/*
 * Status bar of the app's screens. The standard look is a white bar with dark icons; immersive
 * screens draw under a transparent bar (initStatusBar, setTranslucent) and pad their content by
 * the bar's height (fitStatusBar, setStatusBarPadding). Colours can be set per screen.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The system status bar height in pixels; 25 dp when the system declares none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return DensityUtils.dpToPx(context, 25);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** The standard white bar. */
    public static void setStatusBarColor(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
    }

    private static void setSystemUiFlag(View decor, int flag, boolean on) {
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /** Dark icons and text, for light bars. */
    public static void setLightMode(Activity activity) {
        setSystemUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void initStatusBarText(Activity activity) {
        setLightMode(activity);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        setSystemUiFlag(decor, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 沉浸式状态栏: the immersive look. */
    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** Pads the screen's content by the bar height, so an immersive screen starts below it. */
    public static void setStatusBarPadding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setPadding(root.getPaddingLeft(), getStatusBarHeight(activity), root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    public static void fitStatusBar(Activity activity) {
        setStatusBarPadding(activity);
    }

    /** The standard look: white bar, dark icons. */
    public static void applyStatusBar(Activity activity) {
        setStatusBarColor(activity);
        setLightMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        applyStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        applyStatusBar(activity);
    }

    public static void setup(Activity activity) {
        applyStatusBar(activity);
    }

    public static void refresh(Activity activity) {
        applyStatusBar(activity);
    }

    /** Light icons on a dark bar when dark is set, dark icons otherwise. */
    public static void applyStatusBarStyle(boolean dark, Activity activity) {
        setSystemUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, !dark);
    }

    /** The same choice for the navigation bar's buttons. */
    public static void applyWindowBarStyle(boolean dark, Activity activity) {
        setSystemUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !dark);
    }
}
