/*
 * A video renderer that the user can drag inside a RelativeLayout and tap. setVideoSize must be
 * called first: it sizes the view, places it near the top-right corner, caches the screen size and
 * sets the largest margins allowed. onTouchEvent then records the press point and time, shifts
 * leftMargin and topMargin by each finger movement within those limits, and reports a click to the
 * stored listener when the release comes soon after the press.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;

import app.core.BackwardSupportUtil;
import app.core.Logger6;

public class MovableVideoView extends ECTextureViewRenderer {
    /**
     * Raw screen coordinates of the last pointer position acted on. ACTION_DOWN sets them and each
     * applied move resets them, so every move adds only the distance since the one before.
     */
    private float mRawX;
    private float mRawY;
    /**
     * Press time in ms. It stays 0 until the first ACTION_DOWN, so a release seen before any press
     * never counts as a click.
     */
    private long mTime;
    private int mWidthPadding;
    private int mHeightPadding;
    /**
     * These are filled only while mScreenWidth is 0, so every later setVideoSize call reuses the
     * size read the first time.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private View.OnClickListener mOnClickListener;
    public static final String TAG = "RongXin.MovableVideoView";

    public MovableVideoView(Context context) {
        this(context, null);
    }

    public MovableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int mWidth = 240;
    int mHeight = 320;

    public final void setVideoSize(int aWidth, int aHeight) {
        mWidth = aWidth;
        mHeight = aHeight;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (mScreenWidth == 0) {
            mScreenWidth = windowManager.getDefaultDisplay().getWidth();
            mScreenHeight = windowManager.getDefaultDisplay().getHeight();
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
        // Example: with a 60 px status bar and 12 dp equal to 30 px, topMargin is 90. For a 1080
        // px screen and a width of 240, leftMargin is 1080 - 240 - 90 + 60 = 810, which leaves a
        // 30 px gap at the right edge.
        layoutParams.topMargin = BackwardSupportUtil.dipToPx(12, getContext()) + BackwardSupportUtil.getStatusBarHeight(getContext());
        layoutParams.leftMargin = (mScreenWidth - mWidth - layoutParams.topMargin) + BackwardSupportUtil.getStatusBarHeight(getContext());
        setLayoutParams(layoutParams);

        mHeightPadding = mScreenHeight - mHeight;
        mWidthPadding = mScreenWidth - mWidth;

        windowManager.getDefaultDisplay().getMetrics(dm);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Logger6.logVerboseTagged(TAG, "event: " + event.getAction());

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                mTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                // a release within 300 ms of the press counts as a click
                long downTime = System.currentTimeMillis();
                if (mTime != 0 && downTime - mTime < 300) {
                    if (downTime - mTime >= 0 && mOnClickListener != null) {
                        mOnClickListener.onClick(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                final float xDistance = event.getRawX() - this.mRawX;
                final float yDistance = event.getRawY() - this.mRawY;
                // Moves of at most 1 px on both axes are not applied and fall through to the
                // superclass. The stored point is kept, so several tiny moves add up until one
                // passes the threshold.
                if (Math.abs(xDistance) > 1.0F || Math.abs(yDistance) > 1.0F) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this
                            .getLayoutParams();
                    // Example: leftMargin 810, the finger moves 300 px right and mWidthPadding is
                    // 840, so x = 1110 is clamped to 840.
                    int x = (int) (xDistance + layoutParams.leftMargin);
                    int y = (int) (yDistance + layoutParams.topMargin);
                    if (x < 0) {
                        x = 0;
                    } else if (x > mWidthPadding) {
                        x = mWidthPadding;
                    }
                    layoutParams.leftMargin = x;

                    if (y < 0) {
                        y = 0;
                    } else if (y > mHeightPadding) {
                        y = mHeightPadding;
                    }

                    layoutParams.topMargin = y;
                    this.setLayoutParams(layoutParams);
                    this.mRawX = event.getRawX();
                    this.mRawY = event.getRawY();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
