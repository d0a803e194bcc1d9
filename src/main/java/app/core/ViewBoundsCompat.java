/*
 * Sets a view's bounds through View.setLeftTopRightBottom, called from a nested holder class. The
 * first NoSuchMethodError clears the shared static flag, so every later call on any instance does
 * nothing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsCompat extends ViewUtilsApi21 {
    public static boolean useNativeBounds = true;
    @SuppressLint("NewApi")
    @Override
    public void setBoundsCompat(View view, int left, int top, int right, int bottom) {
        if (useNativeBounds) {
            try {
                ViewBoundsApi.setBounds(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                useNativeBounds = false;
            }
        }
    }

    public static final class ViewBoundsApi {
        public static void setBounds(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
