/*
 * A member tile that keeps the parent surface layout but turns off all interaction. It stretches
 * the member photo to fill the tile, ignores taps and click listeners, and leaves every touch
 * unhandled so gestures reach the views beneath it.
 */
package com.yuntongxun.plugin.conference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

/**
 * 小窗口，用于展示会议成员
 */
public class GridMeetMiniWindow extends TeleSurfaceFrameLayout {


    public GridMeetMiniWindow(Context context) {
        super(context);
        initView();
    }

    public GridMeetMiniWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GridMeetMiniWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public final void initView() {
        super.initView();
        // FIT_XY scales the photo to the view's exact width and height without keeping its aspect
        // ratio, so no empty bands appear around it.
        mTelAvatarView.mUserPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
    }


    @Override
    public final void onSingleTap() {

    }

    @Override
    public void setOnFrameClickListener(OnFrameClickListener onFrameClickListener) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves each touch unconsumed, so the event passes on to the parent or to
        // views behind this tile.
        return false;
    }
}
