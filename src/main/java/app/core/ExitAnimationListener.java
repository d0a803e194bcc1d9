/*
 * Exit callback handed to ImagePreviewAnimation.animateOut by SightVideoPlayUI.animateBack, beside
 * the PreviewAnimationEndListener that finishes the activity; it keeps the activity it belongs to.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI;

public final class ExitAnimationListener implements ImagePreviewAnimation.ExitCallback {
    final SightVideoPlayUI activity;

    public ExitAnimationListener(SightVideoPlayUI activity) {
        this.activity = activity;
    }
}
