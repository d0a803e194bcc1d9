/*
 * Caches the minimum keyboard height in pixels, read once from the min_keyboard_height dimension
 * resource.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.R;

public class KeyboardHeightHelper {
    private static int MAX_PANEL_HEIGHT = 0;
    private static int MIN_PANEL_HEIGHT = 0;
    private static int MIN_KEYBOARD_HEIGHT = 0;
    private static int LAST_SAVE_KEYBOARD_HEIGHT = 0;

    public static int getMinKeyboardHeight(Context context) {
        // Zero means not yet loaded, so a resource that resolves to 0 is read again on every call.
        if (MIN_KEYBOARD_HEIGHT == 0) {
            MIN_KEYBOARD_HEIGHT =
                    context.getResources().
                            getDimensionPixelSize(R.dimen.min_keyboard_height);
        }

        return MIN_KEYBOARD_HEIGHT;
    }
}
