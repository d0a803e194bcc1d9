/*
 * Callbacks fired when an animation starts and when a view is shown or hidden.
 */
package app.core;

import android.view.View;

public interface AnimationCallback {
    void onAnimationStart();
    void onShow(View view);

    void onHide(View view);
}
