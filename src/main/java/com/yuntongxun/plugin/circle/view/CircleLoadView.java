/*
 * Footer for loading more items that shows one of three states (loading, empty or tap-to-load) or
 * hides entirely. setMode picks which child layout is visible. A tap on the tap-to-load layout
 * goes to LoadClickListener, which can reach the stored callback through the static getter.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.circle.R;

public class CircleLoadView extends RelativeLayout {
    public static final int MODE_NONE = 1;
    public static final int MODE_LOAD = 2;
    public static final int MODE_EMPTY = 3;
    public static final int MODE_CLICK_LOAD = 4;
    private OnClickLoadMoreListener clickLoadMoreListener;
    public RelativeLayout rootLayout;
    private RelativeLayout emptyLayout;
    private LinearLayout clickLoadingLayout;
    private LinearLayout loadingLayout;
    private Context mContext;

    public CircleLoadView(Context context) {
        this(context, null);
    }

    public CircleLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CircleLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflates into this view, so rootLayout and the children found below sit inside it; until
        // setMode is called, their visibility is whatever the layout file declares.
        LayoutInflater.from(context).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view,
                this, true);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        this.clickLoadingLayout = findViewById(R.id.click_loading_layout);
        this.clickLoadingLayout.setOnClickListener(new LoadClickListener(this));
    }

    /**
     * Returns null until setClickLoadMoreListener has been called.
     */
    public static OnClickLoadMoreListener getClickLoadMoreListener(CircleLoadView view) {
        return view.clickLoadMoreListener;
    }

    /**
     * Values match the MODE constants, and any other value changes nothing; a visibility of 0 is
     * View.VISIBLE. Mode 1 hides rootLayout only and leaves the children as they were last set.
     * Modes 2 to 4 therefore set all three children, so that nothing from an earlier mode stays
     * visible.
     */
    public final void setMode(int loadMode) {
        switch (loadMode) {
            case 1:
                this.rootLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.rootLayout.setVisibility(View.VISIBLE);
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.clickLoadingLayout.setVisibility(View.GONE);
                break;
            case 3:
                this.rootLayout.setVisibility(View.VISIBLE);
                this.loadingLayout.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.clickLoadingLayout.setVisibility(View.GONE);
                break;
            case 4:
                this.rootLayout.setVisibility(View.VISIBLE);
                this.loadingLayout.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.GONE);
                this.clickLoadingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setClickLoadMoreListener(OnClickLoadMoreListener clickLoadMoreListener) {
        this.clickLoadMoreListener = clickLoadMoreListener;
    }

    public interface OnClickLoadMoreListener {
        void onRefresh();
    }
}
