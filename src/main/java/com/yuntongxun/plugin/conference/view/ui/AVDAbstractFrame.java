/*
 * Base view for one participant's video tile. It is a FrameLayout that passes taps to subclasses
 * and clears the shown frame through the subclass's YHCParticipantView. Subclasses supply the
 * renderer view and the NetMeetingMember it shows. Each constructor builds the same
 * GestureDetector, whose SingleTapListener calls the abstract onSingleTap. Touch events reach the
 * detector both while they are intercepted from children and when the frame handles them itself,
 * so a tap anywhere on the tile is seen.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import app.core.Logger6;

public abstract class AVDAbstractFrame extends FrameLayout implements IVideoRenderer.Listener {

    private static final String TAG = "Acme.AbstractFrame";
    public boolean isScreenVideo = false;
    public boolean mFrameActivate;
    protected boolean isVisible = true;
    private long mTime;
    private GestureDetector mSingleTapGestureDetector;

    public AVDAbstractFrame(Context context) {
        super(context);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public AVDAbstractFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public AVDAbstractFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public abstract YHCParticipantView getRendererView();

    public abstract NetMeetingMember getEmployee();

    public abstract void setEmployee(NetMeetingMember member);

    public abstract void onSingleTap();

    /**
     * Clears the renderer's current frame and does nothing while the subclass has no renderer
     * view. Passes true and false as the two cancelFrame flags, whereas AbstractFrame passes true
     * for the second.
     */
    public final void cancelFrame() {
        Logger6.logVerboseTagged(TAG, "cancelFrame ");

        Logger6.logVerboseTagged(TAG, "cancelFrame ");

        Logger6.logVerboseTagged(TAG, "cancelFrame ");

        if (getRendererView() != null) {
            getRendererView().cancelFrame(true, false);
        }
    }

    /**
     * Resolution changes reported by the renderer are ignored, and final keeps subclasses from
     * reacting to them.
     */
    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotationDegree) {
    }

    @Override
    public void onFirstFrameRendered() {

    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Feeds every intercepted event to the tap detector first, so taps over child views are still
     * recognised, then returns what onInterceptHoverEvent gives for the same event.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        mSingleTapGestureDetector.onTouchEvent(ev);
        return onInterceptHoverEvent(ev);
    }

    /**
     * Always returns true, so the frame keeps receiving the rest of a gesture after ACTION_DOWN.
     * Otherwise the detector would never see the lift that completes a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mSingleTapGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * onSingleTapUp fires on the lift of a tap without waiting to rule out a double tap.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            ECLogger.d(TAG, "onSingleTapUp");
            onSingleTap();
            return true;
        }
    }
}
