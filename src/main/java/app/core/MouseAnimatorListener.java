/*
 * Drives the Mouse view's shape from an animator: each update maps the animated fraction linearly
 * onto six Mouse fields and redraws. At 0 it clears the animating flag. At 1 it logs the values,
 * pins them to their end values and sends message 2 to the mouse's handler.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Message;
import android.util.Log;

import com.brivatia.sunlogincontroldemo.remotedesktop.View.Mouse;

public final class MouseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Mouse mouse;

    public MouseAnimatorListener(Mouse mouse) {
        this.mouse = mouse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Mouse mouse;
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // Only an exact 0.0 fraction clears animating; at 0 the fields become 25, 71, 97, -1, 2
        // and -10.
        if (floatValue == 0.0f) {
            this.mouse.animating = false;
        }
        // The mapping is linear; at 0.5, for example, centerRad is 27.5, topY 44, bottomY 118,
        // topRad 6, leftWidth 7.5 and leftCenterX 24, with int casts truncating.
        this.mouse.centerRad = (5.0f * floatValue) + 25.0f;
        this.mouse.topY = (int) (71.0f - (54.0f * floatValue));
        this.mouse.bottomY = (int) (97.0f + (floatValue * 42.0f));
        this.mouse.topRad = (int) ((14.0f * floatValue) - 1.0f);
        mouse = this.mouse;
        this.mouse.leftWidth = 2.0f + (11.0f * floatValue);
        Mouse mouse2 = this.mouse;
        mouse2.leftCenterX = (int) ((69.0f * floatValue) - 10.0f);
        if (floatValue == 1.0f) {
            Log.i("MOUSE",
                    "centerRad : " +mouse.centerRad + "\n"
                            +" topY : " +mouse.topY + "\n"
                            +" bottomY: " +mouse.bottomY + "\n"
                            +" topRad : " +mouse.topRad + "\n"
                            +" left_with: " +mouse.leftWidth + "\n"
                            +" left_center_x: " +mouse2.leftCenterX);
            Mouse mouse3 = this.mouse;
            // These equal what the formulas give at 1.0 (30, 17, 139, 13, 13, 59), so the final
            // frame matches the animated path.
            mouse3.centerRad = 30.0f;
            mouse3.topY = 17;
            mouse3.bottomY = 139;
            mouse3.topRad = 13;
            mouse3.leftWidth = 13.0f;
            mouse3.leftCenterX = 59;
            Message message = Message.obtain(mouse2.handler);
            message.what = 2;
            message.sendToTarget();
        }
        this.mouse.invalidate();
    }
}
