/*
 * Window transitions of the picture gallery screens: when a gallery is left with back, the
 * screen fades out over the one below instead of sliding. applyExitAnimation (personal centre
 * gallery) and applyBackAnimation (moments gallery) run right after the activity finished.
 */
package app.core;

import android.app.Activity;

public final class ActivityAnimationHelper {
    public static final ActivityAnimationHelper INSTANCE = new ActivityAnimationHelper();

    private ActivityAnimationHelper() {
    }

    public void applyExitAnimation(Activity activity) {
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    public void applyBackAnimation(Activity activity) {
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }
}
