/*
 * Tracks which pointer drives a touch gesture, so coordinates come from one consistent finger
 * while several are down. onTouchEvent records the active pointer id on down and clears it on up
 * or cancel. When the active pointer lifts, it hands off to the remaining pointer. Before the
 * event reaches the base class, the id is resolved to an index. getActiveX and getActiveY read
 * that cached index and fall back to the primary pointer when it is unusable.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Tracks the active pointer so that multi pointer events are handled on
 * capable platforms (eclair), falling back on the primary pointer when the
 * active pointer index is not available.
 */
@TargetApi(5)
public class MultiPointerMotionDetector extends ScaleDetectorBase {
    private static final int INVALID_POINTER_ID = -1;
    private int mActivePointerId = INVALID_POINTER_ID;
    private int mActivePointerIndex = 0;

    public MultiPointerMotionDetector(Context context) {
        super(context);
    }

    @Override
    public final float getActiveX(MotionEvent ev) {
        float x = 0;
        // An index of -1 or one beyond this event's pointer count makes getX(int) throw, and the
        // primary pointer's X is used instead.
        try {
            x = ev.getX(mActivePointerIndex);
        } catch (Exception e) {
            // fall back to the primary pointer
            x = ev.getX();
        }
        return x;
    }

    @Override
    public final float getActiveY(MotionEvent ev) {
        float y;
        try {
            y = ev.getY(mActivePointerIndex);
        } catch (Exception e) {
            // fall back to the primary pointer
            y = ev.getY();
        }
        return y;
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // new gesture
                mActivePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The index of the pointer that went up is packed into the action's index bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // use the other pointer as our active point.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    float x = ev.getX(newPointerIndex);
                    mLastTouchX = x;
                    float y = ev.getY(newPointerIndex);
                    mLastTouchY = y;
                }
                break;
        }
        // With no active pointer, id 0 is looked up. findPointerIndex returns -1 when that id is
        // absent, and the coordinate getters then fall back to getX() and getY().
        mActivePointerIndex = ev.findPointerIndex(
                mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
        super.onTouchEvent(ev);
    }

}
