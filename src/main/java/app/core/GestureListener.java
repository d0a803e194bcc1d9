/*
 * Gestures on the floating ball of the remote Android screen. A tap on the ball opens the control
 * pop-up (and closes the view pop-up); while the keyboard image is shown under the ball, a tap on
 * that image opens the soft keyboard for the remote desktop view. A long press opens the view
 * pop-up with screenshot, recording and rotation.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;
import com.brivatia.sunlogincontroldemo.remotedesktop.View.AndroidBall;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AndroidBall ball;
    public final RemoteAndroidActivity activity;
    public final ActivityHolder holder;

    public GestureListener(AndroidBall ball, RemoteAndroidActivity activity, ActivityHolder holder) {
        this.ball = ball;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        int ballSize = DeviceUtils.dpToPx(43, activity);
        if (ball.keyboardVisible && e.getY() > ballSize) {
            activity.desktopView.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(activity.desktopView, InputMethodManager.SHOW_FORCED);
            }
            return true;
        }
        if (activity.viewPopView != null) {
            activity.viewPopView.setVisibility(View.INVISIBLE);
        }
        activity.controlPopView.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        if (activity.viewPopView != null) {
            activity.viewPopView.setVisibility(View.VISIBLE);
        }
    }
}
