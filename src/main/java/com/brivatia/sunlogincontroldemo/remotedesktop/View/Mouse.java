/*
 * The remote desktop's virtual mouse: a floating view drawn as a mouse (body circle, a top and a
 * bottom bar, two button halves) whose top-left corner is the pointer. Dragging it moves the
 * remote pointer there (sendMouseMove, through the desktop view's picture mapping); a tap on its
 * left half clicks the left button, on its right half the right one. While held it opens (the
 * shape animates through MouseAnimatorListener, whose end sends message 2 to handler); on release
 * it closes again and asks snapListener to keep it at the screen's edge.
 */
package com.brivatia.sunlogincontroldemo.remotedesktop.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogin.view.RemoteDesktopView;

import app.core.MouseAnimatorListener;

public class Mouse extends View {

    /** Told when the mouse is let go, to keep it on screen. */
    public interface OnSnapListener {
        void snapToEdge();
    }

    /** Shape values, in dp, that MouseAnimatorListener animates (closed at 0, open at 1). */
    public float centerRad = 25.0f;
    public int topY = 71;
    public int bottomY = 97;
    public int topRad = -1;
    public float leftWidth = 2.0f;
    public int leftCenterX = -10;
    /** True from a press until the opening animation has ended (message 2) or closed again. */
    public boolean animating;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                animating = false;
            }
        }
    };
    public OnSnapListener snapListener;
    public RemoteDesktopJni desktopJni;
    public RemoteDesktopView desktopView;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragged;

    public Mouse(Context context) {
        super(context);
    }

    public Mouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        paint.setColor(Color.argb(200, 255, 255, 255));
        canvas.drawCircle(cx, dp(topY + (bottomY - topY) / 2f), dp(centerRad), paint);
        paint.setColor(Color.argb(220, 33, 150, 243));
        canvas.drawRect(cx - dp(leftWidth), dp(topY), cx - dp(leftCenterX) / 10f, dp(topY + Math.max(topRad, 0) + 4), paint);
        canvas.drawRect(cx + dp(leftCenterX) / 10f, dp(topY), cx + dp(leftWidth), dp(topY + Math.max(topRad, 0) + 4), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(cx - dp(2), dp(bottomY) - dp(4), cx + dp(2), dp(bottomY), paint);
        // the pointer: the top-left corner
        paint.setColor(Color.RED);
        canvas.drawCircle(0, 0, dp(4), paint);
    }

    /** The pointer (this view's top-left corner) in the remote desktop's coordinates, or null outside it. */
    private float[] pointer() {
        float[] point = {getX(), getY()};
        return desktopView != null && desktopView.containsPoint(point) ? point : null;
    }

    private void animateShape(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200L);
        animator.addUpdateListener(new MouseAnimatorListener(this));
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragged = false;
                animating = true;
                animateShape(0f, 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
                setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragged |= Math.abs(lastRawX - downRawX) > slop || Math.abs(lastRawY - downRawY) > slop;
                float[] moved = pointer();
                if (moved != null && desktopJni != null) {
                    desktopJni.sendMouseMove((int) moved[0], (int) moved[1], "");
                }
                return true;
            case MotionEvent.ACTION_UP:
                float[] at = pointer();
                if (!dragged && at != null && desktopJni != null) {
                    if (event.getX() < getWidth() / 2f) {
                        desktopJni.sendMouseLeftDown((int) at[0], (int) at[1]);
                        desktopJni.sendMouseLeftUp((int) at[0], (int) at[1]);
                    } else {
                        desktopJni.sendMouseRightDown((int) at[0], (int) at[1]);
                        desktopJni.sendMouseRightUp((int) at[0], (int) at[1]);
                    }
                }
                // fall through: the mouse closes and stays on screen
            case MotionEvent.ACTION_CANCEL:
                animateShape(1f, 0f);
                if (snapListener != null) {
                    snapListener.snapToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
