/*
 * Draws a centred horizontal row of page dots. setIndicatorViewNum rebuilds one ImageView per page
 * and keeps them in imageViews. setCurrentIndex then lights one dot and dims the rest. The row
 * must therefore be built before an index is set.
 */
package com.yuntongxun.plugin.live.ui.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.live.R;

import java.util.ArrayList;
import java.util.List;

public class ViewIndicator extends LinearLayout {
    private int mNum; //圆点个数
    private int mMarginLeft;//左外边距


    private List<ImageView> imageViews;

    public ViewIndicator(Context context) {
        this(context, null);
    }

    public ViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Default gap in pixels placed before every dot except the first; setMarginLeft only
        // affects rows built after it is called.
        mMarginLeft = 20;
        imageViews = new ArrayList<ImageView>();
        setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * 设置当前页，即点亮某个位置的点
     */
    public void setCurrentIndex(int positon) {
        int i = 0;
        // Walks only the mNum built dots; a position outside 0..mNum-1 matches none of them, so
        // every dot ends up dimmed.
        for (i = 0; i < mNum; i++) {
            if (i == positon) {
                imageViews.get(positon).setImageResource(R.drawable.bg_circle_white);
            } else {
                imageViews.get(i).setImageResource(R.drawable.bg_circle_white30);
            }
        }
    }

    public void setIndicatorViewNum(int count) {
        // The child views and the list are cleared together so indexes in both stay aligned; a
        // count of 0 or 1 leaves the row empty.
        this.removeAllViews();
        imageViews.clear();
        this.mNum = 0;
        if (count > 1) {
            this.mNum = count;
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(this.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.bg_circle_white);
                } else {
                    params.leftMargin = mMarginLeft;
                    imageView.setImageResource(R.drawable.bg_circle_white30);
                }
                imageViews.add(imageView);
                addView(imageView, params);
            }
        }
    }

    public void setMarginLeft(int mMarginLeft) {
        this.mMarginLeft = mMarginLeft;
    }

}
