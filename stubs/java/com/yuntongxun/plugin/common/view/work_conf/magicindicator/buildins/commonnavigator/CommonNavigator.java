/*
 * Stand-in of the MagicIndicator library's CommonNavigator (repackaged here; not served): lays the
 * adapter's title views out in one row, equal widths in adjust mode, with the adapter's indicator
 * drawn over them. The selected title is told it is selected, the others that they are not, and
 * the indicator follows the pager's scroll between the titles' bounds.
 */
package com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.core.CommonNavigatorAdapter;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private LinePagerIndicator mIndicator;
    private final List<SimplePagerTitleView> mTitles = new ArrayList<>();
    private int mSelectedIndex;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(mObserver);
        }
        init();
    }

    public SimplePagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitles.size() ? mTitles.get(index) : null;
    }

    public LinePagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SimplePagerTitleView title = mAdapter.getTitleView(i, getContext());
            if (title == null) {
                continue;
            }
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
            mTitles.add(title);
        }
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.createIndicator(getContext());
        if (mIndicator != null) {
            addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSelectedIndex >= mTitles.size()) {
            mSelectedIndex = 0;
        }
        onPageSelected(mSelectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) {
            return;
        }
        // Title bounds as [left, right, contentLeft, contentRight] per title, in navigator pixels.
        List<int[]> positions = new ArrayList<>();
        for (SimplePagerTitleView title : mTitles) {
            int l = mTitleContainer.getLeft() + title.getLeft();
            int r = mTitleContainer.getLeft() + title.getRight();
            int textWidth = (int) title.getPaint().measureText(String.valueOf(title.getText()));
            int cl = l + (r - l - textWidth) / 2;
            positions.add(new int[]{l, r, cl, cl + textWidth});
        }
        mIndicator.setPositions(positions);
        mIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        int total = mTitles.size();
        for (int i = 0; i < total; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, total);
            } else {
                mTitles.get(i).onDeselected(i, total);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, 0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
