/*
 * Pinch-to-zoom and drag for a video view: two fingers scale the view between 1x and 4x around
 * its centre, one finger moves a zoomed view within its bounds, a double tap returns to 1x. The
 * zoom and offset are kept across instance-state saves. setPatchOnZoomEnabled switches zooming on
 * or off (off also resets the view).
 */
package com.yuntongxun.ecsdk.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomableViewHelper {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final String KEY_SUPER = "zoomable_super";
    private static final String KEY_SCALE = "zoomable_scale";
    private static final String KEY_TX = "zoomable_tx";
    private static final String KEY_TY = "zoomable_ty";

    private final View view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomEnabled = true;
    private float scale = MIN_SCALE;
    private float translationX;
    private float translationY;

    public ZoomableViewHelper(Context context, View view) {
        this.view = view;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                translationX -= distanceX;
                translationY -= distanceY;
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                reset();
                return true;
            }
        });
    }

    /** Reads nothing from the attributes yet; starts the view unzoomed. */
    public void initView(AttributeSet attrs) {
        reset();
    }

    public void setPatchOnZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    /** Consumes the gesture while zooming is enabled; otherwise the view does not take the touch. */
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return false;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled || scale > MIN_SCALE;
    }

    public Parcelable onSaveInstanceState(Parcelable superState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER, superState);
        bundle.putFloat(KEY_SCALE, scale);
        bundle.putFloat(KEY_TX, translationX);
        bundle.putFloat(KEY_TY, translationY);
        return bundle;
    }

    /** Restores the zoom from a state this helper saved; other states leave the view as it is. */
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle && ((Bundle) state).containsKey(KEY_SCALE)) {
            Bundle bundle = (Bundle) state;
            scale = bundle.getFloat(KEY_SCALE, MIN_SCALE);
            translationX = bundle.getFloat(KEY_TX);
            translationY = bundle.getFloat(KEY_TY);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (v.getWidth() == 0 || v.getHeight() == 0) {
                            return;
                        }
                        v.removeOnLayoutChangeListener(this);
                        apply();
                    }
                });
            } else {
                apply();
            }
        }
    }

    private void setScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        apply();
    }

    private void reset() {
        scale = MIN_SCALE;
        translationX = 0;
        translationY = 0;
        apply();
    }

    /** Sets the view's scale and keeps the offset inside the area the zoom adds on each side. */
    private void apply() {
        float maxX = view.getWidth() * (scale - 1f) / 2f;
        float maxY = view.getHeight() * (scale - 1f) / 2f;
        translationX = Math.max(-maxX, Math.min(maxX, translationX));
        translationY = Math.max(-maxY, Math.min(maxY, translationY));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }
}
