/*
 * Container that inflates a toolbar strip and shows it only while an attached RecyclerView is
 * scrolled away from the top. The strip's background follows the skin colour, both at construction
 * and whenever the skin changes through applySkin. setRecyclerView attaches a single scroll
 * listener, which decides visibility each time the scroll state changes.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;

import app.core.Logger6;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class RecyclerViewToolbar extends SkinCompatLinearLayout {
    private static final String TAG = "RongXin.RecyclerViewToolbar";

    public View mToolBar;
    private RecyclerView.OnScrollListener mOnScrollListener;

    public RecyclerViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout under this view, so the toolbar is
        // looked up within the inflated result.
        mToolBar = LayoutInflater.from(context).inflate(R.layout.ytx_recycler_view_toolbar2, this, true).findViewById(R.id.toolbar);
        mToolBar.setBackgroundColor(SkinCompatResources.getColor(
                getContext(),
                R.color.fill_grey_grey2
        ));
    }

    @Override
    public final void applySkin() {
        mToolBar.setBackgroundColor(SkinCompatResources.getColor(
                getContext(),
                R.color.fill_grey_grey2
        ));
        super.applySkin();
        invalidate();
    }

    /**
     * Only the first call attaches a listener; later calls, even with a different RecyclerView,
     * only log and change nothing.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if(this.mOnScrollListener != null) {
            Logger6.logDebugTagged(TAG, "setRecyclerView should only be called once");
        } else {
            recyclerView.addOnScrollListener(this.mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView view, int newState) {
                    super.onScrollStateChanged(view, newState);
                    View toolBar = RecyclerViewToolbar.this.mToolBar;
                    // Visibility is checked on scroll state changes, not on every scrolled pixel,
                    // so it updates when scrolling starts, settles or stops. An offset of 0 means
                    // the list is at the top, which hides the strip.
                    if(view.computeVerticalScrollOffset() > 0) {
                        toolBar.setVisibility(VISIBLE);
                    } else {
                        toolBar.setVisibility(GONE);
                    }

                }
            });
        }
    }
}
