/*
 * After the on-screen mouse is released, keeps it on screen vertically and animates it to the
 * nearer side horizontally. Unless the activity is active, it also shifts the remote desktop's
 * display rectangle so it leaves no gap at the bottom or right edge. All dp offsets are converted
 * to pixels with DeviceUtils.dpToPx using the activity instance.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.Rect;

import com.brivatia.sunlogin.view.RemoteDesktopView;
import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;
import com.brivatia.sunlogincontroldemo.remotedesktop.View.Mouse;

public final class MouseSnapListener
implements Mouse.OnSnapListener {
    public final RemoteDesktopActivity activity;

    public MouseSnapListener(RemoteDesktopActivity remoteDesktopActivity) {
        this.activity = remoteDesktopActivity;
    }

    @Override
    public final void snapToEdge() {
        RemoteDesktopActivity remoteDesktopActivity = this.activity;
        // Clamps translationY to the range from -61 dp to screen height minus 95 dp. For example,
        // on a 2000 px screen at density 3, where 95 dp is 285 px, a translationY of 1900 becomes
        // 1715.
        if (remoteDesktopActivity.mouse.getTranslationY() + DeviceUtils.dpToPx(61, remoteDesktopActivity.instance) < 0.0f) {
            remoteDesktopActivity.mouse.setTranslationY(-DeviceUtils.dpToPx(61, remoteDesktopActivity.instance));
        } else if (remoteDesktopActivity.mouse.getTranslationY() + DeviceUtils.dpToPx(95, remoteDesktopActivity.instance) > DeviceUtils.getScreenHeight(remoteDesktopActivity.instance)) {
            remoteDesktopActivity.mouse.setTranslationY(DeviceUtils.getScreenHeight(remoteDesktopActivity.instance) - DeviceUtils.dpToPx(95, remoteDesktopActivity.instance));
        }
        int n = DeviceUtils.getScreenWidth(remoteDesktopActivity.instance);
        // Snap the mouse to the nearer horizontal edge
        if (n / 2 > remoteDesktopActivity.mouse.getTranslationX() + DeviceUtils.dpToPx(78, remoteDesktopActivity.instance)) {
            new ObjectAnimator();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(remoteDesktopActivity.mouse, "translationX", new float[]{DeviceUtils.dpToPx(-61, remoteDesktopActivity.instance)});
            objectAnimator.setDuration(500L);
            // Both animations last 500 ms and report to the activity's displayListener.
            objectAnimator.addListener(remoteDesktopActivity.displayListener);
            objectAnimator.start();
        } else {
            new ObjectAnimator();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(remoteDesktopActivity.mouse, "translationX", new float[]{DeviceUtils.getScreenWidth(remoteDesktopActivity.instance) - DeviceUtils.dpToPx(95, remoteDesktopActivity.instance)});
            objectAnimator.setDuration(500L);
            objectAnimator.addListener(remoteDesktopActivity.displayListener);
            objectAnimator.start();
        }
        if (remoteDesktopActivity.active) return;
        // Applies only when the content is at least as tall as the screen and its bottom sits
        // above the screen bottom. The rectangle is moved down until the two meet; for example,
        // bottom 1800 on a 2000 px screen shifts by 200.
        if (remoteDesktopActivity.desktopView.displayRect.height() >= DeviceUtils.getScreenHeight(remoteDesktopActivity.instance) && remoteDesktopActivity.desktopView.displayRect.bottom < DeviceUtils.getScreenHeight(remoteDesktopActivity.instance)) {
            RemoteDesktopView desktopView = remoteDesktopActivity.desktopView;
            Rect displayRect = desktopView.displayRect;
            displayRect.offset(0, DeviceUtils.getScreenHeight(desktopView.getContext()) - displayRect.bottom);
        }
        // A right edge short of the screen width is likewise moved right to meet it, with no size
        // condition.
        if (remoteDesktopActivity.desktopView.displayRect.right < DeviceUtils.getScreenWidth(remoteDesktopActivity.instance)) {
            RemoteDesktopView desktopView = remoteDesktopActivity.desktopView;
            Rect displayRect = desktopView.displayRect;
            displayRect.offset(DeviceUtils.getScreenWidth(desktopView.getContext()) - displayRect.right, 0);
        }
    }
}
