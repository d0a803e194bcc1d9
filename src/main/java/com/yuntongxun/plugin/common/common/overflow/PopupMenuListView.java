/*
 * Sizes a popup-menu list to its widest row. onMeasure asks the adapter for every row, measures
 * each one unconstrained and keeps the largest width. It raises that width to at least 112 dp,
 * adds the horizontal padding, and passes the total as an EXACTLY width to the normal list
 * measure.
 */
package com.yuntongxun.plugin.common.common.overflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.DensityUtils;

public class PopupMenuListView extends SuperListView {

    private final Context mContext;

    public PopupMenuListView(Context context) {
        super(context);
        mContext = context;
    }

    public PopupMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure of max menu item's width
        int max = 0;
        View v = null;
        // An adapter must be set before measuring, since getAdapter is dereferenced on every pass.
        for (int i = 0; i < getAdapter().getCount(); i++) {

            // Passing the previous view back as convertView lets the adapter reuse one view for
            // all rows during measuring.
            v = getAdapter().getView(i, v, this);
            if (v != null) {
                // A spec of 0 is UNSPECIFIED mode with size 0, so each row reports its natural,
                // unconstrained width.
                v.measure(0, 0);
                if (v.getMeasuredWidth() > max) {
                    max = v.getMeasuredWidth();
                }
            }
        }
        // Floor example: if the widest row is 200 px and 112 dp is 336 px at density 3, the
        // content width becomes 336 before padding is added.
        int min = DensityUtils.dp2px(112.0F);
        if (max < min) {
            max = min;
        }
        max = max + getPaddingLeft();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(max + getPaddingRight() , MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
