/*
 * Click handler tied to one MemberSelectAdapter row and its position at bind time: hands the
 * position to the group manager screen (the adapter's OnViewClickListener), which toggles that
 * member's selection.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;

public final class HolderClickListener implements View.OnClickListener {
    final MemberSelectAdapter adapter;
    final MemberSelectAdapter.MemberViewHolder holder;
    final int position;

    public HolderClickListener(MemberSelectAdapter memberSelectAdapter, MemberSelectAdapter.MemberViewHolder memberViewHolder, int position) {
        this.adapter = memberSelectAdapter;
        this.holder = memberViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is the screen itself (setOnViewClickListener).
        ((NewGroupMangerUI) MemberSelectAdapter.getOnViewClickListener(this.adapter)).toggleMemberSelection(position);
    }
}
