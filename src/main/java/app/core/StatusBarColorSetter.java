/*
 * How StatusBarCompat colours a window's status bar; StatusBarColorHelper is the one way there is.
 */
package app.core;

import android.view.Window;

public interface StatusBarColorSetter {
    void setStatusBarColor(Window window, int color);
}
