/*
 * Implements a floating video tile that the user drags around inside a FrameLayout parent. Its
 * position is stored as the left and top margins of its layout params. On release it animates to
 * the left or right edge over 200 ms. Raw touch points drive the drag, clamped to the bounds
 * computed in initWindowPoint. Releases are counted in a 500 ms window by TouchCounter, and
 * TouchHandler turns that count into a single or double click. toggleSmallIcon swaps the tile
 * between a small icon and live video, and requests or cancels frames to match.
 */
package com.yuntongxun.plugin.conference.threeTee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;

import app.core.AvdConfFragment;
import app.core.BackwardSupportUtil;
import app.core.KeyboardHeightUtil;
import app.core.Logger6;
import app.core.ViewCallbackDispatcher;

public class MovableVideoView extends AVDSurfaceFrameLayout {
    private static final String TAG="Confly.MovableVideoView";
    private View.OnClickListener mOnClickListener;
    private OnDoubleClickListener mOnDoubleClickListener;
    private WindowManager mWindowManager;
    private PointF mPointF=new PointF();
    private Point mPoint = new Point();
    /**
     * mWindowPoint holds the upper bounds for the margins and is set only by initWindowPoint.
     * mInterval is the clamped release position that the snap animation starts from.
     */
    private Point mWindowPoint,mInterval=new Point();
    private long mStartTime;
    private Point resultPoint = new Point();
    /**
     * Moves linearly from mInterval to resultPoint over 200 ms and reposts itself every 5 ms. At
     * 100 ms, interval is 0.5, so a start x of 300 and a target x of 13 give 300 + (int)(-143.5) =
     * 157.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public final void run() {
            long time = System.currentTimeMillis();
            long span = time - mStartTime;
            float interval = 1.0f * span / 200;

            // Once more than 200 ms have passed, the tile lands exactly on resultPoint, so
            // rounding in the interpolation never leaves it short.
            if (interval <= 1) {
                ECHandlerHelper.postDelayedRunnOnUI(mRunnable, 5l);
                updateWindowPosition(mInterval.x + (int) ((1.0f * resultPoint.x - mInterval.x) * interval),
                        mInterval.y + (int) ((1.0f * resultPoint.y - mInterval.y) * interval));
            } else {
                updateWindowPosition(resultPoint.x, resultPoint.y);
                onAnimationEnd();
            }
        }
    };
    private boolean mStartChange;
    private RefreshThread myThread;
    private volatile boolean mNotDestroy = true;
    private boolean isClick=true;

    public MovableVideoView(Context context){
        this(context,null);
    }

    public MovableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mStartChange = false;
        initWindowPoint();
    }

    public final void initWindowPoint() {
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);

        int width1 = dm.widthPixels;
        int height =dm.heightPixels;
        int height1;
        // The reserved strip is 7 dp plus a fifth of the screen height. For a 2000 px screen that
        // is 400 px plus 7 dp. In portrait, the navigation bar height is subtracted as well.
        int titleHeight=BackwardSupportUtil.dpToPxFloat(getContext(),7f)+height/5;
        if (ConferenceService.getInstance().orientation_landscape) {
            height1=height-titleHeight;
        } else {
            height1=height-titleHeight-KeyboardHeightUtil.getNavBarHeight(getContext());
        }
        // x is the full screen width and y the usable height; the tile's height is taken off at
        // drag time, since getHeight() is still 0 here in the constructor.
        mWindowPoint = new Point(width1,height1);
        Logger6.logVerboseFormatted(TAG, "mWindowPoint %d , %d", mWindowPoint.x, mWindowPoint.y);
    }

    public interface OnDoubleClickListener {
    }

    /**
     * isClick comes from the last ACTION_UP, so a release that moved 3 dp or more suppresses both
     * click kinds.
     */
    public final void notifyDoubleClick() {
        if(mOnDoubleClickListener!=null&&isClick){
            // the double-click listener carries the fragment that handles the event
            AvdConfFragment.onMovableVideoDoubleClick((AvdConfFragment) ((ViewCallbackDispatcher) mOnDoubleClickListener).target);
        }
    }

    public final void notifyClick() {
        if(mOnClickListener!=null&&isClick){
            mOnClickListener.onClick(this);
        }
    }

    /**
     * When the icon is hidden, this shows it, hides the member info and the four dividers, and
     * clears the background. Otherwise it does the reverse. mFrameActivate tracks whether frames
     * are flowing, so a request or a cancel happens only when the state actually changes.
     */
    public final void toggleSmallIcon(){
        if(videoSmallIcon!=null){
            boolean isSmallVideo=videoSmallIcon.getVisibility()==View.GONE;
            int visible = isSmallVideo ?View.GONE: View.VISIBLE;
            member_ll.setVisibility(visible);
            setFrameShown(!isSmallVideo);
            rootView.setBackgroundColor(getContext().getResources().getColor(isSmallVideo?R.color.transparent:R.color.yh_main_color));
            videoSmallIcon.setVisibility(isSmallVideo?View.VISIBLE:View.GONE);
            findViewById(R.id.surface_bottom_divider).setVisibility(isSmallVideo?View.GONE:View.VISIBLE);
            findViewById(R.id.surface_top_divider).setVisibility(isSmallVideo?View.GONE:View.VISIBLE);
            findViewById(R.id.surface_left_divider).setVisibility(isSmallVideo?View.GONE:View.VISIBLE);
            findViewById(R.id.surface_right_divider).setVisibility(isSmallVideo?View.GONE:View.VISIBLE);
            // Frame handling applies only to another member, compared by reference with the self
            // member, and only when that member's video is on.
            if(ConferenceService.getSelfMember()!=getEmployee()&&getEmployee()!=null){
                if(!isSmallVideo&&getEmployee().isVideoOn()&&!mFrameActivate){
                    doRequestFrame();
                } else if(isSmallVideo&&mFrameActivate&&getEmployee().isVideoOn()){
                    Logger6.logVerboseTagged("Ringo.AbstractFrame","cancelFrame ");
                    Logger6.logVerboseTagged("Ringo.AbstractFrame","cancelFrame ");
                    if(getRendererView()!=null){
                        getRendererView().cancelFrame(false,false);
                    }
                    mFrameActivate=false;
                }
            }
        }



    }


