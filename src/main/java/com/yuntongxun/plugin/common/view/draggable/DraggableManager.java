/*
 * Dragging an unread badge away to mark messages read. init(activity) puts a transparent overlay
 * over the activity's content; a DraggableFlagView that is pressed hands its drag to the manager,
 * which draws the badge under the finger, tied to its place by a band while it is near. Let go
 * farther than the maximum distance, the badge disappears and its OnDragCompleteListener runs;
 * otherwise it snaps back.
 */
package com.yuntongxun.plugin.common.view.draggable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public final class DraggableManager {

    /** The badge was dragged away. */
    public interface OnDragCompleteListener {
        void onDragComplete();
    }

    private static DraggableManager sInstance;
    private DragOverlay mOverlay;

    private DraggableManager() {
    }

    public static synchronized DraggableManager getInstance() {
        if (sInstance == null) {
            sInstance = new DraggableManager();
        }
        return sInstance;
    }

    public static DragOverlay getOverlay(DraggableManager manager) {
        return manager.mOverlay;
    }

    /** Puts the drag overlay over the activity's content. */
    public void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (mOverlay != null && mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = new DragOverlay(activity);
        content.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A badge is pressed at raw screen position (x, y): its drag starts. */
    void startDrag(DraggableFlagView badge, float rawX, float rawY) {
        if (mOverlay == null) {
            return;
        }
        int[] loc = new int[2];
        badge.getLocationOnScreen(loc);
        int[] overlayLoc = new int[2];
        mOverlay.getLocationOnScreen(overlayLoc);
        float cx = loc[0] - overlayLoc[0] + badge.getWidth() / 2f;
        float cy = loc[1] - overlayLoc[1] + badge.getHeight() / 2f;
        mOverlay.start(cx, cy, Math.max(badge.getWidth(), badge.getHeight()) / 2f, String.valueOf(badge.getText()));
        mOverlay.moveTo(rawX - overlayLoc[0], rawY - overlayLoc[1]);
        badge.setVisibility(View.INVISIBLE);
    }

    void moveDrag(float rawX, float rawY) {
        if (mOverlay == null) {
            return;
        }
        int[] overlayLoc = new int[2];
        mOverlay.getLocationOnScreen(overlayLoc);
        mOverlay.moveTo(rawX - overlayLoc[0], rawY - overlayLoc[1]);
    }

    /** The finger left: the badge is gone (beyond the maximum distance) or back in place. */
    public void settle(boolean beyondMax, double distance, DraggableFlagView badge) {
        if (mOverlay != null) {
            mOverlay.stop();
        }
        if (beyondMax) {
            badge.setVisibility(View.GONE);
            if (badge.mDragCompleteListener != null) {
                badge.mDragCompleteListener.onDragComplete();
            }
        } else {
            badge.setVisibility(View.VISIBLE);
        }
    }

    /** Draws the dragged badge and its band over the activity. */
    public static final class DragOverlay extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mMaxDistance;
        private boolean mActive;
        private boolean mBeyond;
        private float mStartX, mStartY, mRadius, mX, mY;
        private String mLabel = "";

        DragOverlay(Context context) {
            super(context);
            mPaint.setColor(Color.RED);
            mText.setColor(Color.WHITE);
            mText.setTextAlign(Paint.Align.CENTER);
            mText.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
            mMaxDistance = 80 * context.getResources().getDisplayMetrics().density;
            setClickable(false);
        }

        void start(float x, float y, float radius, String label) {
            mStartX = x;
            mStartY = y;
            mRadius = Math.max(radius, 8);
            mLabel = label;
            mActive = true;
            mBeyond = false;
            bringToFront();
        }

        void moveTo(float x, float y) {
            mX = x;
            mY = y;
            if (getDistance() > mMaxDistance) {
                mBeyond = true;
            }
            invalidate();
        }

        void stop() {
            mActive = false;
            invalidate();
        }

        public double getDistance() {
            return Math.hypot(mX - mStartX, mY - mStartY);
        }

        /** Whether the drag went (or is) past the maximum distance. */
        public boolean isBeyondMax() {
            return mBeyond && getDistance() > mMaxDistance / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!mActive) {
                return;
            }
            if (!mBeyond) {
                float ratio = (float) Math.max(0.2, 1 - getDistance() / mMaxDistance);
                mPaint.setStrokeWidth(mRadius * ratio);
                canvas.drawCircle(mStartX, mStartY, mRadius * ratio, mPaint);
                canvas.drawLine(mStartX, mStartY, mX, mY, mPaint);
            }
            canvas.drawCircle(mX, mY, mRadius, mPaint);
            canvas.drawText(mLabel, mX, mY - (mText.descent() + mText.ascent()) / 2, mText);
        }
    }
}
