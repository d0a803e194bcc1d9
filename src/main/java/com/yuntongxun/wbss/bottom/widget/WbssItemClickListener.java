/*
 * Keeps exactly one line-style tab selected. A tap selects the tapped item, clears every other
 * item, then refreshes the list.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.core.TabItem;

public final class WbssItemClickListener implements OnItemClickListener {
    final WbssControllerView wbssControllerView;
    public WbssItemClickListener(WbssControllerView wbssControllerView) {
        this.wbssControllerView = wbssControllerView;
    }
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        TabItem item = WbssControllerView.getLineStyleAdapter(wbssControllerView).getData().get(position);
        // selectLineShape runs only when the item changes from unselected, so tapping the current
        // style again does not reapply it.
        if (!item.isSelected()){
            item.setSelected(true);
            wbssControllerView.selectLineShape(item.getTitle());
        }
        for (Object element : WbssControllerView.getLineStyleAdapter(wbssControllerView).getData()) {
            TabItem other = (TabItem) element;
            if (!other.equals(item)) {
                other.setSelected(false);
            }
        }
        WbssControllerView.getLineStyleAdapter(wbssControllerView).notifyDataSetChanged();
    }
}
