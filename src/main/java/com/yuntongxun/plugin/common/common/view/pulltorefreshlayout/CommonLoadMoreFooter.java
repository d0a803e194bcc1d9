/*
 * The footer PullRefreshLayout shows under its list while more is loading: a small spinner and
 * "正在加载…" while enabled, only "没有更多了" once setEnable(false) says nothing more can load.
 */
package com.yuntongxun.plugin.common.common.view.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CommonLoadMoreFooter extends NestedFrameLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public CommonLoadMoreFooter(Context context) {
        this(context, null);
    }

    public CommonLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        row.setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
        progressParams.rightMargin = (int) (8 * density);
        row.addView(mProgressBar, progressParams);
        mTextView = new TextView(context);
        row.addView(mTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onEnableChanged(isEnable());
    }

    @Override
    protected void onEnableChanged(boolean enable) {
        mProgressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        mTextView.setText(enable ? "正在加载…" : "没有更多了");
    }
}
