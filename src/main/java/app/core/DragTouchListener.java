/*
 * Lets the user drag a floating window and, on release, can animate it to a side edge or back to
 * its configured offset. A press records the raw start point. Each move shifts the stored position
 * by the finger's change since the previous event. A release decides whether the gesture went
 * beyond the touch slop and then picks an animation from the configured move type. Position
 * changes go to the optional view state listener, and the return value is the controller's handled
 * flag.
 */
package app.core;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    final FloatWindowController floatWindow;
    /**
     * Raw screen coordinates of the previous event, which each move measures its change from.
     */
    float lastX;
    float lastY;
    float changeX = 0.0f;
    float changeY = 0.0f;
    /**
     * Latest position from a move. If no move has happened yet, newY is still 0, so the edge slide
     * clamps Y to 10.
     */
    int newX = 0;
    int newY = 0;

    public DragTouchListener(FloatWindowController floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override // android.view.View.OnTouchListener
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        int motionEventAction = event.getAction();
        // Action 0 is ACTION_DOWN. It stores the controller's down point and this listener's last
        // point, so the first move measures from the press.
        if (motionEventAction == 0) {
            FloatWindowController window = this.floatWindow;
            FloatWindowController.setDownX(window, event.getRawX());
            FloatWindowController.setDownY(window, event.getRawY());
            this.lastX = event.getRawX();
            this.lastY = event.getRawY();
            FloatWindowController.onTouchDown(window);
        } else if (motionEventAction == 1) {
            FloatWindowController window = this.floatWindow;
            FloatWindowController.setUpX(window, event.getRawX());
            FloatWindowController.setUpY(window, event.getRawY());
            // On ACTION_UP (action 1), moved is true when either axis travelled more than the
            // touch slop. For example, down at x 100 and up at x 112 with a slop of 8 gives 12 >
            // 8, so moved.
            FloatWindowController.setMoved(window, Math.abs(FloatWindowController.getUpX(window) - FloatWindowController.getDownX(window)) > FloatWindowController.getTouchSlop(window) || Math.abs(FloatWindowController.getUpY(window) - FloatWindowController.getDownY(window)) > FloatWindowController.getTouchSlop(window));
            int type = FloatWindowController.getConfig(window).mMoveType;
            // Move types other than 3 and 4 leave the window where the drag ended.
            if (type == 3) {
                // slide horizontally to the nearer screen edge
                ViewPosition viewPosition = FloatWindowController.getPosition(window);
                int startX = viewPosition.getX();
                int position;
                // Width + 2*startX exceeds the screen width exactly when the view's centre is
                // right of the screen's middle. With a screen of 1080 and a width of 200, startX
                // 500 gives 1200, so the target is 880 minus the right margin. startX 300 gives
                // 800, so the left margin.
                if (v.getWidth() + (startX * 2) > ScreenUtils.getScreenWidth(FloatWindowController.getConfig(window).mApplicationContext)) {
                    position = (ScreenUtils.getScreenWidth(FloatWindowController.getConfig(window).mApplicationContext) - v.getWidth()) - FloatWindowController.getConfig(window).mSlideRightMargin;
                } else {
                    position = FloatWindowController.getConfig(window).mSlideLeftMargin;
                }
                final FloatWindowController target = this.floatWindow;
                final View view = v;
                // The animator is stored on the controller before the listener is attached and the
                // controller starts it.
                FloatWindowController.setAnimator(target, ValueAnimator.ofInt(startX, position));
                FloatWindowController.getAnimator(target).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                    public final void onAnimationUpdate(ValueAnimator it) {
                        int value = ((Integer) it.getAnimatedValue()).intValue();
                        FloatWindowController.getPosition(target).setX(value);
                        // keep the view vertically inside the screen
                        if (DragTouchListener.this.newY < 10) {
                            // Writing back newY keeps later frames from re-clamping against a
                            // stale value.
                            DragTouchListener.this.newY = 10;
                            FloatWindowController.getPosition(target).setY(DragTouchListener.this.newY);
                        }
                        // The lower bound is the screen height minus the view height, so the
                        // bottom edge stays on screen.
                        if (DragTouchListener.this.newY > ScreenUtils.getScreenHeight(FloatWindowController.getConfig(DragTouchListener.this.floatWindow).mApplicationContext) - view.getHeight()) {
                            DragTouchListener dragTouchListener = DragTouchListener.this;
                            dragTouchListener.newY = ScreenUtils.getScreenHeight(FloatWindowController.getConfig(dragTouchListener.floatWindow).mApplicationContext) - view.getHeight();
                            FloatWindowController.getPosition(target).setY(DragTouchListener.this.newY);
                        }
                        ViewStateListener viewStateListener = FloatWindowController.getConfig(target).mViewStateListener;
                        if (viewStateListener != null) {
                            // Reports the animated X with the Y taken from the release event, not
                            // the clamped newY.
                            viewStateListener.onPositionChanged(value, (int) FloatWindowController.getUpY(target));
                        }
                    }
                });
                FloatWindowController.startAnimator(target);
            } else if (type == 4) {
                // move back to the configured offset
                final FloatWindowController target = this.floatWindow;
                // Named property holders let x and y animate together and be read back by name in
                // the listener.
                FloatWindowController.setAnimator(target, ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("x", FloatWindowController.getPosition(target).getX(), FloatWindowController.getConfig(target).xOffset), PropertyValuesHolder.ofInt("y", FloatWindowController.getPosition(target).getY(), FloatWindowController.getConfig(target).yOffset)));
                FloatWindowController.getAnimator(target).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                    public final void onAnimationUpdate(ValueAnimator it) {
                        int x = ((Integer) it.getAnimatedValue("x")).intValue();
                        int y = ((Integer) it.getAnimatedValue("y")).intValue();
                        FloatWindowController.getPosition(target).setPosition(x, y);
                        ViewStateListener viewStateListener = FloatWindowController.getConfig(target).mViewStateListener;
                        if (viewStateListener != null) {
                            viewStateListener.onPositionChanged(x, y);
                        }
                    }
                });
                FloatWindowController.startAnimator(target);
            }
        } else if (motionEventAction == 2) {
            // Action 2 is ACTION_MOVE. Adding only the change since the previous event makes the
            // window follow the finger.
            this.changeX = event.getRawX() - this.lastX;
            this.changeY = event.getRawY() - this.lastY;
            FloatWindowController window = this.floatWindow;
            this.newX = (int) (FloatWindowController.getPosition(window).getX() + this.changeX);
            int intValue = (int) (FloatWindowController.getPosition(window).getY() + this.changeY);
            this.newY = intValue;
            FloatWindowController.getPosition(window).setPosition(this.newX, intValue);
            ViewStateListener viewStateListener = FloatWindowController.getConfig(window).mViewStateListener;
            if (viewStateListener != null) {
                viewStateListener.onPositionChanged(this.newX, this.newY);
            }
            // Refreshed after applying, so the next move measures only its own change.
            this.lastX = event.getRawX();
            this.lastY = event.getRawY();
        }
        // Other actions change nothing and still return the controller's handled flag.
        return FloatWindowController.isHandled(this.floatWindow);
    }
}