    /**
     * Position is written as FrameLayout margins, so the parent's layout params must be
     * FrameLayout.LayoutParams or the cast fails.
     */
    public final void updateWindowPosition(int x, int y) {
        if (mWindowManager != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            Logger6.logVerboseTagged(TAG, "updateWindowPosition, x: " + lp.leftMargin + ", y: " + lp.topMargin);
            setLayoutParams(lp);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mNotDestroy is the loop condition of RefreshThread. Clearing it on detach lets that
        // thread leave its loop.
        mNotDestroy = true;
    }


    @Override
    public final void onDetachedFromWindow() {
        mNotDestroy = false;
        myThread = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The refresh thread starts lazily on the first draw. Since myThread is reset only on
        // detach, it starts at most once per attachment.
        if (myThread == null) {
            myThread = new RefreshThread();
            myThread.start();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Records the raw finger point and the current margins as the drag origin. The 500 ms
            // tap window is scheduled only when no count is pending.
            case MotionEvent.ACTION_DOWN:
                mPointF.x = event.getRawX();
                mPointF.y = event.getRawY();
                FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) getLayoutParams();
                mPoint.x = ll.leftMargin;
                mPoint.y = ll.topMargin;
                if(mInTouchEventCount.touchCount==0){
                    postDelayed(mInTouchEventCount, 500);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // The new margin is the origin margin plus the finger delta, clamped to [0,
                // bound]. An origin of 100 moved by -150 gives -50, which clamps to 0.
                int x = (int) Math.max(Math.min(mPoint.x + event.getRawX() - mPointF.x,mWindowPoint.x ), 0);
                int y = (int) Math.max(Math.min(mPoint.y + event.getRawY() - mPointF.y,mWindowPoint.y - getHeight()), 0);
                updateWindowPosition(x, y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                isClick=(Math.abs(event.getRawX() - mPointF.x)< BackwardSupportUtil.dpToPxFloat(getContext(),3f))&&(Math.abs(event.getRawY() - mPointF.y)< BackwardSupportUtil.dpToPxFloat(getContext(),3f));
                mInTouchEventCount.touchCount++;
                // If the window already expired with no release counted, it was a long press. This
                // release's count is dropped so it cannot join the next window.
                if(mInTouchEventCount.isLongClick){
                    mInTouchEventCount.touchCount = 0;
                    mInTouchEventCount.isLongClick = false;
                }
                float diffX = event.getRawX();
                float diffY = event.getRawY();

                mInterval.x = (int) Math.max(Math.min(diffX + mPoint.x - mPointF.x,mWindowPoint.x ), 0);
                mInterval.y = (int) Math.max(Math.min(diffY + mPoint.y - mPointF.y,mWindowPoint.y - getHeight()), 0);

                int margin = BackwardSupportUtil.dpToPxFloat(getContext(),5f);
                // The side is chosen by comparing the tile's centre with half the x bound. For a
                // bound of 1080 and a width of 300 at x = 200, the centre is 350, which is at most
                // 540, so the tile goes to the 5 dp left margin. Otherwise x = 1080 - 300 -
                // margin.
                if((mInterval.x +getWidth()/2)<= (mWindowPoint.x/2)){
                    resultPoint.x = margin;
                } else {
                    resultPoint.x = mWindowPoint.x - getWidth() - margin;
                }
                // Only the horizontal position snaps; the vertical position stays where it was
                // released.
                resultPoint.y = mInterval.y;
                mStartTime = System.currentTimeMillis();
                ECHandlerHelper.postDelayedRunnOnUI(mRunnable, 5l);

                break;
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Stores the listener instead of passing it to View. Clicks reach it only through the tap
        // counting in notifyClick.
        mOnClickListener = l;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener l) {
        mOnDoubleClickListener = l;
    }




    TouchCounter mInTouchEventCount = new TouchCounter();
    TouchHandler mTouchEventHandler = new TouchHandler();

    public final class TouchCounter implements Runnable {
        public int touchCount = 0;
        public boolean isLongClick = false;


        @Override
        public final void run() {
            Message msg = new Message();
            if (touchCount == 0) {
                isLongClick = true;
                return;
            }
            msg.arg1 = touchCount;
            mTouchEventHandler.sendMessage(msg);
            touchCount = 0;
        }
    }

    /**
     * Created with the no-argument constructor, this handler is bound to the Looper of the thread
     * that builds the view.
     */
    public final class TouchHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            // Counts other than 1 or 2, such as a triple tap, are ignored.
            if (2 == msg.arg1) {
                notifyDoubleClick();
            } else  if(1==msg.arg1){
                notifyClick();
            }
        }
    }

    @Override
    public void setEmployee(NetMeetingMember employee) {
        super.setEmployee(employee);
        setVideoScalingType(VideoScaleType.ASPECT_FILL);
    }

    public final class RefreshThread extends Thread {
        @Override
        public final void run() {
            super.run();
            // Runs while the tile is attached, requesting a redraw every 500 ms whenever
            // mStartChange is true.
            while (mNotDestroy) {
                if (mStartChange) {
                    postInvalidate();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
