/*
 * Click handler for a section header of a conference member list (ConfMembersAdapter,
 * ConfMemberAdapter3): it logs the row's adapter position and toggles that section between
 * expanded and collapsed.
 */
package app.core;

import android.view.View;

public final class SectionClickListener implements View.OnClickListener {
    final BaseMultiItemAdapter adapter;
    final BaseViewHolder2 helper;
    final MemberSectionItem section;

    public SectionClickListener(BaseMultiItemAdapter adapter, BaseViewHolder2 helper, MemberSectionItem section) {
        this.adapter = adapter;
        this.helper = helper;
        this.section = section;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The position is read at click time, so it reflects the row's current place in the
        // adapter.
        int adapterPosition = this.helper.getAdapterPosition();
        MiscUtils.logPosition(adapterPosition, "Level 0 item pos: ", ConfMembersAdapter.getLogTag());
        if (this.section.isExpanded()) {
            this.adapter.collapse(adapterPosition);
        } else {
            this.adapter.expand(adapterPosition);
        }
    }
}
