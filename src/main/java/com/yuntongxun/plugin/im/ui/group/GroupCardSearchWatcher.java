/*
 * Filters the group list as the user types into the search box of GroupCardSelectUI and shows the
 * matches in a separate search list. On each change it hides the empty view. For empty text it
 * then hides the search list; otherwise it scans every group in the main adapter, copies those
 * whose name contains the text, and hands the copies to a search adapter. That adapter is created
 * on the first search and reused afterwards.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

import java.util.ArrayList;

import app.core.StringUtil;

public final class GroupCardSearchWatcher implements TextWatcher {
    final GroupCardSelectUI selectUI;

    public GroupCardSearchWatcher(GroupCardSelectUI selectUI) {
        this.selectUI = selectUI;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // 8 is View.GONE; the empty view is shown again below only when a non-empty query has no
        // match.
        GroupCardSelectUI.getEmptyView(this.selectUI).setVisibility(View.GONE);
        if (StringUtil.isNullOrEmpty(text == null ? null : text.toString())) {
            GroupCardSelectUI.getSearchRecycler(this.selectUI).setVisibility(View.GONE);
        } else {
            ArrayList matches = new ArrayList();

            for (int i = 0; i < GroupCardSelectUI.getAdapter(this.selectUI).getCount(); ++i) {
                ECGroup item = (DemoGroup) GroupCardSelectUI.getAdapter(this.selectUI).getItem(i);
                String name = item.getName();
                // Copies carry id, name, creation date, declare, type, permission, count and owner
                // only, so the join flag and description keep their defaults. Matching is
                // case-sensitive: "Dev" does not match "dev team".
                DemoGroup group = new DemoGroup(0);
                group.setGroupId(item.getGroupId());
                group.setName(item.getName());
                group.setDateCreated(item.getDateCreated());
                group.setDeclare(item.getDeclare());
                group.setGroupType(item.getGroupType());
                group.setPermission(item.getPermission());
                group.setCount(item.getCount());
                group.setOwner(item.getOwner());
                if (name.contains(text)) {
                    matches.add(group);
                }
            }

            // The first search creates the adapter, attaches it to the list and registers the
            // selection callback; later searches only swap its data, so the callback is set once.
            if (GroupCardSelectUI.getSearchAdapter(this.selectUI) == null) {
                GroupCardSelectUI ui = this.selectUI;
                GroupCardSelectUI.setSearchAdapter(ui, ui.new SearchAdapter(matches));
                GroupCardSelectUI.getSearchRecycler(this.selectUI)
                        .setAdapter(GroupCardSelectUI.getSearchAdapter(this.selectUI));
                GroupCardSelectUI.getSearchAdapter(this.selectUI).setOnGroupSelectListener(new GroupCardSearchCallback(this));
            } else {
                GroupCardSelectUI.getSearchAdapter(this.selectUI).setGroupMembers(matches);
            }

            // 0 is View.VISIBLE: matches show the search list, and no matches show the empty view
            // in its place.
            if (matches.size() > 0) {
                GroupCardSelectUI.getSearchRecycler(this.selectUI).setVisibility(View.VISIBLE);
                GroupCardSelectUI.getEmptyView(this.selectUI).setVisibility(View.GONE);
            } else {
                GroupCardSelectUI.getSearchRecycler(this.selectUI).setVisibility(View.GONE);
                GroupCardSelectUI.getEmptyView(this.selectUI).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
