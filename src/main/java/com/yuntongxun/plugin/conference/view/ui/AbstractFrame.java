/*
 * Base view for a participant tile that also acts as a MeetingVideoSink. It wraps a
 * YHCParticipantView supplied by the subclass to request, cancel, reset and mirror that member's
 * video. Every renderer operation first checks getRendererView() for null, so calls made before a
 * subclass has a renderer are skipped. Frame requests and resets also need the renderer's
 * mEmployee to be set. resetFrame shows the loading view before asking ConferenceService to reset
 * that member's video on the renderer's GL view. Taps are detected as in AVDAbstractFrame and
 * delivered to the abstract onSingleTap.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.Logger6;
import app.core.MeetingVideoSink;

public abstract class AbstractFrame extends FrameLayout implements MeetingVideoSink {

    private static final String TAG = "Acme.AbstractFrame";
    protected boolean isVisible = true;
    private GestureDetector mSingleTapGestureDetector;

    public AbstractFrame(Context context) {
        super(context);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public AbstractFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public AbstractFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Deprecated
    public abstract View getGlView();

    @Override
    public abstract NetMeetingMember getEmployee();

    public abstract YHCParticipantView getRendererView();

    public abstract void setEmployee(NetMeetingMember member);

    public abstract void onSingleTap();

    /**
     * Always cancels the small-frame stream; cancelRendererFrame lets the caller choose which
     * stream.
     */
    public final void cancelFrame() {
        Logger6.logVerboseTagged(TAG, "cancelFrame ");
        cancelRendererFrame(true);
    }

    /**
     * Passes true as the second cancelFrame flag, while AVDAbstractFrame.cancelFrame passes false.
     */
    public final void cancelRendererFrame(boolean isSmallFrame) {
        if (getRendererView() != null) {
            getRendererView().cancelFrame(isSmallFrame, true);
        }
    }

    public void setMirror(boolean isMirror) {
        if (getRendererView() != null) {
            getRendererView().setMirror(isMirror);
        }
    }

    /**
     * Needs both a renderer and a member bound to it. Otherwise nothing is requested and only an
     * error is logged.
     */
    public final void requestFrameWithOptions(boolean isSmallFrame, boolean force) {
        if (getRendererView() != null && getRendererView().mEmployee != null) {
            YHCParticipantView participantView = getRendererView();
            if (participantView != null) {
                participantView.requestFrame(isSmallFrame, force);
            }
        } else {
            Log.e(TAG, "requestFrame fail ");
        }
    }

    /**
     * Default request: the small frame, not forced.
     */
    public final void requestFrame() {
        requestFrameWithOptions(true, false);
    }

    /**
     * Without a member on the renderer it logs and returns before touching the loading view, so
     * the tile stays as it was. Without a renderer at all it does nothing.
     */
    public final void resetFrame() {
        if (getRendererView() != null) {
            YHCParticipantView participantView = getRendererView();
            NetMeetingMember employee = participantView.mEmployee;
            if (employee == null) {
                Logger6.logDebugTagged("类 Globex.YHCParticipantView 方法：", "resetFrame fail ");
                return;
            }
            Logger6.logVerboseFormatted("类 Globex.YHCParticipantView 方法：", "resetFrame %s", employee.getAccount());
            // Switches the tile to its loading state before the member's video is reset on the
            // renderer's GL view.
            participantView.showLoadingView();
            ConferenceService.resetMemberVideo(participantView.getGlView(), participantView.mEmployee);
        }
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final void logVideoFrameChange(String account, boolean hasFrame) {
        Log.i(TAG, " obtainVideoFrameChange account " + account + " , Result true");
    }

    /**
     * Every intercepted event goes to the tap detector before interception is decided, so taps on
     * child views still reach onSingleTap.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        mSingleTapGestureDetector.onTouchEvent(ev);
        return onInterceptHoverEvent(ev);
    }

    /**
     * Returning true keeps the remaining events of a gesture coming to this view, which the
     * detector needs to see the lift that ends a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mSingleTapGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Reports a tap on the lift of the finger without waiting to see whether a double tap follows.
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
