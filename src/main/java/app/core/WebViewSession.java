/*
 * Screen state of one web page activity that the page's layout and JavaScript depend on: whether
 * the soft keyboard is showing (followed while the page is started: attach/register on start,
 * detach on stop) and the rotation the page asked for (setRotation: 0, 90, 180 or 270 degrees;
 * any other value follows the sensor).
 */
package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class WebViewSession {
    /** The keyboard counts as shown when it covers more than this part of the window height. */
    private static final float KEYBOARD_RATIO = 0.15f;

    private final Activity activity;
    private View root;
    private boolean showing;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (root == null) {
                return;
            }
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight();
            showing = height > 0 && (height - visible.bottom) > height * KEYBOARD_RATIO;
        }
    };

    private WebViewSession(Activity activity) {
        this.activity = activity;
    }

    public static WebViewSession getInstance(Activity activity) {
        return new WebViewSession(activity);
    }

    public static WebViewSession create(Activity activity) {
        return new WebViewSession(activity);
    }

    /** Starts following the keyboard of the activity's window. */
    public void attach(Activity activity) {
        detach();
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void register(Activity activity) {
        attach(activity);
    }

    public void detach() {
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            root = null;
        }
    }

    /** Whether the soft keyboard was showing at the last layout. */
    public boolean isShowing() {
        return showing;
    }

    public boolean isKeyboardShowing() {
        return showing;
    }

    public void unregister() {
        detach();
    }

    /**
     * Lets the page turn with the device: bit 1 allows portrait, bit 2 landscape (3 = both, by the
     * sensor).
     */
    public void start(int orientations) {
        int orientation;
        switch (orientations) {
            case 1:
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                break;
            case 2:
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            default:
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                break;
        }
        activity.setRequestedOrientation(orientation);
    }

    /** Stops following the keyboard (start's rotation stays with the stopped activity). */
    public void stop() {
        detach();
    }

    /** Whether the activity is laid out in landscape now. */
    public boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setRotation(int degrees) {
        int orientation;
        switch (degrees) {
            case 0:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case 90:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case 180:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case 270:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                break;
        }
        activity.setRequestedOrientation(orientation);
    }
}
