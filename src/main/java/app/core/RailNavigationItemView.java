/*
 * Navigation-rail item built on NavigationBarItemView, supplying rail-specific margin and layout
 * resources and adjusting its measured height.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailNavigationItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    public RailNavigationItemView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED. In that mode the height becomes the larger of the
        // measured height and the spec size, so measured 56 with spec size 80 gives 80, while the
        // width and its state flags stay as measured.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            int i = size;
            int max = Math.max(measuredHeight, i);
            int measuredWidthAndState = getMeasuredWidthAndState();
            setMeasuredDimension(measuredWidthAndState, max);
        }
    }
}
