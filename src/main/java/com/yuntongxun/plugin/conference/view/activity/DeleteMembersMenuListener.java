/*
 * Ends SeeMoreConfMemberUI's edit mode and restores the overflow menu item. It then removes from
 * the members list every member marked true in the adapter's selectMap, and updates the title.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import java.util.Map;

import app.core.SeeMoreMenuClickListener;

public final class DeleteMembersMenuListener implements MenuItem.OnMenuItemClickListener {
    final MemberEditMenuListener this$1;

    public DeleteMembersMenuListener(MemberEditMenuListener this$1) {
        this.this$1 = this$1;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        SeeMoreConfMemberUI.getAdapter(this.this$1.this$0).setDeleteMode(false);
        SeeMoreConfMemberUI.getAdapter(this.this$1.this$0).notifyDataSetChanged();
        this.this$1.this$0.removeAllMenuItem();
        this.this$1.this$0.setActionMenuItem(0, R.drawable.ic_more_vert_green, new SeeMoreMenuClickListener(this.this$1.this$0));
        // Only entries marked true are removed. selectMap itself is left as it is here.
        for (Map.Entry<YHCConfMember, Boolean> entry : SeeMoreConfMemberUI.getAdapter(this.this$1.this$0).selectMap.entrySet()) {
            if (entry.getValue().booleanValue()) {
                SeeMoreConfMemberUI.getMembersList(this.this$1.this$0).remove(entry.getKey());
            }
        }
        // The title is refreshed after the removals so it reflects the reduced list.
        this.this$1.this$0.updateTitle();
        // Returning true reports the click as consumed.
        return true;
    }
}
