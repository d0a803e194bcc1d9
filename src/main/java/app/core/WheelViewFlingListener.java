/*
 * Turns a fling on a WheelView into a repeating FlingScrollTask, seeded with the vertical
 * velocity, that runs every 5 ms starting at once; horizontal velocity is ignored.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.concurrent.TimeUnit;

/**
 * 处理滚动的监听器
 */
public final class WheelViewFlingListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * WheelView对象
     */
    public final WheelView wheelView;

    /**
     * 处理滚动的监听器
     *
     * @param wheelView
     */
    public WheelViewFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        wheelView.a();
        // The returned future is stored on the wheel view, and returning true marks the fling as
        // consumed.
        wheelView.o = wheelView.n.scheduleWithFixedDelay(new FlingScrollTask(wheelView, velocityY), 0L, 5L,
                TimeUnit.MILLISECONDS);
        return true;
    }
}
