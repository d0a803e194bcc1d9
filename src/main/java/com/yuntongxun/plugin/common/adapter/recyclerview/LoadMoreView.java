/*
 * A list footer that inflates its layout into itself and switches among four states: hidden,
 * loading indicator, empty message and tap-to-load area. Callers drive it through updateMode with
 * one of the MODE constants, and setEmptyTip sets the text shown in the empty state. The
 * tap-to-load area gets a LoadMoreClickListener holding this view.
 */
package com.yuntongxun.plugin.common.adapter.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

public class LoadMoreView extends RelativeLayout {
    /**
     * These are the values updateMode accepts; any other value leaves every visibility unchanged.
     */
    public static final int MODE_NONE = 1;
    public static final int MODE_LOAD = 2;
    public static final int MODE_EMPTY = 3;
    public static final int MODE_CLICK_LOAD = 4;
    public RelativeLayout rootLayout;
    private LinearLayout loadingLayout;
    private RelativeLayout emptyLayout;
    private TextView emptyTipTv;
    private LinearLayout clickLoadingLayout;
    private final Context mContext;
    private OnClickLoadListener clickLoadMoreListener;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching the layout to this view lets the findViewById calls below find its children,
        // so they must run after this line.
        LayoutInflater.from(context).inflate(R.layout.ytx_load_more_view, this, true);

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyTipTv = (TextView) findViewById(R.id.empty_tip_tv);
        clickLoadingLayout = (LinearLayout) findViewById(R.id.click_loading_layout);

        // The listener keeps a reference to this view.
        clickLoadingLayout.setOnClickListener(new LoadMoreClickListener(this));
    }

    /**
     * Each visible mode shows exactly one of the three inner layouts and hides the other two.
     * MODE_NONE only hides the root and leaves the inner layouts as they were; the next visible
     * mode sets all three again.
     */
    public final void updateMode(int mode) {
        switch (mode) {
            case MODE_NONE:
                rootLayout.setVisibility(GONE);
                break;
            case MODE_LOAD:
                rootLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                clickLoadingLayout.setVisibility(GONE);
                break;
            case MODE_EMPTY:
                rootLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                clickLoadingLayout.setVisibility(GONE);
                break;
            case MODE_CLICK_LOAD:
                rootLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                emptyLayout.setVisibility(GONE);
                clickLoadingLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setClickLoadMoreListener(OnClickLoadListener listener) {
    }

    public void setEmptyTip(String tip) {
        emptyTipTv.setText(tip);
    }

    public interface OnClickLoadListener {
    }
}
