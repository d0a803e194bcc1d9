/*
 * Adapter side of the sticky section headers: the adapter whose rows StickyHeaderDecoration,
 * StickyHeaderProvider and StickyHeaderDecoration2 group into sections (GroupMemberAdapter, which
 * gives each row its member id and header view).
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterWrapper<VH extends RecyclerView.ViewHolder> {
}
