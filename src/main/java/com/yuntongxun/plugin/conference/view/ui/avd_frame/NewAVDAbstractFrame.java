/*
 * Abstract base for a conference member's video frame layout. Each constructor builds a
 * GestureDetector around SingleTapListener, which logs every single tap-up and hands it to the
 * subclass's onSingleTap. The member accessors here hold no state, and the two renderer-listener
 * callbacks are final and empty, so subclasses cannot react to first-frame or resolution events
 * through them.
 */
package com.yuntongxun.plugin.conference.view.ui.avd_frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

/**
 * Base frame for a conference member's video view; forwards single taps to {@link #onSingleTap()}.
 */
public abstract class NewAVDAbstractFrame extends FrameLayout implements IVideoRenderer.Listener {
    private static final String TAG = "类 " + NewAVDAbstractFrame.class.getSimpleName() + " 方法:";
    public boolean   mFrameActivate;

    /**
     * Package-private, so code in this package can pass touch events to it; all three constructors
     * build it the same way.
     */
    GestureDetector  mSingleTapGestureDetector;

    public NewAVDAbstractFrame(Context context) {
        super(context);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public NewAVDAbstractFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public NewAVDAbstractFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSingleTapGestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            ECLogger.d(TAG, "onSingleTapUp");
            NewAVDAbstractFrame.this.onSingleTap();
            return true;
        }


    }

    public abstract void onSingleTap();

    /**
     * The base getter always returns null and setEmployee ignores its argument, so a frame holds a
     * member only if a subclass overrides both.
     */
    public NetMeetingMember getEmployee() {
        return null;
    }

    public void setEmployee(NetMeetingMember member) {

    }

    @Override
    public final void onFirstFrameRendered() {

    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

    }
}
