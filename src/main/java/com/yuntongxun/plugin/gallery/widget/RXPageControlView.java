/*
 * Draws a row of page indicator dots, one per page, with only the current page's dot selected.
 * Call init first: it stores the page count and an optional dot image, then calls scrollToIndex,
 * which clears the row and adds the dots again, reusing cached ImageViews by index. Before init
 * the count is zero, so no dots are drawn.
 */
package com.yuntongxun.plugin.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.gallery.R;

import java.util.HashMap;
import java.util.Map;

public class RXPageControlView extends LinearLayout {

    private int mDotSource = R.layout.ytx_page_control_image;
    private int mCount;
    /**
     * -1 means no dot image is set, so the image from the inflated layout is kept.
     */
    private int mDotBackgroundRes = -1;
    // dot views cached by page index
    private Map<Integer, ImageView> mPageControlView = new HashMap<>();
    private Context mContext;
    private ImageView mSelectDot;

    public void init(int count, int index, int selectDotRes){
        this.mCount = count;
        this.mDotBackgroundRes = selectDotRes;
        scrollToIndex(index);
    }

    public void init(int count, int initPageIndex){
        init(count,initPageIndex,-1);
    }

    public RXPageControlView(Context context) {
        super(context);
        this.mContext = context;
    }

    public RXPageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void scrollToIndex(int page) {
        removeAllViews();

        int count = mCount;

        // A page above the count leaves the row empty, because every view has already been
        // removed.
        if (page > count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            mSelectDot = null;
            // The cache is filled in index order, so a size above i means a dot for i exists.
            if(mPageControlView.size() > i){
                mSelectDot = mPageControlView.get(i);
            }

            if (mSelectDot == null) {
                View view = View.inflate(mContext, mDotSource, null);
                mSelectDot = (ImageView) view.findViewById(R.id.ytx_page_control_img);

                // A reused dot keeps the image it was created with.
                if(mDotBackgroundRes != -1) {
                    mSelectDot.setImageResource(mDotBackgroundRes);
                }
                mPageControlView.put(i,mSelectDot);
            }

            mSelectDot.setSelected(page == i);
            addView(mSelectDot);
        }
    }
}
