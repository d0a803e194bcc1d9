/*
 * Lets a video surface frame be dragged around its parent FrameLayout by touch, moving it by
 * rewriting its left and top margins. The constructor fixes a movement bound from the display
 * size, minus a strip kept free at the bottom. A touch down records where the finger and the view
 * started, and each move applies the clamped offset. On release, a short tap fires the click
 * listener, and the view then slides to the nearer side edge through a runnable that reposts
 * itself on the UI thread.
 */
package com.yuntongxun.plugin.conference.threeTee.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;

import app.core.BackwardSupportUtil;
import app.core.KeyboardHeightUtil;
import app.core.Logger6;

/**
 * 悬浮视频组件
 * @deprecated
 */
@Deprecated
public class VideoFloatWindowAVDView extends AVDSurfaceFrameLayout {

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; later finger deltas are measured from
     * this point.
     */
    private PointF mPointF = new PointF();
    /**
     * Layout margins of the view at ACTION_DOWN, to which the finger delta is added to get the new
     * position.
     */
    private Point mPoint = new Point();
    /**
     * Clamped release position, which the snap animation starts from.
     */
    private Point mInterval = new Point();
    /**
     * Upper bound for both margins: x is the display width and y the usable height, set once in
     * the constructor.
     */
    private Point mWindowPoint;

    /**
     * Snap target chosen at ACTION_UP, which the view reaches when the animation ends.
     */
    private Point resultPoint = new Point();

    private WindowManager mWindowManager;
    private View.OnClickListener mOnClickListener;

    private static final String TAG = "RongShi.MovableVideoView";


    public VideoFloatWindowAVDView(Context context) {
        this(context, null);
    }

    public VideoFloatWindowAVDView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // A fifth of the screen height plus a 7dp gap is kept free at the bottom; in portrait, the
        // height from KeyboardHeightUtil is also removed.
        int bottomWidgetHeight = height / 5;
        float offsetPixels = 7.0F;
        int bottomOffset = BackwardSupportUtil.dpToPxFloat(getContext(), offsetPixels);
        int screenHeight;
        if (ConferenceService.getInstance().orientation_landscape) {
            screenHeight = height - (bottomWidgetHeight + bottomOffset);
        } else {
            int proHeight = KeyboardHeightUtil.getHeight(getContext());
            screenHeight = height - (bottomWidgetHeight + bottomOffset + proHeight);
        }
        mWindowPoint = new Point(width, screenHeight);
        Logger6.logVerboseFormatted(TAG, "mWindowPoint %d , %d", mWindowPoint.x, mWindowPoint.y);

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Does nothing without a window manager; otherwise it relies on the layout params being
     * FrameLayout params.
     */
    public final void updateWindowPosition(int winX, int winY) {
        if (mWindowManager != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.leftMargin = winX;
            lp.topMargin = winY;
            Logger6.logVerboseTagged(TAG, "updateWindowPosition, x: " + lp.leftMargin + ", y: " + lp.topMargin);
            setLayoutParams(lp);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPointF.x = event.getRawX();
                mPointF.y = event.getRawY();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
                mPoint.x = lp.leftMargin;
                mPoint.y = lp.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // New margin = start margin + finger delta, clamped to [0, mWindowPoint]; e.g. a
                // start of 100 moved by +50 gives 150.
                int x = (int) Math.max(Math.min(mPoint.x + event.getRawX() - mPointF.x, mWindowPoint.x), 0);
                int y = (int) Math.max(Math.min(mPoint.y + event.getRawY() - mPointF.y, mWindowPoint.y - getHeight()), 0);
                updateWindowPosition(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // A release within 3dp of the press on both axes counts as a click, and the snap
                // below still runs.
                if (Math.abs(event.getRawX() - mPointF.x) < BackwardSupportUtil.dpToPxFloat(getContext(), 3)
                        && Math.abs(event.getRawY() - mPointF.y) < BackwardSupportUtil.dpToPxFloat(getContext(), 3)) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(this);
                    }
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                int winX = (int) Math.max(Math.min(rawX + mPoint.x - mPointF.x, mWindowPoint.x), 0);
                int winY = (int) Math.max(Math.min(rawY + mPoint.y - mPointF.y, mWindowPoint.y - getHeight()), 0);

                mInterval .x = winX;
                mInterval .y = winY;

                // snap to the nearer horizontal edge
                final int filletRadius = BackwardSupportUtil.dpToPxFloat(getContext(), 5);
                // Compares the view centre with the screen middle: with width 1080, view 300 and x
                // 200, 350 <= 540 snaps left to 5dp; with x 600, 750 snaps right to 1080-300-5dp.
                if (mInterval .x + getWidth() / 2 <= mWindowPoint.x / 2) {
                    resultPoint .x = filletRadius;
                } else {
                    resultPoint .x = mWindowPoint.x - getWidth() - filletRadius;
                }
                // Only the horizontal position snaps; y stays where the view was released.
                resultPoint .y = mInterval .y;

                // Start time of the 200 ms slide that mRunnable drives in 5 ms steps.
                mStartTime = System.currentTimeMillis();
                ECHandlerHelper.postDelayedRunnOnUI(mRunnable, 5);
                break;
            default:
                break;
        }
        // Consumes every event so that the rest of the gesture keeps arriving here.
        return true;
    }

    private long mStartTime;


    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress is elapsed time over 200 ms; e.g. 100 ms gives 0.5, so moving from x 600
            // towards a target of 775 lands at 687.
            float scale = (System.currentTimeMillis() - mStartTime) * 1.f / 200;
            if(scale <= 1.f){
                ECHandlerHelper.postDelayedRunnOnUI(mRunnable, 5);
                updateWindowPosition(
                        mInterval.x + (int) ((resultPoint.x * 1.f - mInterval.x) * scale),
                        mInterval.y + (int) ((resultPoint.y * 1.f - mInterval.y) * scale));
            }else{
                // Past 200 ms, the view is placed exactly on the target and the runnable stops
                // reposting.
                updateWindowPosition(resultPoint.x, resultPoint.y);
                onAnimationEnd();
            }
        }
    };
}
