/*
 * A RelativeLayout that holds a PanelListAdapter. Setting the adapter runs its setup immediately.
 */
package com.yuntongxun.plugin.conference.view.panelList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PanelListLayout extends RelativeLayout {

    private PanelListAdapter adapter;

    public PanelListLayout(Context context) {
        super(context);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanelListAdapter getAdapter() {
        return adapter;
    }

    /**
     * initAdapter runs on each assignment, so setting a new adapter re-initialises it. Passing
     * null throws a NullPointerException after the field is cleared.
     */
    public void setAdapter(PanelListAdapter adapter) {
        this.adapter = adapter;
        adapter.initAdapter();
    }
}
