/*
 * A floating, draggable view that draws a 43dp ball image and, while keyboardVisible is true, a
 * second 43dp keyboard image 2dp below it. Every touch event goes first to the externally assigned
 * gestureDetector, which must be set before the first touch because it is used without a null
 * check. Dragging then moves the androidBall of the RemoteAndroidActivity in activityHolder by the
 * raw pointer delta. On release the code clamps it vertically and animates it to the nearer side
 * edge.
 */
package com.brivatia.sunlogincontroldemo.remotedesktop.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

import app.core.ActivityHolder;
import app.core.DeviceUtils;

public class AndroidBall extends View {
    public ActivityHolder activityHolder;
    /**
     * Screen-space pointer position from the previous DOWN or MOVE event. Raw coordinates keep
     * deltas correct while the view's own translation changes under the finger.
     */
    public float lastRawX;
    public float lastRawY;
    public GestureDetector gestureDetector;
    /**
     * When true, onDraw adds the keyboard icon under the ball. Assigning it does not redraw by
     * itself.
     */
    public boolean keyboardVisible = false;

    public AndroidBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored so onDraw can load resources and convert dp to pixels.
        this.context = context;
    }

    public AndroidBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AndroidBall(Context context) {
        super(context);
        this.context = context;
    }

    public Context context;

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Save and restore bracket the drawing so the canvas state is left as it was received.
        canvas.save();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.android_ball);
        // A null source rect scales the whole bitmap into a 43x43 dp square at the view's
        // top-left, whatever the drawable's pixel size.
        RectF imageRectF = new RectF(0, 0, DeviceUtils.dpToPx(43, context), DeviceUtils.dpToPx(43, context));
        canvas.drawBitmap(bitmap, null, imageRectF, null);
        if (keyboardVisible) {
            Bitmap keyboardBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.android_keyboard);
            // The keyboard icon spans from 45dp (43 plus a 2dp gap) to 88dp. At density 2 that is
            // y=90..176 px.
            RectF imageKeyboardRectF = new RectF(0, DeviceUtils.dpToPx(43, context) + DeviceUtils.dpToPx(2, context), DeviceUtils.dpToPx(43, context), DeviceUtils.dpToPx(43, context) * 2 + DeviceUtils.dpToPx(2, context));
            canvas.drawBitmap(keyboardBitmap, null, imageKeyboardRectF, null);
        }
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final ActivityHolder holder = activityHolder;
        // The detector sees every event, including those that drive the drag. Returning true below
        // consumes the stream so MOVE and UP keep arriving.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Incremental delta since the last event: a previous raw X of 100 and a current
                // one of 130 give dx 30, added to translationX.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if (holder != null) {
                    RemoteAndroidActivity remoteAndroidActivity = (RemoteAndroidActivity) holder.activity;
                    remoteAndroidActivity.androidBall.setTranslationX(remoteAndroidActivity.androidBall.getTranslationX() + dx);
                    // Horizontal movement is never limited here. Vertical movement applies only
                    // when heading up while translationY is above 0, or down while it is below
                    // screen height plus 54.
                    if (dy < 0 && remoteAndroidActivity.androidBall.getTranslationY() > 0
                            || dy > 0 && remoteAndroidActivity.androidBall.getTranslationY() < DeviceUtils.getScreenHeight(remoteAndroidActivity.activity) + 54) {
                        remoteAndroidActivity.androidBall.setTranslationY(remoteAndroidActivity.androidBall.getTranslationY() + dy);
                    }
                }
                // Updating the anchor after every move keeps each delta relative to the previous
                // event, not to ACTION_DOWN.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (holder != null) {
                    RemoteAndroidActivity remoteAndroidActivity = (RemoteAndroidActivity) holder.activity;

                    // On release, translationY is clamped into the range 0 to screen height.
                    if (remoteAndroidActivity.androidBall.getTranslationY() < 0) {
                        remoteAndroidActivity.androidBall.setTranslationY(0);
                    } else if (remoteAndroidActivity.androidBall.getTranslationY() > DeviceUtils.getScreenHeight(remoteAndroidActivity.getApplication())) {
                        remoteAndroidActivity.androidBall.setTranslationY(DeviceUtils.getScreenHeight(remoteAndroidActivity.activity));
                    }
                    // Snap to the nearer side of the screen
                    if (remoteAndroidActivity.androidBall.getTranslationX() < DeviceUtils.getScreenWidth(remoteAndroidActivity.activity) / 2) {
                        ObjectAnimator animator = new ObjectAnimator();
                        animator = ObjectAnimator.ofFloat(remoteAndroidActivity.androidBall, "translationX", 0);
                        animator.setDuration(500);
                        animator.start();
                    } else {
                        ObjectAnimator animator = new ObjectAnimator();
                        animator = ObjectAnimator.ofFloat(remoteAndroidActivity.androidBall, "translationX", DeviceUtils.getScreenWidth(remoteAndroidActivity.activity) - DeviceUtils.dpToPx(43, remoteAndroidActivity.activity));
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
        }
        // Always consumes the event, so no parent or click handling runs for this view.
        return true;
    }
}
