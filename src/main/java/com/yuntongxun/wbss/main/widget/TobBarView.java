/*
 * Compound LinearLayout that inflates layout_page_index into itself when it is built. Its click
 * handler is empty, so it only displays that layout.
 */
package com.yuntongxun.wbss.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.wbss.R;

public class TobBarView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private View view;

    public TobBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing attachToRoot true makes this view the parent of the inflated layout; the
        // returned root is kept in view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_page_index, this, true);
    }

    @Override
    public void onClick(View v) {

    }

}
