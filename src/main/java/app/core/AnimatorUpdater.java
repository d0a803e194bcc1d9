/*
 * Animator update listener whose mode picks between two targets: mode 0 forwards each frame to the
 * chatting footer bar, and any other mode fades a DrawerLayout scrim.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooterBar;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ViewGroup target;

    public AnimatorUpdater(int i, ViewGroup viewGroup) {
        this.mode = i;
        this.target = viewGroup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                CCPChattingFooterBar.updateSendBtnWidth((CCPChattingFooterBar) target, valueAnimator);
                return;
            default:
                // Any mode other than 0 casts the target to DrawerLayout, so the target has to be
                // one.
                DrawerLayout drawer = (DrawerLayout) this.target;
                int i = ColorConstants.defaultAlpha;
                // The alpha comes from lerpInt over the animated fraction, with
                // ColorConstants.defaultAlpha and 0 as the bounds, and is applied to a fixed base
                // colour.
                drawer.setScrimColor(ColorUtils.withAlpha(-1728053248, InterpolationUtils.lerpInt(valueAnimator.getAnimatedFraction(), i, 0)));
                return;
        }
    }
}
