/*
 * Maps pinch gestures onto the zoom of a WeekThreedayView. onScaleBegin raises the zooming flag
 * and calls prepareZoom, each onScale scales the stored zoom size and redraws, and onScaleEnd
 * lowers the flag.
 */
package app.core;

import android.view.ScaleGestureDetector;

import com.yuntongxun.plugin.im.ui.calendar.schedule.WeekThreedayView;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final WeekThreedayView weekView;

    public ZoomScaleListener(WeekThreedayView weekThreedayView) {
        this.weekView = weekThreedayView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        WeekThreedayView weekThreedayView = this.weekView;
        // The detector's factor is relative to the previous handled event, so steps compound; zoom
        // 100 with factor 1.05 becomes 105 after rounding to an int.
        WeekThreedayView.setZoomSize(weekThreedayView, Math.round(scaleGestureDetector.getScaleFactor() * WeekThreedayView.getZoomSize(weekThreedayView)));
        this.weekView.invalidate();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        WeekThreedayView.setZooming(this.weekView, true);
        WeekThreedayView.prepareZoom(this.weekView);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        WeekThreedayView.setZooming(this.weekView, false);
    }
}
