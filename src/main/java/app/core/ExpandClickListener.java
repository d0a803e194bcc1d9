/*
 * Click handler for a level-0 member section: it logs the row's adapter position and toggles that
 * section between expanded and collapsed.
 */
package app.core;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    final MeetingMemberAdapter adapter;
    final BaseViewHolder2 helper;
    final MemberSectionItem sort;

    public ExpandClickListener(MeetingMemberAdapter meetingMemberAdapter, BaseViewHolder2 baseViewHolder2, MemberSectionItem memberSectionItem) {
        this.adapter = meetingMemberAdapter;
        this.helper = baseViewHolder2;
        this.sort = memberSectionItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        // The position is read at click time, so it reflects the row's current place in the
        // adapter.
        int adapterPosition = this.helper.getAdapterPosition();
        MiscUtils.logPosition(adapterPosition, "Level 0 item pos: ", MeetingMemberAdapter.getTag());
        if (this.sort.isExpanded()) {
            this.adapter.collapse(adapterPosition);
        } else {
            this.adapter.expand(adapterPosition);
        }
    }
}
