/*
 * Callback that receives a container view and a yf0 and returns a yf0.
 */
package app.core;

import android.view.View;

import app.core.yf0;

public interface WindowInsetsListener2 {
    yf0 onApplyInsets(View container, yf0 insets);
}
