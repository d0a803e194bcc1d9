/*
 * LinearLayoutManager whose smooth scrolls run at a fixed speed scaled by screen density.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context activity, int nums, boolean current) {
        super(activity, nums, current);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        FixedSpeedSmoothScroller smoothScroller = new FixedSpeedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    public static final class FixedSpeedSmoothScroller extends LinearSmoothScroller {
        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel: at 400 dpi it is 0.25 ms, so 1000 pixels take
            // about 250 ms.
            return 100.0F / (float) displayMetrics.densityDpi;
        }

        public FixedSpeedSmoothScroller(Context context) {
            super(context);
        }
    }
}
