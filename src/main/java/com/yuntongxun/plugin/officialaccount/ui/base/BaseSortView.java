/*
 * Abstract LinearLayout base for a sortable list screen with a vertical scroll bar. The
 * constructor calls four abstract factory methods in fixed order: top view, scroll bar, list view,
 * root view. It keeps the last three results.
 */
package com.yuntongxun.plugin.officialaccount.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;

public abstract class BaseSortView extends LinearLayout {

    public int mMode;
    private View mRootView;
    private ListView mListView;

    public AdapterView.OnItemClickListener mOnItemClickListener;
    public AdapterView.OnItemLongClickListener mOnItemLongClickListener;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    private VerticalScrollBar mScrollBar;

    /**
     * These hooks run inside the superclass constructor, before any subclass field initialisers,
     * so they cannot rely on subclass fields; createTopView's return value is discarded.
     */
    public BaseSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createTopView();
        mScrollBar = createScrollBar();
        mListView = getListView();
        mRootView = createRootView();
    }

    /**
     * 创建顶部控件
     */
    public abstract View createTopView();

    public abstract ListView getListView();

    public abstract VerticalScrollBar createScrollBar();

    public abstract View createRootView();
}
