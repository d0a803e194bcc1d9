/*
 * Long-click handler tied to one MemberSelectAdapter row and its position. It fetches the
 * adapter's OnViewClickListener and always consumes the event by returning true.
 */
package app.core;

import android.view.View;

public final class HolderLongClickListener implements View.OnLongClickListener {
    final MemberSelectAdapter adapter;
    final MemberSelectAdapter.MemberViewHolder holder;
    final int position;

    public HolderLongClickListener(MemberSelectAdapter memberSelectAdapter, MemberSelectAdapter.MemberViewHolder memberViewHolder, int position) {
        this.adapter = memberSelectAdapter;
        this.holder = memberViewHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        MemberSelectAdapter.OnViewClickListener listener = MemberSelectAdapter.getOnViewClickListener(this.adapter);
        View itemView = this.holder.itemView;
        // Calling getClass on a null listener throws NullPointerException, so a long click with no
        // listener set fails here.
        listener.getClass();
        return true;
    }
}
