/*
 * Click handler for one row of the search results, bound to the row's adapter, its position and
 * the copied group.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

public final class GroupCardRowClickListener implements View.OnClickListener {
    final GroupCardSelectUI.SearchAdapter adapter;
    final int position;
    final DemoGroup group;

    public GroupCardRowClickListener(GroupCardSelectUI.SearchAdapter adapter, int position, DemoGroup group) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // The cast holds because the only listener set on the search adapter is a
        // GroupCardSearchCallback; the click toggles the group through the screen that the watcher
        // belongs to.
        GroupCardSelectUI.OnGroupSelectListener listener = GroupCardSelectUI.SearchAdapter.getListener(this.adapter);
        ((GroupCardSearchCallback) listener).watcher.selectUI.toggleGroupSelection(this.group);
    }
}
